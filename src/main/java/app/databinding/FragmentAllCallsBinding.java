/*
 * Ties the all calls screen's layout to typed fields. inflate creates the view tree, and bind
 * finds six children by id in order, wraps the included empty-state view in its own binding and
 * builds the holder. A missing child makes bind throw at the first gap, naming it. The paging
 * indicator is reachable under two fields, linearIndicator and progressBar, which hold the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvezo.salesdialer.R;

import layouts.EmptyStateBinding;

/**
 * Binding of the all calls screen (fragment_all_calls).
 */
public final class FragmentAllCallsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearProgressIndicator linearIndicator;
    /** The paging bar under the name the scroll listener reads it by. */
    public final LinearProgressIndicator progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    /**
     * Nested binding of the included empty-state layout, built from the view found under
     * R.id.emptyState.
     */
    public final EmptyStateBinding emptyState;
    public final CircularProgressIndicator circularIndicator;

    /**
     * Takes seven views for eight fields: progressBar has no parameter of its own and is filled
     * from linearIndicator.
     */
    public FragmentAllCallsBinding(ConstraintLayout rootView, MaterialToolbar toolbar, LinearProgressIndicator linearIndicator, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, EmptyStateBinding emptyState, CircularProgressIndicator circularIndicator) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.linearIndicator = linearIndicator;
        // Same object as linearIndicator, so showing or hiding the bar through either field
        // changes the one view.
        this.progressBar = linearIndicator;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.circularIndicator = circularIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAllCallsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAllCallsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout's own root, which bind
        // casts to ConstraintLayout; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_all_calls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static FragmentAllCallsBinding bind(View rootView) {
        // Tracks the id under lookup; after a break it names the missing view for the message
        // below.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.linearIndicator;
            LinearProgressIndicator linearIndicator = ViewBindings.findChildViewById(rootView, id);
            if (linearIndicator == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyState;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            // The included root is bound as soon as it is found, before circularIndicator is
            // looked up.
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.circularIndicator;
            CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circularIndicator == null) {
                break missingId;
            }
            // Reached only when every lookup found its view. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FragmentAllCallsBinding((ConstraintLayout) rootView, toolbar, linearIndicator, swipeRefresh, recyclerView, emptyState, circularIndicator);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
