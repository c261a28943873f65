/*
 * Writes a date picked in the dialog back into the filter form. It sets the given Calendar, stores
 * it in the ref and shows it in the start or end text field.
 */
package app.dashboard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;


import java.util.Calendar;

import app.util.DateUtils;
import app.reports.ReportData;
import kotlin.jvm.internal.Ref;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Calendar calendar;
    public final Ref.ObjectRef dateRef;
    public final ReportData binding;

    public DateSetListener(Calendar calendar, Ref.ObjectRef refHolder, ReportData reportData, int kind) {
        this.kind = kind;
        this.calendar = calendar;
        this.dateRef = refHolder;
        this.binding = reportData;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                Calendar calendar = this.calendar;
                // Calendar.set(year, month, day) keeps the time of day the calendar already holds,
                // and it takes the month zero-based, as DatePicker reports it.
                calendar.set(year, month, dayOfMonth);
                // Until this runs the ref may be null; after it, the ref holds the picked date.
                this.dateRef.element = calendar;
                // Kind 0 fills the end-date field and any other kind the start-date field.
                // formatDate gets true here, while CallLogsRequest passes false for the request.
                this.binding.endDateInput.setText(DateUtils.formatDate(calendar, true));
                break;
            default:
                Calendar calendar2 = this.calendar;
                calendar2.set(year, month, dayOfMonth);
                this.dateRef.element = calendar2;
                this.binding.startDateInput.setText(DateUtils.formatDate(calendar2, true));
                break;
        }
    }
}
