/*
 * Wraps the dialer's up-next tab: a title, an action button, a shuffle button, one included
 * contact row and the list of further contacts. bind looks the views up in order and throws with
 * the resource name of the first missing id. The included row is wrapped in its data-binding class
 * through DataBindingUtil rather than a view binding. Callers then drive the row through
 * contactItem and the rest through the plain view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer "Up Next" tab (fragment_dialer_up_next): the current contact card and the next contacts.
 */
public final class ContactListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final AppCompatImageButton actionButton;
    public final MaterialButton shuffleButton;
    /**
     * The data-binding wrapper of the included row; its views are reached through it, not through
     * this class.
     */
    public final CampaignContactBinding contactItem;
    public final RecyclerView recyclerView;

    public ContactListBinding(ConstraintLayout rootView, TextView titleText, AppCompatImageButton actionButton, MaterialButton shuffleButton, CampaignContactBinding contactItem, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.shuffleButton = shuffleButton;
        this.contactItem = contactItem;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContactListBinding inflate(LayoutInflater inflater) {
        // Inflates detached with a null parent, leaving the root's XML layout parameters
        // unapplied.
        return inflate(inflater, null, false);
    }

    public static ContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; adding to it happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialer_up_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static ContactListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.upNextTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.upNextActionButton;
            AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.shuffleButton;
            MaterialButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
            if (shuffleButton == null) {
                break missingId;
            }
            id = R.id.upNextContactItem;
            // Found as a plain view first, so a missing include is reported under
            // upNextContactItem before any binding is tried.
            View contactItemView = ViewBindings.findChildViewById(rootView, id);
            if (contactItemView == null) {
                break missingId;
            }
            // DataBindingUtil.bind returns the binding already attached to this view if there is
            // one, and otherwise creates it from the view's layout.
            CampaignContactBinding contactItem = DataBindingUtil.bind(contactItemView);
            id = R.id.upNextRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ContactListBinding((ConstraintLayout) rootView, titleText, actionButton, shuffleButton, contactItem, recyclerView);
        }
        // Only the first absent view in lookup order is named.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
