/*
 * Wraps the dialer screen's inflated layout: a CoordinatorLayout root with two nested bindings,
 * one for the call controls and one for the bottom sheet. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, and hands it to bind. bind resolves each child
 * by id in order and builds the nested bindings from them. The first id that cannot be found ends
 * the lookup with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer screen (activity_dialer): the call controls and the bottom sheet.
 */
public final class ActivityDialerBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final CallControlsBinding content;
    public final DialerBottomSheetBinding bottomSheet;

    public ActivityDialerBinding(CoordinatorLayout rootView, CallControlsBinding content, DialerBottomSheetBinding bottomSheet) {
        this.rootView = rootView;
        this.content = content;
        this.bottomSheet = bottomSheet;
    }

    /** The dialer screen passes its layout kind last; it changes nothing. */
    public ActivityDialerBinding(CoordinatorLayout rootView, CallControlsBinding content, DialerBottomSheetBinding bottomSheet, int kind) {
        this(rootView, content, bottomSheet);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityDialerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDialerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters; adding
        // is done separately below.
        View root = inflater.inflate(R.layout.activity_dialer, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static ActivityDialerBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried,
        // which the message below names.
        missingId: {
            id = R.id.contentDialerScreen;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            CallControlsBinding content = CallControlsBinding.bind(contentView);
            id = R.id.bottomSheet;
            View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetView == null) {
                break missingId;
            }
            DialerBottomSheetBinding bottomSheet = DialerBottomSheetBinding.bind(bottomSheetView);
            // The root is assumed to be a CoordinatorLayout; any other type fails with
            // ClassCastException.
            return new ActivityDialerBinding((CoordinatorLayout) rootView, content, bottomSheet);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
