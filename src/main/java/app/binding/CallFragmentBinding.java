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
    public MaterialButton button;
    /** The call notes. */
    public TextInputEditText text;
    /** The disposition dropdown. */
    public SectionedMaterialAutoCompleteTextView autoComplete;
    public RatingBar ratingBar;
    /** End dialing after this call. */
    public MaterialCheckBox checkBox;
    /** Do not call this contact again. */
    public MaterialCheckBox checkBox1;
    public LinearProgressIndicator indicator;
    /** Save. */
    public MaterialButton button1;
    /** Schedule a follow-up. */
    public MaterialButton button2;

    // The same views under the names the dialog's listeners read them; linkNames() fills them.
    public SectionedMaterialAutoCompleteTextView dispositionDropdown;
    public MaterialButton actionButton;
    public MaterialButton actionsButton;
    public LinearProgressIndicator progressIndicator;
    public TextInputEditText noteInput;
    public MaterialCheckBox dncaCheckBox;

    public CallFragmentBinding() {
    }

    public CallFragmentBinding(ConstraintLayout rootView, MaterialButton button, TextInputEditText text, SectionedMaterialAutoCompleteTextView autoComplete, RatingBar ratingBar, MaterialCheckBox checkBox, MaterialCheckBox checkBox1, LinearProgressIndicator indicator, MaterialButton button1, MaterialButton button2) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
        this.autoComplete = autoComplete;
        this.ratingBar = ratingBar;
        this.checkBox = checkBox;
        this.checkBox1 = checkBox1;
        this.indicator = indicator;
        this.button1 = button1;
        this.button2 = button2;
        linkNames();
    }

    /** Points the listeners' names at the views set above. */
    public void linkNames() {
        this.dispositionDropdown = this.autoComplete;
        this.actionButton = this.button;
        this.actionsButton = this.button;
        this.progressIndicator = this.indicator;
        this.noteInput = this.text;
        this.dncaCheckBox = this.checkBox1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CallFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_call_disposition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static CallFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.callAgainButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.noteInputLayout;
            TextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteInputLayout == null) {
                break missingId;
            }
            id = R.id.noteInput;
            TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.dispositionSelectLabel;
            TextView dispositionSelectLabel = ViewBindings.findChildViewById(rootView, id);
            if (dispositionSelectLabel == null) {
                break missingId;
            }
            id = R.id.dispositionSelect;
            SectionedMaterialAutoCompleteTextView autoComplete = ViewBindings.findChildViewById(rootView, id);
            if (autoComplete == null) {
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
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.endDialingCheckBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.dncCheckBox;
            MaterialCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }
            id = R.id.dispositionDivider;
            View dispositionDivider = ViewBindings.findChildViewById(rootView, id);
            if (dispositionDivider == null) {
                break missingId;
            }
            id = R.id.dispositionSaveProgress;
            LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.saveDispositionButton;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }
            id = R.id.followUpButton;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            id = R.id.dispositionTitle;
            TextView dispositionTitle = ViewBindings.findChildViewById(rootView, id);
            if (dispositionTitle == null) {
                break missingId;
            }
            return new CallFragmentBinding((ConstraintLayout) rootView, button, text, autoComplete, ratingBar, checkBox, checkBox1, indicator, button1, button2);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
