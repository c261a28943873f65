/*
 * Wraps the progress dialog's root and its one progress bar so callers reach the bar without
 * looking it up. inflate creates the layout and passes its root to bind, which finds the bar by id
 * and returns the binding only when the bar exists.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvezo.salesdialer.R;

/**
 * Binding of the progress dialog (dialog_progress).
 */
public final class ProgressDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearProgressIndicator progressIndicator;

    public ProgressDialogBinding(LinearLayout rootView, LinearProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and added afterwards, so it still gets the
        // parent's layout parameters while the caller decides on attaching; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static ProgressDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progressIndicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with another root type throws here.
            return new ProgressDialogBinding((LinearLayout) rootView, progressIndicator);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
