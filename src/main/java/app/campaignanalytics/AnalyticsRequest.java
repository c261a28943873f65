/*
 * Builds the request parameters for two analytics endpoints, picking the endpoint and the
 * parameter set by which constructor ran. The constructor taking AnalyticsDetailsFragment sets
 * kind 1 and the one taking AnalyticsCallLogsFragment sets kind 0. getParams switches on kind and
 * casts owner back to that same fragment type, so that pairing must hold. Both paths read the
 * session hash from the private session preferences. The call-logs path also reads paging and
 * filter state from the fragment when getParams is called, not when the request was built.
 */
package app.campaignanalytics;

import network.BaseRequest;

import android.content.Context;
import android.content.SharedPreferences;

import dispositions.Disposition;

import app.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

// Request for fetching analytics and call log data from the server
public final class AnalyticsRequest extends BaseRequest {
    /**
     * Selects the branch in getParams: 0 for call logs, 1 for analytics details. Only the
     * constructors set it.
     */
    public final int kind;
    public final BaseFragment owner;
    public final String search;
    public final String startDate;
    /**
     * Dates are sent only as a pair; with either one null, neither date key is added.
     */
    public final String endDate;

    /**
     * Analytics-details constructor: kind 1 sends getParams down the default branch, which casts
     * owner to AnalyticsDetailsFragment.
     */
    public AnalyticsRequest(AnalyticsDetailsFragment analyticsDetailsFragment, String search, String startDate, String endDate, AnalyticsResponseListener listener, AnalyticsResponseListener errorListener) {
        super("https://api.service.example/api/call_analytics_v8.php", listener, errorListener);
        this.kind = 1;
        this.owner = analyticsDetailsFragment;
        this.search = search;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final HashMap getParams() {
        switch (this.kind) {
            case 0: {
                HashMap params = new HashMap<>();
                AnalyticsCallLogsFragment analyticsCallLogsFragment = (AnalyticsCallLogsFragment) this.owner;
                // An absent hash yields the empty default.
                SharedPreferences sharedPreferences = analyticsCallLogsFragment.requireContext().getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String hash = sharedPreferences.getString("pref_user_hash", "");
                params.put("hash", hash == null ? "" : hash);
                String token = analyticsCallLogsFragment.campaignToken;
                params.put("token", token != null ? token : "");
                params.put("map_token", "0");
                // The page is read from the fragment each time parameters are built, so the
                // current value goes out; for example, page 3 sends pagenum "3".
                params.put("pagenum", String.valueOf(analyticsCallLogsFragment.page));
                String searchValue = this.search;
                if (searchValue != null) {
                    params.put("search", searchValue);
                }
                // Example: startDate set and endDate null adds neither start_date nor end_date, so
                // no date filter is sent.
                String start = this.startDate;
                if (start != null) {
                    String end = this.endDate;
                    if (end != null) {
                        params.put("start_date", start);
                        params.put("end_date", end);
                    }
                }
                String callStatus = analyticsCallLogsFragment.callType;
                if (callStatus != null) {
                    params.put("call_status", callStatus);
                }
                // Operator and value travel together. A non-null operator with durationFilter 30
                // sends call_duration_operator plus call_duration_value "30". A null operator
                // sends neither key, whatever durationFilter holds.
                String durationOperator = analyticsCallLogsFragment.durationOperator;
                if (durationOperator != null) {
                    params.put("call_duration_operator", durationOperator);
                    params.put("call_duration_value", String.valueOf(analyticsCallLogsFragment.durationFilter));
                }
                Disposition disposition = analyticsCallLogsFragment.selectedDisposition;
                if (disposition != null) {
                    params.put("disposition_value", disposition.value);
                }
                return params;
            }
            default: {
                HashMap params = new HashMap<>();
                params.put("platform", "android");
                SharedPreferences sharedPreferences = ((AnalyticsDetailsFragment) this.owner).requireContext().getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String hash = sharedPreferences.getString("pref_user_hash", "");
                params.put("hash", hash != null ? hash : "");
                // On this path the search argument carries the value sent as token. It is put even
                // when null, which HashMap accepts.
                params.put("token", this.search);
                String start = this.startDate;
                if (start != null) {
                    String end = this.endDate;
                    if (end != null) {
                        // This endpoint takes the keys start and end, not the start_date and
                        // end_date used by the call-logs branch.
                        params.put("start", start);
                        params.put("end", end);
                    }
                }
                return params;
            }
        }
    }

    /**
     * Call-logs constructor: kind 0 sends getParams down the filter branch, which casts owner to
     * AnalyticsCallLogsFragment.
     */
    public AnalyticsRequest(AnalyticsCallLogsFragment analyticsCallLogsFragment, String search, String startDate, String endDate, CallLogsResponseHandler listener, CallLogsResponseHandler errorListener) {
        super("https://api.service.example/api/call_logs_analytics_mobile.php", listener, errorListener);
        this.kind = 0;
        this.owner = analyticsCallLogsFragment;
        this.search = search;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
