/*
 * Binds one contact card: it writes the name, phone, email and status texts from the public
 * contact field, putting "-" in place of any null or blank value. The status line's visibility
 * comes from highlighted when that is non-null and otherwise from showStatus. The constructor
 * finds the five views through mapBindings, marks everything stale with bit 4 and asks for a pass.
 * executeBindings copies and clears dirtyFlags under the lock, writes the texts when mask 5
 * matches and the status visibility when mask 6 matches.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obvezo.salesdialer.models.ContactData;

import kotlin.text.StringsKt;

public final class ContactItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final TextView emailView;

    public final TextView phoneView;

    public final TextView nameView;

    public final TextView statusView;
    /**
     * Bit 4 means everything is stale. Mask 5 tests it together with bit 1 for the texts, and mask
     * 6 tests it together with bit 2 for the visibility.
     */
    public long dirtyFlags;

    public ContactData contact;

    public Boolean showStatus;
    /** The status flag under the name the list adapter sets it by; it wins when set. */
    public Boolean highlighted;

    static {
        DEFAULT_ID = 0;
    }

    public ContactItemBinding(View view) {
        super(null, view, 0);

        // Five slots: slot 0 is the root CardView, slot 1 the name, slot 2 the status, slot 3 the
        // phone and slot 4 the email.
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 5, null);
        TextView emailView = (TextView) mapBindings[4];
        this.emailView = emailView;
        TextView phoneView = (TextView) mapBindings[3];
        this.phoneView = phoneView;
        TextView nameView = (TextView) mapBindings[1];
        this.nameView = nameView;

        TextView statusView = (TextView) mapBindings[2];
        this.statusView = statusView;
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        emailView.setTag(null);
        phoneView.setTag(null);
        nameView.setTag(null);
        statusView.setTag(null);
        ((CardView) mapBindings[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            // Bit 4 is in both masks, so the first pass writes every text and the status
            // visibility.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String name;
        String email;
        String statusText;
        int visibility;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactData contactData = this.contact;
        Boolean showStatus = this.showStatus;
        // highlighted replaces showStatus even when it is FALSE. For example, showStatus TRUE with
        // highlighted FALSE hides the status line.
        if (this.highlighted != null) {
            showStatus = this.highlighted;
        }
        String phone = null;

        if ((flags & 5) != 0) {
            String status;
            if (contactData != null) {
                phone = contactData.phoneNumber;
                name = contactData.name;
                email = contactData.email;
                status = contactData.status;
            } else {
                status = null;
                name = null;
                email = null;
            }
            // A null contact reaches here with every field null, so the card shows "-" three times
            // and "Status: -".
            if (phone == null || StringsKt.isBlank(phone)) {
                phone = "-";
            }
            if (name == null || StringsKt.isBlank(name)) {
                name = "-";
            }
            if (email == null || StringsKt.isBlank(email)) {
                email = "-";
            }
            statusText = "Status: " + (status == null || StringsKt.isBlank(status) ? "-" : status);
        } else {
            statusText = null;
            name = null;
            email = null;
        }
        visibility = View.VISIBLE;
        if ((flags & 6) != 0) {
            // A null result counts as hidden, so only Boolean TRUE shows the status line.
            boolean visible = showStatus != null && showStatus;
            if ((flags & 6) != 0) {
                // Only the local copy changes; dirtyFlags was already set to zero above.
                flags |= visible ? 16 : 8;
            }
            if (!visible) {
                visibility = View.GONE;
            }
        }
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(this.emailView, email);
            TextViewBindingAdapter.setText(this.phoneView, phone);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((flags & 6) != 0) {
            this.statusView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 4 alone refreshes every view, because both masks include it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means values arrive only by assigning contact, showStatus or highlighted
        // directly, which sets no dirty bit.
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
