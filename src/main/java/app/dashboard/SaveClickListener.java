/*
 * Applies the choices pending in the call-log filter sheet to AllCallsFragment and reloads the
 * list. The refs hold what the sheet's controls picked. A null ref means no new choice, and the
 * fragment keeps its earlier value. After a valid save, it resets the list, loads the current page
 * with the new filters, closes the sheet and refreshes the filter icon.
 */
package app.dashboard;

import android.view.View;

import java.util.Calendar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Pair;
import dispositions.Disposition;
import api.ApiResponseUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SaveClickListener implements View.OnClickListener {
    public final Ref.ObjectRef startRef;
    public final Ref.ObjectRef endRef;
    public final Ref.ObjectRef tokenRef;
    public final Ref.ObjectRef companyRef;
    public final Ref.ObjectRef campaignRef;
    public final AllCallsFragment owner;
    public final BottomSheetDialog sheet;

    public SaveClickListener(Ref.ObjectRef refHolder, Ref.ObjectRef refHolder2, Ref.ObjectRef refHolder3, Ref.ObjectRef refHolder4, Ref.ObjectRef refHolder5, AllCallsFragment allCallsFragment, BottomSheetDialog customBottomSheet) {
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
        Ref.ObjectRef refHolder2 = this.endRef;
        AllCallsFragment allCallsFragment = this.owner;
        Intrinsics.checkNotNullParameter(allCallsFragment, "this$0");
        Object start = this.startRef.element;
        // Only one of the two dates was picked
        if ((start != null || refHolder2.element != null) && (start == null || refHolder2.element == null)) {
            // For example, with the start set and the end null, both clauses hold, so the toast
            // shows, nothing is applied and the sheet stays open.
            ApiResponseUtils.showToast(allCallsFragment, "Please select start and end dates.");
        } else {
            Pair pair2 = (Pair) this.tokenRef.element;
            if (pair2 != null) {
                // Only the pair's second element is kept. If it is null, selectedStatus becomes
                // null and CallLogsRequest then sends no ftoken.
                allCallsFragment.selectedStatus = (String) pair2.getSecond();
            }
            Disposition disposition = (Disposition) this.companyRef.element;
            if (disposition != null) {
                allCallsFragment.selectedDisposition = disposition;
            }
            Pair pair22 = (Pair) this.campaignRef.element;
            if (pair22 != null) {
                // Likewise, a null second element clears selectedCampaign, so no ctoken is sent.
                allCallsFragment.selectedCampaign = (String) pair22.getSecond();
            }
            // When both dates are null, any earlier dateRange stays in place.
            if (start != null) {
                Calendar calendar = (Calendar) start;
                Calendar calendar2 = (Calendar) refHolder2.element;
                if (calendar2 != null) {
                    allCallsFragment.dateRange = new Pair(calendar, calendar2);
                }
            }
            // The filter fields must be set before loadPage, since CallLogsRequest reads them from
            // the fragment.
            allCallsFragment.resetList();
            allCallsFragment.loadPage(allCallsFragment.pageNumber);
            this.sheet.dismiss();
            allCallsFragment.updateFilterIcon();
        }
    }
}
