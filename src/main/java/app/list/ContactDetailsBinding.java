/*
 * Inflates or binds the contact details tab layout and keeps its root ConstraintLayout and its
 * RecyclerView. inflate hands the new root to bind, which finds the list under R.id.recyclerView;
 * a missing list ends in a NullPointerException naming that id's resource.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer "Contact Details" tab (fragment_dialer_contact_details).
 */
public final class ContactDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public ContactDetailsBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContactDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root rather than the parent; addView attaches it
        // only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialer_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static ContactDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new ContactDetailsBinding((ConstraintLayout) rootView, recyclerView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
