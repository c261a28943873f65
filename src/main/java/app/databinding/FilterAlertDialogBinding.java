/*
 * Ties the filter dialog's layout to typed fields. inflate creates the view tree and hands it to
 * bind, which finds the eight required children by id in a fixed order and builds one holder of
 * them. bind stops at the first missing child and throws, so a returned binding has every field
 * non-null. Callers read the views straight from the public final fields, and getRoot gives the
 * LinearLayout to show as the dialog's content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

/**
 * Binding of the all calls filter dialog (dialog_filter_all_calls).
 */
public final class FilterAlertDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of
     * any other type fails with ClassCastException before the binding exists.
     */
    public final LinearLayout rootView;
    public final SectionedMaterialAutoCompleteTextView companyFilterInput;
    public final MaterialAutoCompleteTextView campaignFilterInput;
    public final MaterialAutoCompleteTextView statusFilterInput;
    public final TextInputEditText filterStartDate;
    public final TextInputEditText filterEndDate;
    public final MaterialButton filterClearButton;
    public final MaterialButton filterCancelButton;
    public final MaterialButton filterSaveButton;

    /**
     * Stores the views as given without checking them; bind calls it only after every lookup has
     * succeeded.
     */
    public FilterAlertDialogBinding(LinearLayout rootView, SectionedMaterialAutoCompleteTextView companyFilterInput, MaterialAutoCompleteTextView campaignFilterInput, MaterialAutoCompleteTextView statusFilterInput, TextInputEditText filterStartDate, TextInputEditText filterEndDate, MaterialButton filterClearButton, MaterialButton filterCancelButton, MaterialButton filterSaveButton) {
        this.rootView = rootView;
        this.companyFilterInput = companyFilterInput;
        this.campaignFilterInput = campaignFilterInput;
        this.statusFilterInput = statusFilterInput;
        this.filterStartDate = filterStartDate;
        this.filterEndDate = filterEndDate;
        this.filterClearButton = filterClearButton;
        this.filterCancelButton = filterCancelButton;
        this.filterSaveButton = filterSaveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FilterAlertDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the view tree stands alone until the
        // caller places it, for example as a dialog's content.
        return inflate(inflater, null, false);
    }

    public static FilterAlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout parameters and the
        // addView below does the attaching, so bind receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_filter_all_calls, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static FilterAlertDialogBinding bind(View rootView) {
        // Holds the id of the view being looked up, so after a break it names the one that was
        // missing.
        int id;
        // A break out of this block skips the return and reaches the error path; the constructor
        // call is reached only when all eight lookups succeed.
        missingId: {
            id = R.id.companyFilterInput;
            SectionedMaterialAutoCompleteTextView companyFilterInput = ViewBindings.findChildViewById(rootView, id);
            if (companyFilterInput == null) {
                break missingId;
            }
            id = R.id.campaignFilterInput;
            MaterialAutoCompleteTextView campaignFilterInput = ViewBindings.findChildViewById(rootView, id);
            if (campaignFilterInput == null) {
                break missingId;
            }
            id = R.id.statusFilterInput;
            MaterialAutoCompleteTextView statusFilterInput = ViewBindings.findChildViewById(rootView, id);
            if (statusFilterInput == null) {
                break missingId;
            }
            id = R.id.filterStartDate;
            TextInputEditText filterStartDate = ViewBindings.findChildViewById(rootView, id);
            if (filterStartDate == null) {
                break missingId;
            }
            id = R.id.filterEndDate;
            TextInputEditText filterEndDate = ViewBindings.findChildViewById(rootView, id);
            if (filterEndDate == null) {
                break missingId;
            }
            id = R.id.filterClearButton;
            MaterialButton filterClearButton = ViewBindings.findChildViewById(rootView, id);
            if (filterClearButton == null) {
                break missingId;
            }
            id = R.id.filterCancelButton;
            MaterialButton filterCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (filterCancelButton == null) {
                break missingId;
            }
            id = R.id.filterSaveButton;
            MaterialButton filterSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (filterSaveButton == null) {
                break missingId;
            }
            return new FilterAlertDialogBinding((LinearLayout) rootView, companyFilterInput, campaignFilterInput, statusFilterInput, filterStartDate, filterEndDate, filterClearButton, filterCancelButton, filterSaveButton);
        }
        // getResourceName yields the package:type/entry form, so a missing save button is reported
        // with a name ending in id/filterSaveButton.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
