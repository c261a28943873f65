/*
 * Ties the Notes tab layout to a binding holding its text input and the input layout around it.
 * inflate creates the tree and passes it to bind, which requires both children and returns them
 * with the root cast to ConstraintLayout. If either child is missing, bind throws naming that
 * child instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer "Notes" tab (fragment_dialer_campaign_notes).
 */
public final class NotesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText notesInput;
    public final TextInputLayout notesLayout;

    public NotesBinding(ConstraintLayout rootView, TextInputEditText notesInput, TextInputLayout notesLayout) {
        this.rootView = rootView;
        this.notesInput = notesInput;
        this.notesLayout = notesLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the tab's own view; when attachToParent
        // is true the view is added to parent afterwards, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_dialer_campaign_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static NotesBinding bind(View rootView) {
        // The labelled block sends every failed lookup to the one error path below, with id still
        // set to the view that was missing.
        int id;
        missingId: {
            // The lookup order decides which missing view is reported: if both are absent, the
            // message names input_text.
            id = R.id.input_text;
            TextInputEditText notesInput = ViewBindings.findChildViewById(rootView, id);
            if (notesInput == null) {
                break missingId;
            }
            id = R.id.input_layout;
            TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
            if (notesLayout == null) {
                break missingId;
            }
            return new NotesBinding((ConstraintLayout) rootView, notesInput, notesLayout);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
