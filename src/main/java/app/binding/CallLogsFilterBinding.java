/*
 * Wraps the inflated call-logs filter sheet so callers reach its apply, close and reset buttons,
 * the duration dropdown and duration field, and the disposition and call-type dropdowns as typed
 * fields instead of repeated id lookups. Callers either inflate the layout, which ends in bind, or
 * pass an already inflated root to bind. bind resolves the required children in a fixed order and
 * stops at the first absent one, throwing with that view's resource name. Only when all of them
 * are present is the binding built, with every field final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

/**
 * Binding of the call-logs filter sheet (bs_filter_call_logs).
 */
public final class CallLogsFilterBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the given view to this type, so a root of
     * another class fails with a ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton applyButton;
    public final MaterialAutoCompleteTextView durationDropdown;
    public final TextInputEditText durationInput;
    public final SectionedMaterialAutoCompleteTextView dispositionDropdown;
    public final MaterialAutoCompleteTextView callTypeDropdown;
    public final MaterialButton closeButton;
    public final MaterialButton resetButton;

    public CallLogsFilterBinding(ConstraintLayout rootView, MaterialButton applyButton, MaterialAutoCompleteTextView durationDropdown, TextInputEditText durationInput, SectionedMaterialAutoCompleteTextView dispositionDropdown, MaterialAutoCompleteTextView callTypeDropdown, MaterialButton closeButton, MaterialButton resetButton) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.durationDropdown = durationDropdown;
        this.durationInput = durationInput;
        this.dispositionDropdown = dispositionDropdown;
        this.callTypeDropdown = callTypeDropdown;
        this.closeButton = closeButton;
        this.resetButton = resetButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout parameters from XML
     * are not applied.
     */
    public static CallLogsFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the layout parameters fit it, always with attach
     * false, and the root is added by hand when asked; attachToParent true therefore needs a
     * non-null parent.
     */
    public static CallLogsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bs_filter_call_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static CallLogsFilterBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it names exactly the view that was
        // missing.
        int id;
        // Breaking out of this labelled block skips the constructor and falls through to the throw
        // below; finishing the block returns the binding.
        missingId: {
            id = R.id.callLogsFilterApply;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches.
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.durationOperatorDropdown;
            MaterialAutoCompleteTextView durationDropdown = ViewBindings.findChildViewById(rootView, id);
            if (durationDropdown == null) {
                break missingId;
            }
            id = R.id.durationOperatorLayout;
            // This and the other TextInputLayout lookups only prove the wrappers exist; they are
            // not kept in the binding.
            TextInputLayout durationOperatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationOperatorLayout == null) {
                break missingId;
            }
            id = R.id.durationInput;
            TextInputEditText durationInput = ViewBindings.findChildViewById(rootView, id);
            if (durationInput == null) {
                break missingId;
            }
            id = R.id.durationInputLayout;
            TextInputLayout durationInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationInputLayout == null) {
                break missingId;
            }
            id = R.id.callLogsDispositionDropdown;
            SectionedMaterialAutoCompleteTextView dispositionDropdown = ViewBindings.findChildViewById(rootView, id);
            if (dispositionDropdown == null) {
                break missingId;
            }
            id = R.id.callLogsDispositionLayout;
            TextInputLayout callLogsDispositionLayout = ViewBindings.findChildViewById(rootView, id);
            if (callLogsDispositionLayout == null) {
                break missingId;
            }
            id = R.id.callTypeDropdown;
            MaterialAutoCompleteTextView callTypeDropdown = ViewBindings.findChildViewById(rootView, id);
            if (callTypeDropdown == null) {
                break missingId;
            }
            id = R.id.callTypeLayout;
            TextInputLayout callTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (callTypeLayout == null) {
                break missingId;
            }
            id = R.id.callLogsFilterClose;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.callLogsFilterReset;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            return new CallLogsFilterBinding((ConstraintLayout) rootView, applyButton, durationDropdown, durationInput, dispositionDropdown, callTypeDropdown, closeButton, resetButton);
        }
        // With several views absent, only the first in lookup order is reported; for example, a
        // missing apply button hides a missing reset button.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
