/*
 * Binds one archived-campaign card: it fills the id, name, creator and contact-count text views
 * from the public campaign field, and shows or hides the primary button from showPrimaryButton and
 * expanded. The constructor finds the views through mapBindings, hands them to
 * ArchivedCampaignsBaseBinding and asks for a first pass. executeBindings then writes the views,
 * guarded by the bits in dirtyFlags. invalidateAll, hasPendingBindings and executeBindings all
 * share dirtyFlags and only touch it under the binding's own lock.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvezo.salesdialer.models.ArchivedCampaignsData;
import com.obvezo.salesdialer.R;


public final class ArchivedCampaignItemBinding extends ArchivedCampaignsBaseBinding {

    // View ids without binding expressions, mapped to their binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bit 4 means everything is stale. Mask 5 tests it together with bit 1 for the texts, and mask
     * 6 tests it together with bit 2 for the button.
     */
    public long dirtyFlags;

    static {
        // The unarchive button carries no binding tag, so mapBindings finds it by id and puts it
        // in slot 6, which the constructor passes on as secondaryButton.
        VIEWS_WITH_IDS.put(R.id.archivedUnarchiveButton, 6);
    }

    public ArchivedCampaignItemBinding(View view) {
        // Seven slots: slot 0 is the root card, slots 1 to 5 are the tagged views, and slot 6 is
        // the button found by id.
        this(view, ViewDataBinding.mapBindings(view, 7, VIEWS_WITH_IDS));
    }

    private ArchivedCampaignItemBinding(View view, Object[] mapBindings) {
        super(view,
                (TextView) mapBindings[2],
                (TextView) mapBindings[1],
                (TextView) mapBindings[4],
                (TextView) mapBindings[3],
                (MaterialButton) mapBindings[5],
                (MaterialButton) mapBindings[6]);
        this.dirtyFlags = -1L;

        MaterialCardView materialCardView = (MaterialCardView) mapBindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.idView.setTag(null);
        this.nameView.setTag(null);
        this.createdByView.setTag(null);
        this.contactsView.setTag(null);
        this.primaryButton.setTag(null);
        materialCardView.setTag(null);

        setRootTag(view);
        synchronized (this) {
            // Bit 4 is in both mask 5 and mask 6, so the first pass writes every text and the
            // button's visibility.
            this.dirtyFlags = 4;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String contactsText;
        String name;
        String idText;
        int visibility;
        long flags;
        // Taking and clearing the bits in one locked step means a bit set while this pass runs
        // stays for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArchivedCampaignsData archivedCampaignsData = this.campaign;
        boolean showPrimary = this.showPrimaryButton;
        // The primary button shows if either flag is true. For example, showPrimaryButton false
        // and expanded true gives VISIBLE.
        showPrimary |= this.expanded;
        String createdByText = null;

        if ((flags & 5) != 0) {
            String contactCount;
            String createdBy;
            Integer id;
            if (archivedCampaignsData != null) {
                contactCount = archivedCampaignsData.contactCount;
                createdBy = archivedCampaignsData.createdBy;
                name = archivedCampaignsData.name;
                id = archivedCampaignsData.id;
            } else {
                id = null;
                contactCount = null;
                createdBy = null;
                name = null;
            }
            // String concatenation turns a missing value into "null", so a null campaign yields
            // "Contacts : null", "Created By : null" and "#null".
            contactsText = "Contacts : " + contactCount;
            createdByText = "Created By : " + createdBy;
            String idString = null;
            if (id != null) {
                idString = id.toString();
            }
            idText = "#" + idString;
        } else {
            idText = null;
            contactsText = null;
            name = null;
        }
        visibility = View.VISIBLE;
        if ((flags & 6) != 0) {
            if ((flags & 6) != 0) {
                // Only the local copy changes; dirtyFlags was already set to zero above.
                flags |= showPrimary ? 16 : 8;
            }
            if (!showPrimary) {
                visibility = View.GONE;
            }
        }
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(this.idView, idText);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.createdByView, createdByText);
            TextViewBindingAdapter.setText(this.contactsView, contactsText);
        }
        if ((flags & 6) != 0) {
            this.primaryButton.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Setting bit 4 alone refreshes every view, because both masks include it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means values arrive only by assigning the public fields. That sets no
        // dirty bit, so the views change on the next pass that has bits set, such as one after
        // invalidateAll.
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
