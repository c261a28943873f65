/*
 * Wraps the dialer's contact card, an image and a name text on a card root. bind needs the root
 * itself to be the card and both children to be present, and otherwise throws with the first
 * missing id's name. rootView, cardView and root all hold the one card, and the visibility methods
 * act on it. Hiding the card through any of them hides the whole card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer contact card (dialer_contact_card): photo and name.
 */
public final class ContactCardBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView cardView;
    public final ImageView profileImage;
    public final TextView nameText;
    /** The card under the name the call listener reads it. */
    public final MaterialCardView root;

    /**
     * Only three views are passed; the two alias fields are filled from rootView.
     */
    public ContactCardBinding(MaterialCardView rootView, ImageView profileImage, TextView nameText) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.root = rootView;
    }

    /** The card is shown and hidden as a whole. */
    public int getVisibility() {
        return rootView.getVisibility();
    }

    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ContactCardBinding inflate(LayoutInflater inflater) {
        // Inflates detached with a null parent, so the card's XML layout parameters are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static ContactCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialer_contact_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static ContactCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contactImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }
            id = R.id.contactName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // The card is the root passed in, not a looked-up child, so it has no missing-view
            // check; only the cast guards it.
            return new ContactCardBinding((MaterialCardView) rootView, profileImage, nameText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
