/*
 * Handles Volley responses for the analytics call-log screen in one of two modes picked by kind: 0
 * parses a page of call logs and appends it to the fragment's list, and any other value parses
 * disposition groups into filter options. Both paths write straight into fields of the fragment
 * passed in (fetching, firstLoad, callLogs, dispositionOptions), so that fragment is the shared
 * state. Errors for every kind take the call-log error path, which ends the loading state and
 * refreshes the empty view.
 */
package app.campaignanalytics;

import api.ApiResponseUtils;

import bindings.CallLogsBinding;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.models.CallLogModel;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dispositions.Disposition;
import dispositions.DispositionCategory;

import logging.Logger;

public final class CallLogsResponseHandler implements Response.Listener<String>, Response.ErrorListener {

    /// CONSTRUCTOR

    public CallLogsResponseHandler(AnalyticsCallLogsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    ///  DELEGATES

    /// 0 - Call logs
    private void onSuccessCallLogs(String response) {
        // Cleared before parsing, so an exception below still leaves the fragment out of the
        // fetching state and both spinners hidden.
        fragment.fetching = false;
        CallLogsBinding binding = fragment.binding;
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.loadMoreIndicator.setVisibility(View.GONE);
        try {
            JSONObject dataObject = new JSONObject(response);
            // On a non-success status nothing is appended and firstLoad keeps its value; only
            // updateEmptyState runs.
            if (ApiResponseUtils.isSuccess(dataObject)) {
                if (dataObject.getInt("count") > 0) {
                    JSONArray entryArray = dataObject.getJSONArray("data");

                    // Moshi needs the full List<CallLogModel> type; the data array is turned back
                    // into a string and parsed by the fragment's mapper with no qualifier
                    // annotations.
                    ParameterizedType type = Types.newParameterizedType(List.class, CallLogModel.class);
                    @SuppressWarnings("unchecked")
                    List<CallLogModel> list = (List<CallLogModel>) fragment.jsonMapper.adapter(type, Util.NO_ANNOTATIONS, null)
                            .fromJson(entryArray.toString());

                    if (list != null && !list.isEmpty()) {
                        // firstLoad takes the server's fetch_next flag, and it is only read when
                        // the page actually has rows.
                        fragment.firstLoad = dataObject.getBoolean("fetch_next");
                        ArrayList<CallLogModel> callLogs = fragment.callLogs;
                        // The size before addAll is where the new rows start: with 20 rows held
                        // and 10 arriving, notifyItemRangeInserted(20, 10) covers positions 20 to
                        // 29.
                        int size = callLogs.size();

                        callLogs.addAll(list); /// Updating items
                        fragment.callLogsRecyclerAdapter
                                .notifyItemRangeInserted(size, list.size());
                    } else if (list != null) {
                        fragment.firstLoad = false; /// No more data to load
                    }

                } else {
                    // A count of zero likewise ends paging.
                    fragment.firstLoad = false;
                }
            }
            // Runs for success and non-success statuses alike, but is skipped when the body fails
            // to parse.
            fragment.updateEmptyState();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    /// Error
    private void onErrorCallLogs(VolleyError error) {
        fragment.fetching = false;
        Logger.log("fetchCampaignCallLogs: ", error.getMessage(), "AnalyticsCallLogsFragment");
        // The spinners stop on a failed page too, and the list or the empty state shows.
        fragment.binding.loadingIndicator.setVisibility(View.GONE);
        fragment.binding.loadMoreIndicator.setVisibility(View.GONE);
        // fetching is cleared and firstLoad left as it was, so the fragment's paging state is the
        // same as before this request.
        fragment.updateEmptyState();
    }

    /// Other kinds - Disposition filters
    private void onSuccessCallDispositions(String response) {
        // Builds a flat list of filter options from one of two response shapes and publishes it
        // only once the whole body has parsed.
        try {
            JSONObject json = new JSONObject(response);
            if (ApiResponseUtils.isSuccess(json)) {
                JSONArray groups = json.getJSONArray("groups");

                List<Disposition> filters = new ArrayList<>();
                // The "All" option with id "-1" always comes first, so the published list is never
                // empty.
                filters.add(new Disposition("-1", "All"));
                // A non-empty groups array selects the grouped shape; an empty one falls back to a
                // top-level dispositions array. A missing key in either shape throws JSONException
                // and nothing is posted.
                if (groups.length() > 0) {
                    for (int j = 0; j < groups.length(); j++) {
                        JSONObject object = groups.getJSONObject(j);
                        String groupId = object.getString("group_id");
                        String groupName = object.getString("group_name");
                        JSONArray dispositions = object.getJSONArray("dispositions");

                        // Groups without dispositions are left out entirely, header included.
                        if (dispositions.length() > 0) {
                            // The group header is flagged true and is followed directly by its
                            // children, so the list reads header, children, next header.
                            Disposition filterObj = new Disposition(groupId, groupName, null,
                                    true);
                            filters.add(filterObj);

                            /// Adding sub dispositions
                            for (int h = 0; h < dispositions.length(); h++) {
                                JSONObject dispositionObject = dispositions.getJSONObject(h);
                                String dispositionId = dispositionObject.getString(
                                        "disposition_id");
                                String dispositionName = dispositionObject.getString(
                                        "disposition_name");
                                String dispositionMapId = dispositionObject.getString(
                                        "disposition_map_id");

                                // Each child keeps its group id and name plus its own map id, so a
                                // selection can be traced back to its group.
                                DispositionCategory category =
                                        new DispositionCategory(groupId, groupName,
                                                dispositionMapId);
                                Disposition subFilterObj =
                                        new Disposition(dispositionId, dispositionName, category);
                                filters.add(subFilterObj);
                            }
                        }
                    }
                } else {
                    JSONArray dispositions = json.getJSONArray("dispositions");
                    for (int i = 0; i < dispositions.length(); i++) {
                        JSONObject item = dispositions.getJSONObject(i);
                        String dispositionId = item.getString("disposition_id");
                        String dispositionName = item.getString("disposition_name");

                        Disposition filterObj = new Disposition(dispositionId, dispositionName);
                        filters.add(filterObj);
                    }
                }
                // The options change only here, so a failed parse leaves the previous list in
                // place.
                fragment.dispositionOptions.postValue(filters);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /// VOLLEY DELEGATES
    @Override
    public void onErrorResponse(VolleyError error) {
        // Disposition requests handled by this class also end here, so their failures hide the
        // list spinners and clear fetching.
        onErrorCallLogs(error);
    }

    @Override
    public void onResponse(String response) {
        // Only kind 0 means call logs; every other value is treated as a disposition response.
        switch (kind) {
            case 0:  onSuccessCallLogs(response);         break;
            default: onSuccessCallDispositions(response); break;
        }
    }

    /// PROPERTIES

    public final int kind;
    public final AnalyticsCallLogsFragment fragment;
}
