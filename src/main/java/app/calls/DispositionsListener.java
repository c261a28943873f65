/*
 * Handles two kinds of reply for the call details screen, chosen by kind: the dispositions a call
 * can be given, and the call's own details. A dispositions reply is flattened into one list in
 * which each non-empty group adds a header entry followed by its dispositions; a flat list is read
 * instead when the groups array is empty. The result is published through
 * fragment.dispositionsData. A call details reply is converted with the fragment's Moshi instance
 * and published through fragment.callsData. A network error of either kind only shows a toast.
 */
package app.calls;

import com.obvezo.salesdialer.R;
import api.ApiResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import dispositions.Disposition;
import dispositions.DispositionCategory;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.moshi.JsonAdapter;
import com.obvezo.salesdialer.models.CallDetailsModel;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

// kind 0: dispositions response, otherwise: call details response
public final class DispositionsListener implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;
    public final CallDetailsFragment fragment;

    public DispositionsListener(CallDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CallDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Same toast for both kinds; nothing is published, so observers keep their last value.
        ApiResponseUtils.showToast(R.string.error_network, fragment);
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 0: {
                CallDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    JSONObject json = new JSONObject(response);
                    // A non-success dispositions reply publishes nothing and shows no message.
                    boolean success = ApiResponseUtils.isSuccess(json);
                    if (success) {
                        // A missing "groups" key throws and shows the generic error; the flat
                        // "dispositions" fallback is used only when "groups" is present but empty.
                        JSONArray groupArray = json.getJSONArray("groups");
                        ArrayList list = new ArrayList();
                        int groupCount = groupArray.length();
                        int groupIndex = 0;
                        // Example: group A with dispositions x and y, then group B with none,
                        // gives [A header, x, y]; B is left out because it has no dispositions.
                        if (groupCount > 0) {
                            int groupLength = groupArray.length();
                            while (groupIndex < groupLength) {
                                JSONObject groupObj = groupArray.getJSONObject(groupIndex);
                                String groupId = groupObj.getString("group_id");
                                String groupName = groupObj.getString("group_name");
                                JSONArray dispArray = groupObj.getJSONArray("dispositions");
                                if (dispArray.length() > 0) {
                                    Intrinsics.checkNotNull(groupId);
                                    Intrinsics.checkNotNull(groupName);
                                    // Group entry built from the group id and name, with no
                                    // category and the flag true, unlike the disposition entries
                                    // that follow it.
                                    Disposition element = new Disposition(groupId, groupName, null, true);
                                    list.add(element);
                                    int length = dispArray.length();
                                    int dispIdx = 0;
                                    while (dispIdx < length) {
                                        JSONObject dispObj = dispArray.getJSONObject(dispIdx);
                                        String disposition_id = dispObj.getString("disposition_id");
                                        String disposition_name = dispObj.getString("disposition_name");
                                        String disposition_map_id = dispObj.getString("disposition_map_id");
                                        Intrinsics.checkNotNull(disposition_id);
                                        Intrinsics.checkNotNull(disposition_name);
                                        Intrinsics.checkNotNull(disposition_map_id);
                                        // Each disposition carries its group's id and name plus
                                        // its own map id, so a chosen disposition can be traced
                                        // back to its group.
                                        DispositionCategory category = new DispositionCategory(groupId, groupName, disposition_map_id);
                                        Disposition dispElement = new Disposition(disposition_id, disposition_name, category, 8);
                                        list.add(dispElement);
                                        dispIdx++;
                                    }
                                }
                                groupIndex++;
                            }
                        } else {
                            // Flat fallback: dispositions without categories, kept in reply order.
                            JSONArray dispositionsArr = json.getJSONArray("dispositions");
                            int dispCount = dispositionsArr.length();
                            for (int i = 0; i < dispCount; i++) {
                                JSONObject dispObj = dispositionsArr.getJSONObject(i);
                                String disposition_id = dispObj.getString("disposition_id");
                                String disposition_name = dispObj.getString("disposition_name");
                                Intrinsics.checkNotNull(disposition_id);
                                Intrinsics.checkNotNull(disposition_name);
                                Disposition element2 = new Disposition(disposition_id, disposition_name, null, 12);
                                list.add(element2);
                            }
                        }
                        // Published once after the whole reply is parsed, so a parse error partway
                        // through leaves the earlier value in place.
                        fragment.dispositionsData.setValue(list);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    ApiResponseUtils.showToast(R.string.error_generic, fragment);
                }
            } break;
            default: {
                CallDetailsFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                try {
                    JSONObject json2 = new JSONObject(response);
                    if (ApiResponseUtils.isSuccess(json2)) {
                        JSONObject data = json2.getJSONObject("data");
                        // The "data" object is turned back into text and mapped to
                        // CallDetailsModel with a Moshi adapter.
                        JsonAdapter mapper = fragment2.moshi.adapter(CallDetailsModel.class);
                        fragment2.callsData.setValue(mapper.fromJson(data.toString()));
                    } else {
                        CallDetailsFragment callsFragment = this.fragment;
                        // Shows the server's "message" when present, otherwise the generic error
                        // string.
                        String message = json2.optString("message", callsFragment.getString(R.string.error_generic));
                        ApiResponseUtils.showError(callsFragment, message);
                    }
                } catch (JSONException | IOException exception2) {
                    ApiResponseUtils.showToast(R.string.error_generic, fragment2);
                    Logger.logError("fetchCallDetails: ", exception2.getMessage(), "CallDetailsFragment");
                }
            } break;
        }
    }
}
