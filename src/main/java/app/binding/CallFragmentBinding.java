/*
 * Holds the views of the call disposition dialog: the call-again, save and follow-up buttons, the
 * notes input, the disposition dropdown, the rating bar, two checkboxes and a save progress
 * indicator. bind resolves fifteen ids in a fixed order and fails on the first missing one. It
 * passes nine of the found views with the root to the full constructor; the other six are only
 * required to exist. Several views also have a second field under another name, and linkNames
 * copies the primary fields into those, so the aliases are set only after it runs. With the no-arg
 * constructor every field starts null and stays so until assigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

/**
 * Binding of the call disposition dialog (fragment_call_disposition).
 */
public final class CallFragmentBinding implements ViewBinding {
    // The disposition dialog builds this binding field by field (no-arg constructor), so the
    // fields are not final.
    public ConstraintLayout rootView;
    /** Call again: opens the contact's numbers. */
    public MaterialButton callAgainButton;
    /** The call notes. */
    public TextInputEditText noteEditText;
    /** The disposition dropdown. */
    public SectionedMaterialAutoCompleteTextView dispositionSelect;
    /**
     * Receives the rating bar found under callRatingBar; nothing in this class reads or sets its
     * value.
     */
    public RatingBar callRatingBar;
    /** End dialing after this call. */
    public MaterialCheckBox endDialingCheckBox;
    /** Do not call this contact again. */
    public MaterialCheckBox dncCheckBox;
    /**
     * Shared with progressIndicator once linkNames has run.
     */
    public LinearProgressIndicator dispositionSaveProgress;
    /** Save. */
    public MaterialButton saveDispositionButton;
    /** Schedule a follow-up. */
    public MaterialButton followUpButton;

    // The same views under the names the dialog's listeners read them; linkNames() fills them.
    public SectionedMaterialAutoCompleteTextView dispositionDropdown;
    /**
     * Both actionButton and actionsButton alias callAgainButton; neither refers to
     * saveDispositionButton or followUpButton.
     */
    public MaterialButton actionButton;
    public MaterialButton actionsButton;
    public LinearProgressIndicator progressIndicator;
    public TextInputEditText noteInput;
    /**
     * Aliases dncCheckBox; endDialingCheckBox has no alias.
     */
    public MaterialCheckBox dncaCheckBox;

    /**
     * Leaves every field null; the caller must set the primary fields and then call linkNames, or
     * the aliases stay null.
     */
    public CallFragmentBinding() {
    }

    public CallFragmentBinding(ConstraintLayout rootView, MaterialButton callAgainButton, TextInputEditText noteEditText, SectionedMaterialAutoCompleteTextView dispositionSelect, RatingBar callRatingBar, MaterialCheckBox endDialingCheckBox, MaterialCheckBox dncCheckBox, LinearProgressIndicator dispositionSaveProgress, MaterialButton saveDispositionButton, MaterialButton followUpButton) {
        this.rootView = rootView;
        this.callAgainButton = callAgainButton;
        this.noteEditText = noteEditText;
        this.dispositionSelect = dispositionSelect;
        this.callRatingBar = callRatingBar;
        this.endDialingCheckBox = endDialingCheckBox;
        this.dncCheckBox = dncCheckBox;
        this.dispositionSaveProgress = dispositionSaveProgress;
        this.saveDispositionButton = saveDispositionButton;
        this.followUpButton = followUpButton;
        // Called last so each alias picks up the value just assigned.
        linkNames();
    }

    /** Points the listeners' names at the views set above. */
    public void linkNames() {
        // Plain reference copies: reassigning a primary field later does not update its alias
        // unless linkNames runs again.
        this.dispositionDropdown = this.dispositionSelect;
        this.actionButton = this.callAgainButton;
        this.actionsButton = this.callAgainButton;
        this.progressIndicator = this.dispositionSaveProgress;
        this.noteInput = this.noteEditText;
        this.dncaCheckBox = this.dncCheckBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the root gets no parent layout parameters.
     */
    public static CallFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent supply layout parameters while leaving attachment to
        // the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_call_disposition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static CallFragmentBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it on the view that was missing.
        missingId: {
            id = R.id.callAgainButton;
            MaterialButton callAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (callAgainButton == null) {
                break missingId;
            }
            id = R.id.noteInputLayout;
            // Required to exist but not stored; the same holds for the two labels, the dropdown
            // layout, the divider and the title looked up below.
            TextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteInputLayout == null) {
                break missingId;
            }
            id = R.id.noteInput;
            // The notes field lives under the id noteInput, which is also the name of its alias
            // field.
            TextInputEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
            if (noteEditText == null) {
                break missingId;
            }
            id = R.id.dispositionSelectLabel;
            TextView dispositionSelectLabel = ViewBindings.findChildViewById(rootView, id);
            if (dispositionSelectLabel == null) {
                break missingId;
            }
            id = R.id.dispositionSelect;
            // findChildViewById infers the type from the assignment, so a view of another class
            // under this id throws ClassCastException here rather than a NullPointerException.
            SectionedMaterialAutoCompleteTextView dispositionSelect = ViewBindings.findChildViewById(rootView, id);
            if (dispositionSelect == null) {
                break missingId;
            }
            id = R.id.dispositionSelectLayout;
            TextInputLayout dispositionSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (dispositionSelectLayout == null) {
                break missingId;
            }
            id = R.id.callRatingLabel;
            TextView callRatingLabel = ViewBindings.findChildViewById(rootView, id);
            if (callRatingLabel == null) {
                break missingId;
            }
            id = R.id.callRatingBar;
            RatingBar callRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (callRatingBar == null) {
                break missingId;
            }
            id = R.id.endDialingCheckBox;
            MaterialCheckBox endDialingCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (endDialingCheckBox == null) {
                break missingId;
            }
            id = R.id.dncCheckBox;
            MaterialCheckBox dncCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (dncCheckBox == null) {
                break missingId;
            }
            id = R.id.dispositionDivider;
            View dispositionDivider = ViewBindings.findChildViewById(rootView, id);
            if (dispositionDivider == null) {
                break missingId;
            }
            id = R.id.dispositionSaveProgress;
            LinearProgressIndicator dispositionSaveProgress = ViewBindings.findChildViewById(rootView, id);
            if (dispositionSaveProgress == null) {
                break missingId;
            }
            id = R.id.saveDispositionButton;
            MaterialButton saveDispositionButton = ViewBindings.findChildViewById(rootView, id);
            if (saveDispositionButton == null) {
                break missingId;
            }
            id = R.id.followUpButton;
            MaterialButton followUpButton = ViewBindings.findChildViewById(rootView, id);
            if (followUpButton == null) {
                break missingId;
            }
            id = R.id.dispositionTitle;
            TextView dispositionTitle = ViewBindings.findChildViewById(rootView, id);
            if (dispositionTitle == null) {
                break missingId;
            }
            // Only the nine stored views reach the constructor, which then fills the aliases
            // through linkNames; the root must be a ConstraintLayout.
            return new CallFragmentBinding((ConstraintLayout) rootView, callAgainButton, noteEditText, dispositionSelect, callRatingBar, endDialingCheckBox, dncCheckBox, dispositionSaveProgress, saveDispositionButton, followUpButton);
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
