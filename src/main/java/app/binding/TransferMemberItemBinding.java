/*
 * Binds one transfer-team row: it writes a member's name and number onto two text views it
 * receives from its caller, along with the transfer button. teamMember takes precedence over
 * member whenever teamMember is non-null. executeBindings copies and clears dirtyFlags under the
 * lock and writes both texts only when mask 3 matches. The constructor neither marks anything
 * stale nor asks for a pass, so the views keep their inflated text until a pass runs with dirty
 * bits, such as one after invalidateAll.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvezo.salesdialer.models.TransferCallTeamMember;
import com.obvezo.salesdialer.R;

public final class TransferMemberItemBinding extends TransferMemberBaseBinding {

    // View ids without binding expressions, mapped to their binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at 0; invalidateAll sets bit 2, which passes mask 3.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.transferButton, 3);
    }

    public TransferMemberItemBinding(View view, ImageButton button, TextView nameView, TextView numberView) {
        super(view, button, nameView, numberView);
    }

    @Override
    public final void executeBindings() {
        String number;
        String name;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransferCallTeamMember transferCallTeamMember = this.member;
        if (this.teamMember != null) {
            // When both fields are set, teamMember is shown and member is ignored.
            transferCallTeamMember = this.teamMember;
        }
        // A null member writes null to both views, with no "-" substitute.
        if ((flags & 3) == 0 || transferCallTeamMember == null) {
            number = null;
            name = null;
        } else {
            number = transferCallTeamMember.number;
            name = transferCallTeamMember.name;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.numberView, number);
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
            // Bit 2 alone passes mask 3, so the next pass rewrites the name and number.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means the member arrives only by assigning member or teamMember
        // directly, which sets no dirty bit.
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
