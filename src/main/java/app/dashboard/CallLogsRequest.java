/*
 * Builds the form parameters for one page of the call-log list. It reads the filters stored on
 * AllCallsFragment each time getParams runs rather than copying them at construction. Only the
 * page number is fixed per instance, so each further page needs a new request.
 */
package app.dashboard;

import java.util.Calendar;
import java.util.HashMap;

import app.util.DateUtils;
import kotlin.Pair;
import dispositions.Disposition;
import dispositions.DispositionCategory;
import network.BaseRequest;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogsRequest extends BaseRequest {
    public final AllCallsFragment owner;
    public final int page;

    public CallLogsRequest(AllCallsFragment allCallsFragment, int page, AllCallsCallbacks responseCallback, AllCallsCallbacks errorCallback) {
        super("https://api.service.example/api/call_logs_mobile.php", responseCallback, errorCallback);
        this.owner = allCallsFragment;
        this.page = page;
    }

    @Override
    public final HashMap getParams() {
        HashMap map = new HashMap();
        AllCallsFragment allCallsFragment = this.owner;
        map.put("hash", allCallsFragment.getViewModel().hash);
        map.put("pagenum", String.valueOf(this.page));
        // Both date bounds are sent or neither is. SaveClickListener sets dateRange only when both
        // dates have been picked.
        Pair pair2 = allCallsFragment.dateRange;
        if (pair2 != null) {
            map.put("start_date", DateUtils.formatDate((Calendar) pair2.getFirst(), false));
            map.put("end_date", DateUtils.formatDate((Calendar) pair2.getSecond(), false));
        }
        String status = allCallsFragment.selectedStatus;
        if (status != null) {
            map.put("ftoken", status);
        }
        Disposition disposition = allCallsFragment.selectedDisposition;
        if (disposition != null) {
            map.put("dtoken", disposition.id);
            DispositionCategory dispositionCategory = disposition.category;
            // A disposition without a category still sends mtoken, as an empty string.
            map.put("mtoken", dispositionCategory != null ? dispositionCategory.token : "");
        }
        String campaign = allCallsFragment.selectedCampaign;
        if (campaign != null) {
            map.put("ctoken", campaign);
        }
        String searchText = allCallsFragment.searchText;
        // Null and empty search text both leave the search key out. Whitespace such as " " is
        // non-empty, so it is sent as is.
        if (searchText != null && searchText.length() > 0) {
            String search = allCallsFragment.searchText;
            Intrinsics.checkNotNull(search);
            map.put("search", search);
        }
        return map;
    }
}
