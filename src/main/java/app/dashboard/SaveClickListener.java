package app.dashboard;

import android.view.View;

import java.util.Calendar;

import app.bottomsheet.CustomBottomSheet;
import app.lang.Pair2;
import app.model.Disposition;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.RefHolder;
import app.ui.BaseDialog;
import app.utils.ApiResponseUtils;

/**
 * Applies the filter sheet. It copies the chosen dates, filter token, disposition and campaign
 * onto the fragment, then reloads the list.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final RefHolder startRef;
    public final RefHolder endRef;
    public final RefHolder tokenRef;
    public final RefHolder companyRef;
    public final RefHolder campaignRef;
    public final AllCallsFragment owner;
    public final CustomBottomSheet sheet;

    public SaveClickListener(RefHolder refHolder, RefHolder refHolder2, RefHolder refHolder3, RefHolder refHolder4, RefHolder refHolder5, AllCallsFragment allCallsFragment, CustomBottomSheet customBottomSheet) {
        this.startRef = refHolder;
        this.endRef = refHolder2;
        this.tokenRef = refHolder3;
        this.companyRef = refHolder4;
        this.campaignRef = refHolder5;
        this.owner = allCallsFragment;
        this.sheet = customBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RefHolder refHolder = this.startRef;
        RefHolder refHolder2 = this.endRef;
        RefHolder refHolder3 = this.tokenRef;
        RefHolder refHolder4 = this.companyRef;
        RefHolder refHolder5 = this.campaignRef;
        AllCallsFragment allCallsFragment = this.owner;
        Intrinsics.checkNotNullParameter(allCallsFragment, "this$0");
        BaseDialog dialog = this.sheet;
        Object obj = refHolder.value;
        // Only one of the two dates was picked
        if ((obj != null || refHolder2.value != null) && (obj == null || refHolder2.value == null)) {
            ApiResponseUtils.showToast(allCallsFragment, "Please select start and end dates.");
        } else {
            // A null holder keeps the fragment's previous value, so filters left untouched in the
            // sheet are not cleared.
            Pair2 pair2 = (Pair2) refHolder3.value;
            if (pair2 != null) {
                allCallsFragment.selectedFilter = (String) pair2.second;
            }
            Disposition disposition = (Disposition) refHolder4.value;
            if (disposition != null) {
                allCallsFragment.selectedOwner = disposition;
            }
            Pair2 pair22 = (Pair2) refHolder5.value;
            if (pair22 != null) {
                allCallsFragment.pendingFilter = (String) pair22.second;
            }
            // With neither date picked, the previous dateRange stays as it was.
            if (obj != null) {
                Calendar calendar = (Calendar) obj;
                Calendar calendar2 = (Calendar) refHolder2.value;
                if (calendar2 != null) {
                    allCallsFragment.dateRange = new Pair2(calendar, calendar2);
                }
            }
            // Order matters: resetList runs before loadPage, which reads pageNumber after the
            // reset. The sheet is dismissed only after the load starts.
            allCallsFragment.resetList();
            allCallsFragment.loadPage(allCallsFragment.pageNumber);
            dialog.dismiss();
            allCallsFragment.updateFilterIcon();
        }
    }
}
