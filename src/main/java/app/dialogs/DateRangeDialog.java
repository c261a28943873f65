package app.dialogs;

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

/**
 * Dialog for picking a start and end date, either through the preset views or through the two date
 * fields.
 */
public final class DateRangeDialog extends BottomSheetDialogFragment
{

    public final Integer presetId;

    public final Function2 callback;

    public final boolean showExtraButton = true;

    public DateRangeBinding binding;

    /**
     * Set by DatePickerListener to the calendar it holds, not to a copy.
     */
    public Calendar startDate;

    public Calendar endDate;

    public DateRangeDialog(Integer presetId, Function2 callback)
    {
        this.presetId = presetId;
        this.callback = callback;
    }

    /**
     * Builds a preset range and hands it to the callback. Each case id is the id of a preset view
     * looked up in x. Any other id leaves both ends at the current instant. Both ends keep the
     * current time of day; only the date moves.
     */
    public final void applyPreset(int i)
    {
        // Start of the range
        Calendar start = Calendar.getInstance();
        switch (i)
        {
        case 2131231332: 
            // Field 5 is Calendar.DAY_OF_MONTH. Going back 29 days gives 30 days counting today.
            // For example, 15 March in a non-leap year gives 14 February.
            start.add(5, -29);
            break;

        case 2131231333: 
            // Going back 6 days gives 7 days counting today, for example the 10th through the
            // 16th.
            start.add(5, -6);
            break;

        case 2131231717: 
            start.set(5, 1);
            break;

        case 2131231334: 
            // Field 2 is Calendar.MONTH. The month is stepped back before day 1 is set. On 31
            // March the step lands on the last day of February, and day 1 then gives 1 February.
            start.add(2, -1);
            start.set(5, 1);
            break;

        case 2131231804: 
            start.add(5, -1);
            break;
        }
        // End of the range
        Calendar end = Calendar.getInstance();
        switch (i)
        {
        case 2131231717: 
            // getActualMaximum follows the month's real length: 31 in March, 28 or 29 in February.
            end.set(5, end.getActualMaximum(5));
            break;

        case 2131231334: 
            // Same month step as the start, so on 15 March the end is 28 or 29 February.
            end.add(2, -1);
            end.set(5, end.getActualMaximum(5));
            break;

        case 2131231804: 
            // Start and end both become yesterday.
            end.add(5, -1);
            break;
        }
        callback.invoke(start, end);
        dismiss();
    }

    /**
     * Inflates the layout and checks every required child. i tracks the id being looked up, so the
     * exception names the first missing view. The seven views from 2131231610 to 2131231622 are
     * only checked for presence, not kept.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2131427362, group, false);
        int i;
        i = 2131230912;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131230912);
        if (cancelButton != null)
        {
            i = 2131231032;
            MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131231032);
            if (applyButton != null)
            {
                i = 2131231106;
                TextView extraView = (TextView) ViewBindings.findChildViewById(view, 2131231106);
                if (extraView != null)
                {
                    i = 2131231268;
                    TextInputEditText startDateField = (TextInputEditText) ViewBindings.findChildViewById(view, 2131231268);
                    if (startDateField != null)
                    {
                        i = 2131231269;
                        TextInputLayout startDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231269);
                        if (startDateLayout != null)
                        {
                            i = 2131231332;
                            TextView last30DaysView = (TextView) ViewBindings.findChildViewById(view, 2131231332);
                            if (last30DaysView != null)
                            {
                                i = 2131231333;
                                TextView last7DaysView = (TextView) ViewBindings.findChildViewById(view, 2131231333);
                                if (last7DaysView != null)
                                {
                                    i = 2131231334;
                                    TextView lastMonthView = (TextView) ViewBindings.findChildViewById(view, 2131231334);
                                    if (lastMonthView != null)
                                    {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        i = 2131231610;
                                        if (ViewBindings.findChildViewById(view, 2131231610) != null)
                                        {
                                            i = 2131231612;
                                            if (ViewBindings.findChildViewById(view, 2131231612) != null)
                                            {
                                                i = 2131231614;
                                                if (ViewBindings.findChildViewById(view, 2131231614) != null)
                                                {
                                                    i = 2131231616;
                                                    if (ViewBindings.findChildViewById(view, 2131231616) != null)
                                                    {
                                                        i = 2131231618;
                                                        if (ViewBindings.findChildViewById(view, 2131231618) != null)
                                                        {
                                                            i = 2131231620;
                                                            if (ViewBindings.findChildViewById(view, 2131231620) != null)
                                                            {
                                                                i = 2131231622;
                                                                if (ViewBindings.findChildViewById(view, 2131231622) != null)
                                                                {
                                                                    i = 2131231717;
                                                                    TextView thisMonthView = (TextView) ViewBindings.findChildViewById(view, 2131231717);
                                                                    if (thisMonthView != null)
                                                                    {
                                                                        i = 2131231725;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131231725) != null)
                                                                        {
                                                                            i = 2131231727;
                                                                            TextInputEditText endDateField = (TextInputEditText) ViewBindings.findChildViewById(view, 2131231727);
                                                                            if (endDateField != null)
                                                                            {
                                                                                i = 2131231728;
                                                                                TextInputLayout endDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131231728);
                                                                                if (endDateLayout != null)
                                                                                {
                                                                                    i = 2131231729;
                                                                                    TextView todayView = (TextView) ViewBindings.findChildViewById(view, 2131231729);
                                                                                    if (todayView != null)
                                                                                    {
                                                                                        i = 2131231804;
                                                                                        TextView yesterdayView = (TextView) ViewBindings.findChildViewById(view, 2131231804);
                                                                                        if (yesterdayView != null)
                                                                                        {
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
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // Touches outside the dialog no longer dismiss it.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * showExtraButton is always true, so the extra view is always shown (0 is VISIBLE, 8 is GONE).
     * Each clickable view gets a DateRangeClickListener with its own code, and each code from 0 to
     * 10 is used once.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        int visibility;
        if (showExtraButton)
        {
            visibility = 0;
        } else
        {
            visibility = 8;
        }
        binding.extraView.setVisibility(visibility);
        binding.todayView.setOnClickListener(new DateRangeClickListener(this, 0));
        binding.yesterdayView.setOnClickListener(new DateRangeClickListener(this, 3));
        binding.last7DaysView.setOnClickListener(new DateRangeClickListener(this, 4));
        binding.last30DaysView.setOnClickListener(new DateRangeClickListener(this, 5));
        binding.thisMonthView.setOnClickListener(new DateRangeClickListener(this, 6));
        binding.lastMonthView.setOnClickListener(new DateRangeClickListener(this, 7));
        binding.extraView.setOnClickListener(new DateRangeClickListener(this, 8));
        binding.startDateField.setOnClickListener(new DateRangeClickListener(this, 9));
        binding.endDateField.setOnClickListener(new DateRangeClickListener(this, 10));
        binding.applyButton.setOnClickListener(new DateRangeClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new DateRangeClickListener(this, 2));
    }

}
