package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponseUtils;

import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.CallScriptData;
import com.obvezo.salesdialer.models.CampaignData;
import com.obvezo.salesdialer.models.OutgoingNumber;
import com.obvezo.salesdialer.models.TeamMemberData;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import dispositions.Disposition;
import dispositions.DispositionCategory;

import com.android.volley.Response;

import logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the API responses of {@link MainViewModel}; {@code type} selects which request it answers.
 */
public final class ViewModelResponseListener implements Response.Listener<String> {
    /**
     * Selects the branch of onResponse: 0 remaining campaigns, 1 outgoing numbers, 2 call scripts,
     * 3 completed campaigns, 4 campaign filter, 5 dispositions, and any other value team members.
     */
    public final int type;
    public final MainViewModel viewModel;

    public ViewModelResponseListener(MainViewModel mainViewModel, int type) {
        this.type = type;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onResponse(String str) {
        switch (this.type) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                MutableLiveData campaigns = mainViewModel.remainingCampaigns;
                try {
                    // the JSON adapter may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    JSONObject jSONObject = new JSONObject(str);
                    if (ApiResponseUtils.isSuccess(jSONObject)) {
                        // The page counter advances before fetch_next and count are read. If
                        // either field is missing, the counter stays advanced while an error is
                        // published. Example: a first page sent as pagenum 0 leaves remainingPage
                        // at 1.
                        mainViewModel.remainingPage++;
                        mainViewModel.hasMoreRemaining = jSONObject.getBoolean("fetch_next");
                        // A count of zero publishes an empty list without reading data. A positive
                        // count with no data array ends in the JSONException branch.
                        if (jSONObject.getInt("count") > 0) {
                            campaigns.setValue(new CampaignDataSuccess(mainViewModel.mapper.adapter(Types.newParameterizedType(List.class, CampaignData.class), Util.NO_ANNOTATIONS, null).fromJson(jSONObject.getJSONArray("data").toString())));
                            return;
                        } else {
                            campaigns.setValue(new CampaignDataSuccess(new ArrayList()));
                            return;
                        }
                    }
                    // A failed response publishes the server message, or the generic unknown-error
                    // text when none is given.
                    String optString = jSONObject.optString("message", mainViewModel.getApplication().getString(R.string.error_unknown));
                    campaigns.setValue(new CampaignDataError(optString));
                    Log.e("MainViewModel", "fetchRemainingCampaigns: ".concat(optString));
                    return;
                } catch (JSONException e) {
                    // Malformed JSON publishes the same generic error text as a failed response
                    // that carries no message.
                    String string = mainViewModel.getApplication().getResources().getString(R.string.error_unknown);
                    campaigns.setValue(new CampaignDataError(string));
                    Logger.logError("fetchRemainingCampaigns: ", e.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e2) {
                    String string2 = mainViewModel.getApplication().getResources().getString(R.string.error_unknown);
                    campaigns.setValue(new CampaignDataError(string2));
                    Logger.logError("fetchRemainingCampaigns: ", e2.getMessage(), "MainViewModel");
                    return;
                }
            case 1:
                MainViewModel mainViewModel2 = this.viewModel;
                try {
                    // the JSON adapter may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    JSONObject jSONObject2 = new JSONObject(str);
                    if (ApiResponseUtils.isSuccess(jSONObject2)) {
                        List list = (List) mainViewModel2.mapper.adapter(Types.newParameterizedType(List.class, OutgoingNumber.class), Util.NO_ANNOTATIONS, null).fromJson(jSONObject2.getJSONArray("numbers").toString());
                        if (list != null) {
                            // Numbers are appended, not replaced. loadInitialData clears the list
                            // before requesting, so a second response for the same list would add
                            // its entries again.
                            mainViewModel2.outgoingNumbers.addAll(list);
                            return;
                        }
                        return;
                    }
                    // A failed response is only logged, and outgoingNumbers keeps whatever it
                    // held.
                    Log.e("MainViewModel", "fetchOutgoingNumbers: " + jSONObject2.optString("message", mainViewModel2.getApplication().getString(R.string.error_unknown)));
                    return;
                } catch (JSONException e3) {
                    Logger.logError("fetchOutgoingNumbers: ", e3.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e4) {
                    Logger.logError("fetchOutgoingNumbers: ", e4.getMessage(), "MainViewModel");
                    return;
                }
            case 2:
                MainViewModel mainViewModel3 = this.viewModel;
                try {
                    JSONObject jSONObject3 = new JSONObject(str);
                    if (ApiResponseUtils.isSuccess(jSONObject3)) {
                        List list2 = (List) mainViewModel3.mapper.adapter(Types.newParameterizedType(List.class, CallScriptData.class), Util.NO_ANNOTATIONS, null).fromJson(jSONObject3.getJSONArray("scripts").toString());
                        if (list2 != null) {
                            // Scripts are appended to callScripts, which loadInitialData clears
                            // before requesting.
                            mainViewModel3.callScripts.addAll(list2);
                            return;
                        }
                        return;
                    }
                    // A failed response is dropped without a log entry.
                    return;
                } catch (JSONException e5) {
                    Logger.logError("fetchCallScripts: ", e5.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e6) {
                    Logger.logError("fetchCallScripts: ", e6.getMessage(), "MainViewModel");
                    return;
                }
            case 3:
                MainViewModel mainViewModel4 = this.viewModel;
                MutableLiveData completedCampaigns = mainViewModel4.completedCampaigns;
                try {
                    // the JSON adapter may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    JSONObject jSONObject4 = new JSONObject(str);
                    if (ApiResponseUtils.isSuccess(jSONObject4)) {
                        // Same paging rule as remaining campaigns: completedPage advances before
                        // fetch_next and count are read.
                        mainViewModel4.completedPage++;
                        mainViewModel4.hasMoreCompleted = jSONObject4.getBoolean("fetch_next");
                        if (jSONObject4.getInt("count") > 0) {
                            completedCampaigns.setValue(new CampaignDataSuccess(mainViewModel4.mapper.adapter(Types.newParameterizedType(List.class, CampaignData.class), Util.NO_ANNOTATIONS, null).fromJson(jSONObject4.getJSONArray("data").toString())));
                            return;
                        } else {
                            completedCampaigns.setValue(new CampaignDataSuccess(new ArrayList()));
                            return;
                        }
                    }
                    String optString2 = jSONObject4.optString("message", mainViewModel4.getApplication().getString(R.string.error_unknown));
                    completedCampaigns.setValue(new CampaignDataError(optString2));
                    Log.e("MainViewModel", "fetchCompletedCampaigns: ".concat(optString2));
                    return;
                } catch (JSONException e6) {
                    String string3 = mainViewModel4.getApplication().getResources().getString(R.string.error_unknown);
                    completedCampaigns.setValue(new CampaignDataError(string3));
                    Logger.logError("fetchCompletedCampaigns: ", e6.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e7) {
                    String string4 = mainViewModel4.getApplication().getResources().getString(R.string.error_unknown);
                    completedCampaigns.setValue(new CampaignDataError(string4));
                    Logger.logError("fetchCompletedCampaigns: ", e7.getMessage(), "MainViewModel");
                    return;
                }
            case 4:
                try {
                    JSONObject jSONObject5 = new JSONObject(str);
                    if (ApiResponseUtils.isSuccess(jSONObject5)) {
                        JSONArray jSONArray = jSONObject5.getJSONArray("all");
                        // Maps token to name in response order. A repeated token keeps its first
                        // position but takes the last name.
                        Map linkedHashMap = new LinkedHashMap();
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject6 = jSONArray.getJSONObject(i);
                            String name = jSONObject6.getString("name");
                            linkedHashMap.put(jSONObject6.getString("token"), name);
                        }
                        this.viewModel.campaignFilters.setValue(linkedHashMap);
                        return;
                    }
                    // A failed response leaves campaignFilters as it was.
                    return;
                } catch (JSONException e8) {
                    Logger.logError("fetchCampaignsForFilter: ", e8.getMessage(), "MainViewModel");
                    return;
                }
            case 5:
                try {
                    JSONObject jSONObject7 = new JSONObject(str);
                    if (ApiResponseUtils.isSuccess(jSONObject7)) {
                        // Ungrouped dispositions come first with no category, then each group.
                        // Example: two ungrouped entries, a group of three and an empty group give
                        // six entries: two, then one header, then three.
                        ArrayList arrayList = new ArrayList();
                        JSONArray jSONArray2 = jSONObject7.getJSONArray("dispositions");
                        int length2 = jSONArray2.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject jSONObject8 = jSONArray2.getJSONObject(i2);
                            String string5 = jSONObject8.getString("disposition_id");
                            String string6 = jSONObject8.getString("disposition_name");
                            arrayList.add(new Disposition(string5, string6, null, 12));
                        }
                        JSONArray jSONArray3 = jSONObject7.getJSONArray("groups");
                        int length3 = jSONArray3.length();
                        for (int i3 = 0; i3 < length3; i3++) {
                            // Every group, even an empty one, needs group_id, group_name and a
                            // dispositions array. Otherwise a JSONException drops the whole list.
                            JSONObject jSONObject9 = jSONArray3.getJSONObject(i3);
                            String string7 = jSONObject9.getString("group_id");
                            String string8 = jSONObject9.getString("group_name");
                            JSONArray jSONArray4 = jSONObject9.getJSONArray("dispositions");
                            // only non-empty groups are listed, as a header followed by their dispositions
                            if (jSONArray4.length() > 0) {
                                arrayList.add(new Disposition(string7, string8, null, true));
                                int length4 = jSONArray4.length();
                                for (int i4 = 0; i4 < length4; i4++) {
                                    JSONObject jSONObject10 = jSONArray4.getJSONObject(i4);
                                    String string9 = jSONObject10.getString("disposition_id");
                                    String string10 = jSONObject10.getString("disposition_name");
                                    String string11 = jSONObject10.getString("disposition_map_id");
                                    // Grouped entries carry their group's id and name plus their
                                    // own disposition_map_id.
                                    arrayList.add(new Disposition(string9, string10, new DispositionCategory(string7, string8, string11), 8));
                                }
                            }
                        }
                        this.viewModel.dispositions.setValue(arrayList);
                        return;
                    }
                    return;
                } catch (JSONException e9) {
                    Logger.logError("fetchCallDispositions: ", e9.getMessage(), "MainViewModel");
                    return;
                }
            default:
                MainViewModel mainViewModel7 = this.viewModel;
                try {
                    // the JSON adapter may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    JSONObject jSONObject11 = new JSONObject(str);
                    if (ApiResponseUtils.isSuccess(jSONObject11)) {
                        List list3 = (List) mainViewModel7.mapper.adapter(Types.newParameterizedType(List.class, TeamMemberData.class), Util.NO_ANNOTATIONS, null).fromJson(jSONObject11.getJSONArray("team").toString());
                        Map linkedHashMap2 = new LinkedHashMap();
                        // A null adapter result publishes an empty map.
                        if (list3 != null) {
                            for (TeamMemberData teamMemberData : (List<TeamMemberData>) list3) {
                                String str2 = teamMemberData.user;
                                if (str2 != null) {
                                    // Members are keyed by user. A null user is skipped, and a
                                    // repeated user keeps its first position with the last member.
                                    linkedHashMap2.put(str2, teamMemberData);
                                }
                            }
                        }
                        mainViewModel7.teamMembers.setValue(linkedHashMap2);
                        return;
                    }
                    // A failed response leaves teamMembers as it was.
                    return;
                } catch (JSONException e10) {
                    Logger.logError("fetchTeamMembers: ", e10.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e11) {
                    Logger.logError("fetchTeamMembers: ", e11.getMessage(), "MainViewModel");
                    return;
                }
        }
    }
}
