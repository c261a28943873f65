/*
 * Wraps the contact list tab's layout: a progress indicator, an included empty-state block and the
 * list itself. bind looks the three up in order, turns the included block into its own
 * EmptyStateBinding, and throws with the resource name of the first missing id. inflate reaches
 * the same bind after inflating.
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
 * Binding of one campaign contacts tab (fragment_campaign_contact_list).
 */
public final class CampaignContactListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircularProgressIndicator progressBar;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;

    public CampaignContactListBinding(ConstraintLayout rootView, CircularProgressIndicator progressBar, EmptyStateBinding emptyState, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CampaignContactListBinding inflate(LayoutInflater inflater) {
        // Inflates detached with a null parent, so nothing is attached and the root's XML layout
        // parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static CampaignContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is done below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_campaign_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static CampaignContactListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contactListProgress;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.contactListEmptyState;
            // The include is first found as a plain view, so its absence is reported under this
            // id, and only then bound by EmptyStateBinding, which does its own lookups inside it.
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.contactListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new CampaignContactListBinding((ConstraintLayout) rootView, progressBar, emptyState, recyclerView);
        }
        // id still holds the last id tried, which is the one whose lookup came back null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
