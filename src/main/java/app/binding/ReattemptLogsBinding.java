/*
 * Binds the reattempt-logs tab layout: a progress indicator, an included empty-state layout and
 * the list. inflate builds the tree and bind looks up each child. The included empty-state root is
 * wrapped in its own EmptyStateBinding, so its views are reached through emptyState. The root is
 * cast to TableLayout, and a missing child ends bind with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvezo.salesdialer.R;

import layouts.EmptyStateBinding;

/**
 * Binding of the campaign analytics "Reattempt Logs" tab (fragment_bs_reattempt_distribution).
 */
public final class ReattemptLogsBinding implements ViewBinding {
    public final TableLayout rootView;
    public final LinearProgressIndicator progressIndicator;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;

    public ReattemptLogsBinding(TableLayout rootView, LinearProgressIndicator progressIndicator, EmptyStateBinding emptyState, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }

    @Override
    public TableLayout getRoot() {
        return rootView;
    }

    public static ReattemptLogsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReattemptLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bs_reattempt_distribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static ReattemptLogsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.reattempt_distribution_progress;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.reattempt_distribution_empty_state_layout;
            // The included layout is looked up as a plain View, because its own binding does the
            // typed lookups inside it.
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            // No try surrounds this call, so lookups inside the empty state are handled by
            // EmptyStateBinding.bind rather than by this method's error path.
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.reattempt_distribution_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ReattemptLogsBinding((TableLayout) rootView, progressIndicator, emptyState, recyclerView);
        }
        // id is the last id tried, so the message names the first missing child in lookup order.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
