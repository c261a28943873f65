package app.dashboard;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.reports.ReportData;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.RefHolder;

/**
 * Opens a date picker for one end of a date range. The first holder is the date being edited, and
 * the second holds the other end, which bounds the choice.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final RefHolder startCalendarRef;
    public final AllCallsFragment owner;
    public final RefHolder endCalendarRef;
    public final ReportData binding;

    public DatePickerClickListener(RefHolder refHolder, AllCallsFragment allCallsFragment, RefHolder refHolder2, ReportData reportData, int i) {
        this.kind = i;
        this.startCalendarRef = refHolder;
        this.owner = allCallsFragment;
        this.endCalendarRef = refHolder2;
        this.binding = reportData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RefHolder refHolder = this.startCalendarRef;
                AllCallsFragment allCallsFragment = this.owner;
                Intrinsics.checkNotNullParameter(allCallsFragment, "this$0");
                RefHolder refHolder2 = this.endCalendarRef;
                ReportData reportData = this.binding;
                // Starts from today when nothing has been picked yet. Otherwise the stored
                // Calendar itself is handed to the listener and edited in place.
                Calendar calendar = Calendar.getInstance();
                Object obj = refHolder.value;
                if (obj != null) {
                    calendar = (Calendar) obj;
                }
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is what the dialog expects.
                DatePickerDialog datePickerDialog = new DatePickerDialog(allCallsFragment.getActivityContext(), new DateSetListener(calendar, refHolder, reportData, 1), calendar.get(1), calendar.get(2), calendar.get(5));
                Calendar calendar2 = (Calendar) refHolder2.value;
                // Kind 0 cannot pick past the other date. There is no bound while that date is
                // unset.
                if (calendar2 != null) {
                    datePickerDialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());
                }
                datePickerDialog.show();
                break;
            default:
                RefHolder refHolder3 = this.startCalendarRef;
                AllCallsFragment allCallsFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(allCallsFragment2, "this$0");
                RefHolder refHolder4 = this.endCalendarRef;
                ReportData reportData2 = this.binding;
                Calendar calendar3 = Calendar.getInstance();
                Object obj2 = refHolder3.value;
                if (obj2 != null) {
                    calendar3 = (Calendar) obj2;
                }
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(allCallsFragment2.getActivityContext(), new DateSetListener(calendar3, refHolder3, reportData2, 0), calendar3.get(1), calendar3.get(2), calendar3.get(5));
                Calendar calendar4 = (Calendar) refHolder4.value;
                // This kind cannot pick before the other date. There is no bound while that date
                // is unset.
                if (calendar4 != null) {
                    datePickerDialog2.getDatePicker().setMinDate(calendar4.getTimeInMillis());
                }
                datePickerDialog2.show();
                break;
        }
    }
}
