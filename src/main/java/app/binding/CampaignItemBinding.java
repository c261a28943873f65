/*
 * Binds one campaign card: it writes the id, name, pending count, contacts and assignee texts from
 * the public campaign field, hides the pending count when it is "0", and shows the assignee line
 * from showAssignee or expanded. The constructor finds nine views through mapBindings, three of
 * them by id, and passes them to CampaignBaseBinding in that class's parameter order.
 * executeBindings copies and clears dirtyFlags under the lock. It writes the texts when mask 5
 * matches and the assignee visibility when mask 6 matches; bit 4, from the constructor and
 * invalidateAll, satisfies both.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvezo.salesdialer.models.CampaignData;
import com.obvezo.salesdialer.R;


public final class CampaignItemBinding extends CampaignBaseBinding {

    // View ids without binding expressions, mapped to their binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bit 4 means everything is stale. Mask 5 tests it together with bit 1 for the texts, and mask
     * 6 tests it together with bit 2 for the assignee visibility.
     */
    public long dirtyFlags;

    static {
        // The badge, the options button and the action button carry no binding tag. They are found
        // by id into slots 6, 7 and 8.
        VIEWS_WITH_IDS.put(R.id.campaignStatusBadge, 6);
        VIEWS_WITH_IDS.put(R.id.campaignOptionsButton, 7);
        VIEWS_WITH_IDS.put(R.id.campaignActionButton, 8);
    }

    public CampaignItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, VIEWS_WITH_IDS));
    }

    private CampaignItemBinding(View view, Object[] mapBindings) {
        // The slots map as follows: 5 is the assignee, 7 the options button, 3 the id, 1 the name,
        // 6 the badge (headerView and statusLabel), 2 the pending count, 4 the contacts and 8 the
        // action button.
        super(view,
                (TextView) mapBindings[5],
                (ImageButton) mapBindings[7],
                (TextView) mapBindings[3],
                (TextView) mapBindings[1],
                (TextView) mapBindings[6],
                (TextView) mapBindings[2],
                (TextView) mapBindings[4],
                (MaterialButton) mapBindings[8]);
        this.dirtyFlags = -1L;

        MaterialCardView materialCardView = (MaterialCardView) mapBindings[0];
        // Clears the binding tags on the root and the five tagged text views.
        this.assignedToView.setTag(null);
        this.idView.setTag(null);
        this.nameView.setTag(null);
        this.pendingCountView.setTag(null);
        materialCardView.setTag(null);
        this.contactsView.setTag(null);

        setRootTag(view);
        synchronized (this) {
            // Bit 4 is in both mask 5 and mask 6, so the first pass writes everything.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String pendingCount;
        String contactsText;
        String assignedToText;
        String idText;
        int pendingVisibility;
        int assigneeVisibility;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CampaignData campaignData = this.campaign;
        boolean showAssignee = this.showAssignee;
        // The assignee line shows if either flag is true. For example, showAssignee false and
        // expanded true gives VISIBLE.
        showAssignee |= this.expanded;
        String name = null;

        if ((flags & 5) != 0) {
            String contactCount;
            String assignedTo;
            Integer id;
            if (campaignData != null) {
                name = campaignData.name;
                contactCount = campaignData.contactCount;
                pendingCount = campaignData.pendingCount;
                assignedTo = campaignData.assignedTo;
                id = campaignData.id;
            } else {
                id = null;
                assignedTo = null;
                contactCount = null;
                pendingCount = null;
            }
            // String concatenation writes "null" for a missing value, so a null campaign gives
            // "Contacts: null", "Assigned to: null" and "#null".
            contactsText = "Contacts: " + contactCount;

            assignedToText = "Assigned to: " + assignedTo;

            // The pending count is hidden when it is "0"
            boolean isZero;
            if (pendingCount != null) {
                // The match is exact: "0" hides the count, while "00", " 0" and null all leave it
                // visible.
                isZero = pendingCount.equals("0");
            } else {
                isZero = false;
            }
            if ((flags & 5) != 0) {
                flags |= isZero ? 64 : 32;
            }
            String idString = null;
            if (id != null) {
                idString = id.toString();
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            pendingVisibility = isZero ? 8 : 0;
            idText = "#" + idString;
        } else {
            idText = null;
            assignedToText = null;
            contactsText = null;
            pendingCount = null;
            pendingVisibility = 0;
        }
        if ((flags & 6) != 0) {
            if ((flags & 6) != 0) {
                // Only the local copy changes; dirtyFlags was already set to zero above.
                flags |= showAssignee ? 16 : 8;
            }
            // With showAssignee false and expanded false the value is 8, so the assignee line is
            // gone.
            assigneeVisibility = showAssignee ? 0 : 8;
        } else {
            assigneeVisibility = 0;
        }
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(this.assignedToView, assignedToText);
            TextViewBindingAdapter.setText(this.idView, idText);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.pendingCountView, pendingCount);
            this.pendingCountView.setVisibility(pendingVisibility);
            TextViewBindingAdapter.setText(this.contactsView, contactsText);
        }
        if ((flags & 6) != 0) {
            this.assignedToView.setVisibility(assigneeVisibility);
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
        // Returning false means values arrive only by assigning campaign, showAssignee or expanded
        // directly, which sets no dirty bit.
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
