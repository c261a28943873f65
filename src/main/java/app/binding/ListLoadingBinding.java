/*
 * Holds a list screen's views: the root layout, an included empty-state binding, a linear and a
 * round progress indicator, a recycler and a swipe-refresh layout. inflate builds the view tree
 * from the completed-campaigns layout and passes it to bind. bind finds each required child by id
 * in a fixed order and builds the holder. The first child not found stops the search with a
 * NullPointerException that names the child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvezo.salesdialer.R;

public final class ListLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Wraps the included empty-state view that bind finds under its id; getNoDataLayout returns
     * this same object.
     */
    public final layouts.EmptyStateBinding includedBinding;

    public final LinearProgressIndicator linearProgress;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public ListLoadingBinding(final ConstraintLayout rootView,
                              final layouts.EmptyStateBinding emptyBinding,
                              final LinearProgressIndicator linearProgress,
                              final ProgressBar progressBar,
                              final RecyclerView recycler,
                              final SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        includedBinding = emptyBinding;
        this.linearProgress = linearProgress;
        this.progressBar = progressBar;
        recyclerView = recycler;
        refreshLayout = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root itself when attachToParent is true, so parent
     * must be non-null in that case. The returned binding comes from bind.
     */
    public static ListLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_completed_campaigns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of a campaign list screen; a missing one is reported by its resource name. */
    public static ListLoadingBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id set to the view that
        // was not found. Later lookups are then skipped.
        missingId: {
            id = R.id.completedEmptyState;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            layouts.EmptyStateBinding emptyBinding = layouts.EmptyStateBinding.bind(emptyStateView);
            id = R.id.completedLinearProgress;
            LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null) {
                break missingId;
            }
            id = R.id.completedProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.completedRecyclerView;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.completedRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ListLoadingBinding((ConstraintLayout) rootView, emptyBinding, linearProgress, progressBar, recycler,
                    swipeRefreshLayout);
        }
        // Example: if only the recycler is missing, id still holds its id and the message ends
        // with that view's full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The empty state under the name the campaign lists use. */
    public layouts.EmptyStateBinding getNoDataLayout() {
        return includedBinding;
    }
}
