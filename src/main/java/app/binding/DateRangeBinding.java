/*
 * Wraps the date range sheet: cancel and apply buttons, six preset rows, a custom entry, and start
 * and end date fields with their layouts. bind checks twenty-one ids in a fixed order and throws
 * with the resource name of the first one absent. The seven dividers and the title are checked but
 * not kept, so the binding exposes thirteen views besides the root. Callers read the fields after
 * inflate or bind; nothing here sets listeners or values.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the date range sheet (bs_date_range): presets and a custom start and end date.
 */
public final class DateRangeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton cancelButton;
    public final MaterialButton applyButton;
    /**
     * Holds the view found under the dateRangeCustom id.
     */
    public final TextView extraView;
    /**
     * Each date has two fields, the edit text and a TextInputLayout, found under separate ids and
     * both required by bind.
     */
    public final TextInputEditText startDateField;
    public final TextInputLayout startDateLayout;
    public final TextView last30DaysView;
    public final TextView last7DaysView;
    public final TextView lastMonthView;
    public final TextView thisMonthView;
    public final TextInputEditText endDateField;
    public final TextInputLayout endDateLayout;
    public final TextView todayView;
    public final TextView yesterdayView;

    /**
     * Arguments follow the order of bind's lookups, leaving out only the dividers and the title.
     */
    public DateRangeBinding(ConstraintLayout rootView, MaterialButton cancelButton, MaterialButton applyButton, TextView extraView, TextInputEditText startDateField, TextInputLayout startDateLayout, TextView last30DaysView, TextView last7DaysView, TextView lastMonthView, TextView thisMonthView, TextInputEditText endDateField, TextInputLayout endDateLayout, TextView todayView, TextView yesterdayView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
        this.extraView = extraView;
        this.startDateField = startDateField;
        this.startDateLayout = startDateLayout;
        this.last30DaysView = last30DaysView;
        this.last7DaysView = last7DaysView;
        this.lastMonthView = lastMonthView;
        this.thisMonthView = thisMonthView;
        this.endDateField = endDateField;
        this.endDateLayout = endDateLayout;
        this.todayView = todayView;
        this.yesterdayView = yesterdayView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DateRangeBinding inflate(LayoutInflater inflater) {
        // Inflates detached with a null parent, so the root's XML layout parameters are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static DateRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflate call; the manual addView below attaches instead
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.bs_date_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static DateRangeBinding bind(View rootView) {
        // Updated before every lookup, so when a check fails it holds exactly the id whose view
        // was absent; later ids are never tried.
        int id;
        missingId: {
            id = R.id.dateRangeCancelButton;
            // findChildViewById searches only the root's descendants and returns null when none
            // has the id; the root itself is not matched.
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.dateRangeApplyButton;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.dateRangeCustom;
            TextView extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }
            id = R.id.startDateField;
            TextInputEditText startDateField = ViewBindings.findChildViewById(rootView, id);
            if (startDateField == null) {
                break missingId;
            }
            id = R.id.startDateLayout;
            TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDateLayout == null) {
                break missingId;
            }
            id = R.id.presetLast30Days;
            // Preset rows are plain TextViews; bind only requires them to exist.
            TextView last30DaysView = ViewBindings.findChildViewById(rootView, id);
            if (last30DaysView == null) {
                break missingId;
            }
            id = R.id.presetLast7Days;
            TextView last7DaysView = ViewBindings.findChildViewById(rootView, id);
            if (last7DaysView == null) {
                break missingId;
            }
            id = R.id.presetLastMonth;
            TextView lastMonthView = ViewBindings.findChildViewById(rootView, id);
            if (lastMonthView == null) {
                break missingId;
            }
            // The seven dividers are required in turn; for example, a layout lacking only
            // presetDivider4 passes the first three checks and then throws naming presetDivider4.
            id = R.id.presetDivider1;
            View presetDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (presetDivider1 == null) {
                break missingId;
            }
            id = R.id.presetDivider2;
            View presetDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (presetDivider2 == null) {
                break missingId;
            }
            id = R.id.presetDivider3;
            View presetDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (presetDivider3 == null) {
                break missingId;
            }
            id = R.id.presetDivider4;
            View presetDivider4 = ViewBindings.findChildViewById(rootView, id);
            if (presetDivider4 == null) {
                break missingId;
            }
            id = R.id.presetDivider5;
            View presetDivider5 = ViewBindings.findChildViewById(rootView, id);
            if (presetDivider5 == null) {
                break missingId;
            }
            id = R.id.presetDivider6;
            View presetDivider6 = ViewBindings.findChildViewById(rootView, id);
            if (presetDivider6 == null) {
                break missingId;
            }
            id = R.id.presetDivider7;
            View presetDivider7 = ViewBindings.findChildViewById(rootView, id);
            if (presetDivider7 == null) {
                break missingId;
            }
            id = R.id.presetThisMonth;
            TextView thisMonthView = ViewBindings.findChildViewById(rootView, id);
            if (thisMonthView == null) {
                break missingId;
            }
            id = R.id.dateRangeTitle;
            // The title is required but not stored.
            TextView dateRangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeTitle == null) {
                break missingId;
            }
            id = R.id.endDateField;
            TextInputEditText endDateField = ViewBindings.findChildViewById(rootView, id);
            if (endDateField == null) {
                break missingId;
            }
            id = R.id.endDateLayout;
            TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (endDateLayout == null) {
                break missingId;
            }
            id = R.id.presetToday;
            TextView todayView = ViewBindings.findChildViewById(rootView, id);
            if (todayView == null) {
                break missingId;
            }
            id = R.id.presetYesterday;
            TextView yesterdayView = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayView == null) {
                break missingId;
            }
            // Reached only when all twenty-one lookups succeeded; the root must be a
            // ConstraintLayout or the cast throws.
            return new DateRangeBinding((ConstraintLayout) rootView, cancelButton, applyButton, extraView, startDateField, startDateLayout, last30DaysView, last7DaysView, lastMonthView, thisMonthView, endDateField, endDateLayout, todayView, yesterdayView);
        }
        // A break from any check lands here, and the saved id becomes its resource name in the
        // NullPointerException message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
