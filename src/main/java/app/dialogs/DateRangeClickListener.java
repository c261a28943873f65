package app.dialogs;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * The clicks of the date range sheet. code picks the view: 0 today, 3 yesterday, 4 last 7 days,
 * 5 last 30 days, 6 this month and 7 last month hand that preset range on at once; 8 (custom range)
 * and 9 open the start date picker and 10 the end date picker; 1 (apply) hands on the two picked
 * dates once both are set; 2 (cancel) closes the sheet.
 */
public final class DateRangeClickListener implements View.OnClickListener {
    public final DateRangeDialog dialog;
    public final int code;

    public DateRangeClickListener(DateRangeDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                dialog.applyPreset(dialog.binding.todayView.getId());
                return;
            case 1:
                if (dialog.startDate != null && dialog.endDate != null) {
                    dialog.callback.invoke(dialog.startDate, dialog.endDate);
                    dialog.dismiss();
                }
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.applyPreset(dialog.binding.yesterdayView.getId());
                return;
            case 4:
                dialog.applyPreset(dialog.binding.last7DaysView.getId());
                return;
            case 5:
                dialog.applyPreset(dialog.binding.last30DaysView.getId());
                return;
            case 6:
                dialog.applyPreset(dialog.binding.thisMonthView.getId());
                return;
            case 7:
                dialog.applyPreset(dialog.binding.lastMonthView.getId());
                return;
            case 10:
                pickDate(dialog.endDate, 0);
                return;
            default:
                pickDate(dialog.startDate, 1);
                return;
        }
    }

    /** Opens a date picker on the given date (today when none); mode 1 sets the start, 0 the end. */
    private void pickDate(Calendar current, int mode) {
        Calendar calendar = current != null ? (Calendar) current.clone() : Calendar.getInstance();
        new DatePickerDialog(dialog.requireContext(), new DatePickerListener(calendar, dialog, mode),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
