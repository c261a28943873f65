/*
 * Holds typed references to the follow-up dialog layout's views, so callers reach them without
 * findViewById. inflate builds the layout and hands its root to bind, which looks up each required
 * child by id in turn; the first absent one stops the lookup with a NullPointerException. The text
 * layout, assignee layout and title must exist in the layout, yet only the ten fields here are
 * stored. The root must be a CardView, since bind casts it.
 */
package app.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the call-disposition follow-up dialog (dialog_follow_up).
 */
public final class BottomSheetBinding implements ViewBinding {
    /**
     * The inflated root, also returned by getRoot; bind casts it to CardView, so a layout with any
     * other root type throws ClassCastException.
     */
    public final CardView rootView;
    public final MaterialButton saveButton;
    public final TextInputEditText textField;
    public final TextInputEditText dateField;
    public final TextInputLayout dateLayout;
    public final MaterialAutoCompleteTextView assigneeDropdown;
    public final TextInputEditText timeField;
    public final TextInputLayout timeLayout;
    public final MaterialButton cancelButton;
    public final ChipGroup chipGroup;

    public BottomSheetBinding(CardView rootView, MaterialButton saveButton, TextInputEditText textField, TextInputEditText dateField, TextInputLayout dateLayout, MaterialAutoCompleteTextView assigneeDropdown, TextInputEditText timeField, TextInputLayout timeLayout, MaterialButton cancelButton, ChipGroup chipGroup) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.textField = textField;
        this.dateField = dateField;
        this.dateLayout = dateLayout;
        this.assigneeDropdown = assigneeDropdown;
        this.timeField = timeField;
        this.timeLayout = timeLayout;
        this.cancelButton = cancelButton;
        this.chipGroup = chipGroup;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so bind gets the
        // layout's own root either way; a true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.dialog_follow_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static BottomSheetBinding bind(View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id that
        // failed, which the error message then looks up.
        int id;
        // Each step sets id before searching; a null result breaks out of the block, skips the
        // constructor and lands on the throw. The order decides only which missing view gets named
        // first.
        missingId: {
            id = R.id.followUpSaveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.followUpText;
            TextInputEditText textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }
            id = R.id.followUpTextLayout;
            // Checked for presence only and not passed to the constructor.
            TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            id = R.id.followUpDate;
            TextInputEditText dateField = ViewBindings.findChildViewById(rootView, id);
            if (dateField == null) {
                break missingId;
            }
            id = R.id.followUpDateLayout;
            TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }
            id = R.id.followUpAssignee;
            MaterialAutoCompleteTextView assigneeDropdown = ViewBindings.findChildViewById(rootView, id);
            if (assigneeDropdown == null) {
                break missingId;
            }
            id = R.id.followUpAssigneeLayout;
            TextInputLayout assigneeLayout = ViewBindings.findChildViewById(rootView, id);
            if (assigneeLayout == null) {
                break missingId;
            }
            id = R.id.followUpTime;
            TextInputEditText timeField = ViewBindings.findChildViewById(rootView, id);
            if (timeField == null) {
                break missingId;
            }
            id = R.id.followUpTimeLayout;
            TextInputLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }
            id = R.id.followUpTitle;
            // Like the text layout, the title must be present but is not kept.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.followUpCancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.followUpChips;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }
            // Reached only when all twelve lookups found their view.
            return new BottomSheetBinding((CardView) rootView, saveButton, textField, dateField, dateLayout, assigneeDropdown, timeField, timeLayout, cancelButton, chipGroup);
        }
        // getResourceName gives the full name in the form package:id/followUpChips, so the message
        // names the view the layout lacks.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
