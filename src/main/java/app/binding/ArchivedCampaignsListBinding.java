/*
 * Wraps the archived campaigns layout: a ConstraintLayout root holding a nested empty-state
 * binding, a circular progress indicator and a RecyclerView. inflate creates the tree unattached,
 * adds it to the parent only when asked, and passes it to bind. bind looks up the three children
 * in order and stops at the first missing one with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obvezo.salesdialer.R;

import layouts.EmptyStateBinding;

/**
 * Binding of the archived campaigns screen (fragment_archive_campaigns).
 */
public final class ArchivedCampaignsListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EmptyStateBinding emptyState;
    public final CircularProgressIndicator progress;
    public final RecyclerView recyclerView;

    public ArchivedCampaignsListBinding(ConstraintLayout rootView, EmptyStateBinding emptyState, CircularProgressIndicator progress, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ArchivedCampaignsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArchivedCampaignsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the parent's layout
        // parameters apply but the view is added only by the explicit addView.
        View root = inflater.inflate(R.layout.fragment_archive_campaigns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static ArchivedCampaignsListBinding bind(View rootView) {
        int id;
        // Lookups run in the order empty state, progress, list; id holds the one being tried, so a
        // failure reports that view.
        missingId: {
            id = R.id.archive_campaigns_empty_state_layout;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.archive_campaigns_progress;
            // The expected type is inferred from the assignment; a view of another type under this
            // id fails with ClassCastException.
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.archive_campaigns_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Casting the root requires the layout's top view to be a ConstraintLayout.
            return new ArchivedCampaignsListBinding((ConstraintLayout) rootView, emptyState, progress, recyclerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
