/*
 * Turns the dashboard's JSON responses into view model state, with the type given at construction
 * picking the branch of onResponse. Every branch parses the body with org.json and checks
 * ApiResponseUtils.isSuccess. List payloads are written back to text and decoded into typed lists
 * with the view model's Moshi instance. Types 0 and 3 drive paging of the remaining and completed
 * lists and leave a success or error value in their LiveData on each caught path. Types 4, 5 and 6
 * publish through LiveData, types 1 and 2 append to plain lists, and on failure these branches
 * only log or do nothing, keeping earlier state.
 */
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
     * 0 is the remaining page, 1 outgoing numbers, 2 call scripts, 3 the completed page, 4
     * campaign filters and 5 dispositions; any other value is handled as team members.
     */
    public final int type;
    public final MainViewModel viewModel;

    public ViewModelResponseListener(MainViewModel mainViewModel, int type) {
        this.type = type;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onResponse(String body) {
        switch (this.type) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                MutableLiveData campaigns = mainViewModel.remainingCampaigns;
                try {
                    // the JSON adapter may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    JSONObject json = new JSONObject(body);
                    // On success the page advances before fetch_next is read. Example:
                    // remainingPage 0 with fetch_next true leaves remainingPage 1 and
                    // hasMoreRemaining true; fetch_next false stops further non-reset fetches.
                    if (ApiResponseUtils.isSuccess(json)) {
                        mainViewModel.remainingPage++;
                        mainViewModel.hasMoreRemaining = json.getBoolean("fetch_next");
                        // A count of zero or less publishes an empty list without reading data.
                        if (json.getInt("count") > 0) {
                            // The data array is written back to a string so Moshi can decode it
                            // into CampaignData objects; the value holds only this page, not the
                            // pages before it.
                            campaigns.setValue(new CampaignDataSuccess(mainViewModel.mapper.adapter(Types.newParameterizedType(List.class, CampaignData.class), Util.NO_ANNOTATIONS, null).fromJson(json.getJSONArray("data").toString())));
                            return;
                        } else {
                            campaigns.setValue(new CampaignDataSuccess(new ArrayList()));
                            return;
                        }
                    }
                    // On a non-success answer, the server's message (or the generic error text
                    // when absent) becomes the error value. Page and more-pages flag stay
                    // unchanged, so the next fetch asks for the same page.
                    String message = json.optString("message", mainViewModel.getApplication().getString(R.string.error_unknown));
                    campaigns.setValue(new CampaignDataError(message));
                    Log.e("MainViewModel", "fetchRemainingCampaigns: ".concat(message));
                    return;
                } catch (JSONException e) {
                    // Unparseable bodies or missing keys end here; the error value replaces the
                    // loading marker so later fetches are not blocked.
                    String errorText = mainViewModel.getApplication().getResources().getString(R.string.error_unknown);
                    campaigns.setValue(new CampaignDataError(errorText));
                    Logger.logError("fetchRemainingCampaigns: ", e.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e) {
                    String errorText = mainViewModel.getApplication().getResources().getString(R.string.error_unknown);
                    campaigns.setValue(new CampaignDataError(errorText));
                    Logger.logError("fetchRemainingCampaigns: ", e.getMessage(), "MainViewModel");
                    return;
                }
            case 1:
                MainViewModel mainViewModel2 = this.viewModel;
                try {
                    // the JSON adapter may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    JSONObject json = new JSONObject(body);
                    if (ApiResponseUtils.isSuccess(json)) {
                        // Decoded numbers are appended, not replaced; loadInitialData empties the
                        // list before asking again.
                        List numbers = (List) mainViewModel2.mapper.adapter(Types.newParameterizedType(List.class, OutgoingNumber.class), Util.NO_ANNOTATIONS, null).fromJson(json.getJSONArray("numbers").toString());
                        if (numbers != null) {
                            mainViewModel2.outgoingNumbers.addAll(numbers);
                            return;
                        }
                        return;
                    }
                    // A failed answer only produces a log entry; the list keeps what it had.
                    Log.e("MainViewModel", "fetchOutgoingNumbers: " + json.optString("message", mainViewModel2.getApplication().getString(R.string.error_unknown)));
                    return;
                } catch (JSONException e) {
                    Logger.logError("fetchOutgoingNumbers: ", e.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e) {
                    Logger.logError("fetchOutgoingNumbers: ", e.getMessage(), "MainViewModel");
                    return;
                }
            case 2:
                MainViewModel mainViewModel3 = this.viewModel;
                try {
                    JSONObject json = new JSONObject(body);
                    if (ApiResponseUtils.isSuccess(json)) {
                        // Same as the numbers branch but for the scripts array; a non-success
                        // answer returns without logging.
                        List scripts = (List) mainViewModel3.mapper.adapter(Types.newParameterizedType(List.class, CallScriptData.class), Util.NO_ANNOTATIONS, null).fromJson(json.getJSONArray("scripts").toString());
                        if (scripts != null) {
                            mainViewModel3.callScripts.addAll(scripts);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    Logger.logError("fetchCallScripts: ", e.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e) {
                    Logger.logError("fetchCallScripts: ", e.getMessage(), "MainViewModel");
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
                    JSONObject json = new JSONObject(body);
                    // Mirrors type 0 for the completed list, advancing completedPage and
                    // hasMoreCompleted and publishing to completedCampaigns.
                    if (ApiResponseUtils.isSuccess(json)) {
                        mainViewModel4.completedPage++;
                        mainViewModel4.hasMoreCompleted = json.getBoolean("fetch_next");
                        if (json.getInt("count") > 0) {
                            completedCampaigns.setValue(new CampaignDataSuccess(mainViewModel4.mapper.adapter(Types.newParameterizedType(List.class, CampaignData.class), Util.NO_ANNOTATIONS, null).fromJson(json.getJSONArray("data").toString())));
                            return;
                        } else {
                            completedCampaigns.setValue(new CampaignDataSuccess(new ArrayList()));
                            return;
                        }
                    }
                    String message = json.optString("message", mainViewModel4.getApplication().getString(R.string.error_unknown));
                    completedCampaigns.setValue(new CampaignDataError(message));
                    Log.e("MainViewModel", "fetchCompletedCampaigns: ".concat(message));
                    return;
                } catch (JSONException e) {
                    String errorText = mainViewModel4.getApplication().getResources().getString(R.string.error_unknown);
                    completedCampaigns.setValue(new CampaignDataError(errorText));
                    Logger.logError("fetchCompletedCampaigns: ", e.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e) {
                    String errorText = mainViewModel4.getApplication().getResources().getString(R.string.error_unknown);
                    completedCampaigns.setValue(new CampaignDataError(errorText));
                    Logger.logError("fetchCompletedCampaigns: ", e.getMessage(), "MainViewModel");
                    return;
                }
            case 4:
                try {
                    JSONObject json = new JSONObject(body);
                    if (ApiResponseUtils.isSuccess(json)) {
                        // Each filter object needs token and name; a missing one throws and
                        // nothing is published.
                        JSONArray filters = json.getJSONArray("all");
                        Map namesByToken = new LinkedHashMap();
                        int length = filters.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject filter = filters.getJSONObject(i);
                            String name = filter.getString("name");
                            // Keyed by token in server order; a repeated token keeps its first
                            // position but takes the later name.
                            namesByToken.put(filter.getString("token"), name);
                        }
                        this.viewModel.campaignFilters.setValue(namesByToken);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    Logger.logError("fetchCampaignsForFilter: ", e.getMessage(), "MainViewModel");
                    return;
                }
            case 5:
                try {
                    JSONObject json = new JSONObject(body);
                    if (ApiResponseUtils.isSuccess(json)) {
                        ArrayList arrayList = new ArrayList();
                        // Ungrouped dispositions come first, each without a category.
                        JSONArray ungrouped = json.getJSONArray("dispositions");
                        int dispositionCount = ungrouped.length();
                        for (int i2 = 0; i2 < dispositionCount; i2++) {
                            JSONObject disposition = ungrouped.getJSONObject(i2);
                            String dispositionId = disposition.getString("disposition_id");
                            String dispositionName = disposition.getString("disposition_name");
                            arrayList.add(new Disposition(dispositionId, dispositionName, null, 12));
                        }
                        // Example: group A with no dispositions and group B with two give a header
                        // for B followed by its two entries, each carrying a DispositionCategory
                        // of B's id, B's name and its own map id; A adds nothing.
                        JSONArray groups = json.getJSONArray("groups");
                        int length3 = groups.length();
                        for (int i3 = 0; i3 < length3; i3++) {
                            JSONObject group = groups.getJSONObject(i3);
                            String groupId = group.getString("group_id");
                            String groupName = group.getString("group_name");
                            JSONArray groupDispositions = group.getJSONArray("dispositions");
                            // only non-empty groups are listed, as a header followed by their dispositions
                            if (groupDispositions.length() > 0) {
                                arrayList.add(new Disposition(groupId, groupName, null, true));
                                int length4 = groupDispositions.length();
                                for (int i4 = 0; i4 < length4; i4++) {
                                    JSONObject groupedDisposition = groupDispositions.getJSONObject(i4);
                                    String groupedId = groupedDisposition.getString("disposition_id");
                                    String groupedName = groupedDisposition.getString("disposition_name");
                                    String mapId = groupedDisposition.getString("disposition_map_id");
                                    arrayList.add(new Disposition(groupedId, groupedName, new DispositionCategory(groupId, groupName, mapId), 8));
                                }
                            }
                        }
                        // The list is published only after every entry has parsed; one missing key
                        // leaves the previous value in place.
                        this.viewModel.dispositions.setValue(arrayList);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    Logger.logError("fetchCallDispositions: ", e.getMessage(), "MainViewModel");
                    return;
                }
            default:
                MainViewModel mainViewModel7 = this.viewModel;
                try {
                    // the JSON adapter may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    JSONObject json = new JSONObject(body);
                    if (ApiResponseUtils.isSuccess(json)) {
                        // Members are keyed by their user field in server order; members without
                        // one are dropped, and a repeated user keeps its first position but the
                        // last entry's data.
                        List members = (List) mainViewModel7.mapper.adapter(Types.newParameterizedType(List.class, TeamMemberData.class), Util.NO_ANNOTATIONS, null).fromJson(json.getJSONArray("team").toString());
                        Map membersByUser = new LinkedHashMap();
                        if (members != null) {
                            for (TeamMemberData teamMemberData : (List<TeamMemberData>) members) {
                                String str2 = teamMemberData.user;
                                if (str2 != null) {
                                    membersByUser.put(str2, teamMemberData);
                                }
                            }
                        }
                        // A null decode result still publishes an empty map.
                        mainViewModel7.teamMembers.setValue(membersByUser);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    Logger.logError("fetchTeamMembers: ", e.getMessage(), "MainViewModel");
                    return;
                } catch (IOException e) {
                    Logger.logError("fetchTeamMembers: ", e.getMessage(), "MainViewModel");
                    return;
                }
        }
    }
}
