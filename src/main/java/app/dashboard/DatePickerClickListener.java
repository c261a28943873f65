/*
 * Opens a date picker for one end of the call-log date range and limits it by the other end. The
 * picked date goes through DateSetListener, which writes it back into the same ref and into the
 * form's text. Kind 0 fills the start field, and any other kind fills the end field.
 */
package app.dashboard;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.reports.ReportData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The ref this dialog edits and opens on.
     */
    public final Ref.ObjectRef startCalendarRef;
    public final AllCallsFragment owner;
    /**
     * The ref that only bounds the dialog: an upper limit for kind 0 and a lower limit otherwise.
     */
    public final Ref.ObjectRef endCalendarRef;
    public final ReportData binding;

    public DatePickerClickListener(Ref.ObjectRef refHolder, AllCallsFragment allCallsFragment, Ref.ObjectRef refHolder2, ReportData reportData, int kind) {
        this.kind = kind;
        this.startCalendarRef = refHolder;
        this.owner = allCallsFragment;
        this.endCalendarRef = refHolder2;
        this.binding = reportData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Ref.ObjectRef refHolder = this.startCalendarRef;
                AllCallsFragment allCallsFragment = this.owner;
                Intrinsics.checkNotNullParameter(allCallsFragment, "this$0");
                Calendar calendar = Calendar.getInstance();
                Object obj = refHolder.element;
                if (obj != null) {
                    // The stored Calendar is reused, not copied, so DateSetListener's set call
                    // changes that same object. With nothing stored, the dialog opens on today's
                    // date.
                    calendar = (Calendar) obj;
                }
                // The calendar's fields become the dialog's initial year, month and day.
                DatePickerDialog datePickerDialog = new DatePickerDialog(allCallsFragment.getActivityContext(), new DateSetListener(calendar, refHolder, this.binding, 1), calendar.get(1), calendar.get(2), calendar.get(5));
                Calendar calendar2 = (Calendar) this.endCalendarRef.element;
                // With no bound picked, the dialog has no limit. Cancelling the dialog leaves the
                // ref as it was, because only onDateSet writes to it.
                if (calendar2 != null) {
                    datePickerDialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());
                }
                datePickerDialog.show();
                break;
            default:
                Ref.ObjectRef refHolder3 = this.startCalendarRef;
                AllCallsFragment allCallsFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(allCallsFragment2, "this$0");
                Calendar calendar3 = Calendar.getInstance();
                Object obj2 = refHolder3.element;
                if (obj2 != null) {
                    calendar3 = (Calendar) obj2;
                }
                // Kind 0 of DateSetListener fills the end-date text.
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(allCallsFragment2.getActivityContext(), new DateSetListener(calendar3, refHolder3, this.binding, 0), calendar3.get(1), calendar3.get(2), calendar3.get(5));
                Calendar calendar4 = (Calendar) this.endCalendarRef.element;
                if (calendar4 != null) {
                    datePickerDialog2.getDatePicker().setMinDate(calendar4.getTimeInMillis());
                }
                datePickerDialog2.show();
                break;
        }
    }
}
