/*
 * Shows a bottom sheet for choosing a date range, either from preset views or from start and end
 * fields set by a date picker. onCreateView checks every required view and builds binding.
 * onViewCreated gives each clickable view a DateRangeClickListener with its own code. applyPreset
 * turns a preset view id into a start and an end Calendar, passes them to callback and dismisses
 * the sheet. startDate and endDate are written from outside by DatePickerListener, and a touch
 * outside the sheet does not close it.
 */
package app.dialogs;

import com.obvezo.salesdialer.R;

import androidx.viewbinding.ViewBindings;

import app.binding.DateRangeBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import kotlin.jvm.functions.Function2;

public final class DateRangeDialog extends BottomSheetDialogFragment
{

    public final Integer presetId;

    /**
     * Receives the range from applyPreset as (start, end) Calendars.
     */
    public final Function2 callback;

    public final boolean showExtraButton = true;

    /**
     * Built in onCreateView and null before it; onViewCreated and DatePickerListener both read its
     * fields.
     */
    public DateRangeBinding binding;

    /**
     * Written by DatePickerListener when its mode is not 0; nothing in this class sets it.
     */
    public Calendar startDate;

    /**
     * Written by DatePickerListener in mode 0; nothing in this class sets it.
     */
    public Calendar endDate;

    public DateRangeDialog(Integer presetId, Function2 callback)
    {
        this.presetId = presetId;
        this.callback = callback;
    }

    /**
     * Builds a preset range and hands it to the callback. Each case id is the id of a preset view
     * in the layout. Any other id leaves both ends at the current instant. Both ends keep the
     * current time of day; only the date moves.
     */
    public final void applyPreset(int viewId)
    {
        // Start of the range
        Calendar start = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so 3 January going back 6 days gives
        // 28 December of the year before.
        switch (viewId)
        {
        case R.id.presetLast30Days: 
            // Going back 29 days gives 30 days counting today. For example, 15 March in a
            // non-leap year gives 14 February.
            start.add(Calendar.DAY_OF_MONTH, -29);
            break;

        // Going back 6 days gives 7 days counting today: 10 May gives 4 May.
        case R.id.presetLast7Days: 
            start.add(Calendar.DAY_OF_MONTH, -6);
            break;

        // Only the day changes, so the start is the first of the current month.
        case R.id.presetThisMonth: 
            start.set(Calendar.DAY_OF_MONTH, 1);
            break;

        case R.id.presetLastMonth: 
            // The month is stepped back before day 1 is set. On 31 March the step lands on the
            // last day of February, and day 1 then gives 1 February.
            start.add(Calendar.MONTH, -1);
            start.set(Calendar.DAY_OF_MONTH, 1);
            break;

        // Yesterday moves both ends back one day, so start and end fall on the same date.
        case R.id.presetYesterday: 
            start.add(Calendar.DAY_OF_MONTH, -1);
            break;
        }
        // End of the range
        Calendar end = Calendar.getInstance();
        // end comes from a second getInstance call, so it can be a moment later than start. The
        // last 30 days and last 7 days presets have no case here and leave end at the current
        // date.
        switch (viewId)
        {
        // getActualMaximum gives this month's length, for example 29 in a leap-year February and
        // 30 in April.
        case R.id.presetThisMonth: 
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            break;

        // As with the start, the month is stepped back first so that getActualMaximum measures
        // last month: from 15 March in a non-leap year, the end is 28 February.
        case R.id.presetLastMonth: 
            end.add(Calendar.MONTH, -1);
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            break;

        case R.id.presetYesterday: 
            end.add(Calendar.DAY_OF_MONTH, -1);
            break;
        }
        // callback runs before dismiss, while the sheet is still showing.
        callback.invoke(start, end);
        dismiss();
    }

    /**
     * Inflates the layout and checks every required child. missingId tracks the id being looked
     * up, so the exception names the first missing view. The seven views from
     * R.id.presetDivider1 to R.id.presetDivider7 are only checked for presence, not kept.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {
        // attachToRoot is false, so the view is returned here and the sheet attaches it.
        View view = inflater.inflate(R.layout.bs_date_range, group, false);
        int missingId;
        missingId = R.id.dateRangeCancelButton;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.dateRangeCancelButton);
        if (cancelButton != null)
        {
            missingId = R.id.dateRangeApplyButton;
            MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.dateRangeApplyButton);
            if (applyButton != null)
            {
                missingId = R.id.dateRangeCustom;
                TextView extraView = (TextView) ViewBindings.findChildViewById(view, R.id.dateRangeCustom);
                if (extraView != null)
                {
                    missingId = R.id.startDateField;
                    TextInputEditText startDateField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.startDateField);
                    if (startDateField != null)
                    {
                        missingId = R.id.startDateLayout;
                        TextInputLayout startDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.startDateLayout);
                        if (startDateLayout != null)
                        {
                            missingId = R.id.presetLast30Days;
                            TextView last30DaysView = (TextView) ViewBindings.findChildViewById(view, R.id.presetLast30Days);
                            if (last30DaysView != null)
                            {
                                missingId = R.id.presetLast7Days;
                                TextView last7DaysView = (TextView) ViewBindings.findChildViewById(view, R.id.presetLast7Days);
                                if (last7DaysView != null)
                                {
                                    missingId = R.id.presetLastMonth;
                                    TextView lastMonthView = (TextView) ViewBindings.findChildViewById(view, R.id.presetLastMonth);
                                    if (lastMonthView != null)
                                    {
                                        // root is taken before the divider checks, but it is used
                                        // only once every check has passed.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        missingId = R.id.presetDivider1;
                                        if (ViewBindings.findChildViewById(view, R.id.presetDivider1) != null)
                                        {
                                            missingId = R.id.presetDivider2;
                                            if (ViewBindings.findChildViewById(view, R.id.presetDivider2) != null)
                                            {
                                                missingId = R.id.presetDivider3;
                                                if (ViewBindings.findChildViewById(view, R.id.presetDivider3) != null)
                                                {
                                                    missingId = R.id.presetDivider4;
                                                    if (ViewBindings.findChildViewById(view, R.id.presetDivider4) != null)
                                                    {
                                                        missingId = R.id.presetDivider5;
                                                        if (ViewBindings.findChildViewById(view, R.id.presetDivider5) != null)
                                                        {
                                                            missingId = R.id.presetDivider6;
                                                            if (ViewBindings.findChildViewById(view, R.id.presetDivider6) != null)
                                                            {
                                                                missingId = R.id.presetDivider7;
                                                                if (ViewBindings.findChildViewById(view, R.id.presetDivider7) != null)
                                                                {
                                                                    missingId = R.id.presetThisMonth;
                                                                    TextView thisMonthView = (TextView) ViewBindings.findChildViewById(view, R.id.presetThisMonth);
                                                                    if (thisMonthView != null)
                                                                    {
                                                                        missingId = R.id.dateRangeTitle;
                                                                        // The title is checked for presence but not passed
                                                                        // to DateRangeBinding.
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.dateRangeTitle) != null)
                                                                        {
                                                                            missingId = R.id.endDateField;
                                                                            TextInputEditText endDateField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.endDateField);
                                                                            if (endDateField != null)
                                                                            {
                                                                                missingId = R.id.endDateLayout;
                                                                                TextInputLayout endDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.endDateLayout);
                                                                                if (endDateLayout != null)
                                                                                {
                                                                                    missingId = R.id.presetToday;
                                                                                    TextView todayView = (TextView) ViewBindings.findChildViewById(view, R.id.presetToday);
                                                                                    if (todayView != null)
                                                                                    {
                                                                                        missingId = R.id.presetYesterday;
                                                                                        TextView yesterdayView = (TextView) ViewBindings.findChildViewById(view, R.id.presetYesterday);
                                                                                        if (yesterdayView != null)
                                                                                        {
                                                                                            // The title and dividers are left out; these
                                                                                            // fourteen arguments are everything the binding
                                                                                            // keeps.
                                                                                            binding = new DateRangeBinding(root, cancelButton, applyButton, extraView, startDateField, startDateLayout, last30DaysView, last7DaysView, lastMonthView, thisMonthView, endDateField, endDateLayout, todayView, yesterdayView);
                                                                                            return root;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // Only outside touches are turned off here; the dialog's cancelable flag is not
            // changed.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * showExtraButton is always true, so the extra view is always shown.
     * Each clickable view gets a DateRangeClickListener with its own code, and each code from 0 to
     * 10 is used once.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        int visibility;
        if (showExtraButton)
        {
            visibility = View.VISIBLE;
        } else
        {
            visibility = View.GONE;
        }
        binding.extraView.setVisibility(visibility);
        // Codes do not follow layout order: apply and cancel take 1 and 2, the presets take 0 and
        // 3 to 7, and 8 goes to the extra view.
        binding.todayView.setOnClickListener(new DateRangeClickListener(this, 0));
        binding.yesterdayView.setOnClickListener(new DateRangeClickListener(this, 3));
        binding.last7DaysView.setOnClickListener(new DateRangeClickListener(this, 4));
        binding.last30DaysView.setOnClickListener(new DateRangeClickListener(this, 5));
        binding.thisMonthView.setOnClickListener(new DateRangeClickListener(this, 6));
        binding.lastMonthView.setOnClickListener(new DateRangeClickListener(this, 7));
        binding.extraView.setOnClickListener(new DateRangeClickListener(this, 8));
        // The start and end fields take clicks with codes 9 and 10, kept apart from the preset
        // codes.
        binding.startDateField.setOnClickListener(new DateRangeClickListener(this, 9));
        binding.endDateField.setOnClickListener(new DateRangeClickListener(this, 10));
        binding.applyButton.setOnClickListener(new DateRangeClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new DateRangeClickListener(this, 2));
    }

}
