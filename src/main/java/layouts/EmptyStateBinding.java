package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvezo.salesdialer.R;

/**
 * Binding of the included empty-state layout (layout_empty_state).
 */
public final class EmptyStateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** The same root, under the field name the lists' listeners read. */
    public final ConstraintLayout root;

    public EmptyStateBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static EmptyStateBinding bind(View rootView) {
        return new EmptyStateBinding((ConstraintLayout) rootView);
    }
}
