/*
 * Handles a date chosen in a DatePickerDialog for a DateRangeDialog, writing it into one end of
 * the range and showing it, formatted, in the matching field.
 */
package app.dialogs;

import app.util.DateUtils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DatePickerListener
    implements DatePickerDialog.OnDateSetListener
{

    public final int mode;

    /**
     * Stored as given and set in place, so the owner's date field and this listener hold one
     * Calendar; a later pick changes the date the owner already holds.
     */
    public final Calendar calendar;

    public final DateRangeDialog owner;

    public DatePickerListener(Calendar calendar, DateRangeDialog owner, int mode)
    {
        this.mode = mode;
        this.calendar = calendar;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth)
    {
        // Mode 0 picks the end date, any other mode the start date
        switch (mode)
        {
        case 0:
            calendar.set(year, month, dayOfMonth);
            owner.endDate = calendar;
            owner.binding.endDateField.setText(DateUtils.formatDate(calendar, true));
            return;

        default:
            calendar.set(year, month, dayOfMonth);
            owner.startDate = calendar;
            owner.binding.startDateField.setText(DateUtils.formatDate(calendar, true));
            return;
        }
    }
}
