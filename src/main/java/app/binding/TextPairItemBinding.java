/*
 * Binds a label and value from a kotlin Pair onto two views it receives from its caller. item
 * takes precedence over pair whenever item is non-null. executeBindings copies and clears
 * dirtyFlags under the lock and writes both texts only when mask 3 matches. The constructor
 * neither marks anything stale nor asks for a pass, so the views keep their inflated text until a
 * pass runs with dirty bits, such as one after invalidateAll.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import kotlin.Pair;

import kotlin.text.StringsKt;
import com.obvezo.salesdialer.R;

/**
 * Shows a Pair as a label and value, writing "-" for any null or blank half.
 */
public final class TextPairItemBinding extends TextPairBaseBinding {

    // View ids without binding expressions, mapped to their binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at 0; invalidateAll sets bit 2, which passes mask 3.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.contactDetailBarrier, 3);
        VIEWS_WITH_IDS.put(R.id.contactDetailDivider, 4);
    }

    public TextPairItemBinding(View view, TextView labelView, TextView valueView) {
        super(view, labelView, valueView);
    }

    @Override
    public final void executeBindings() {
        String value;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Pair pair2 = this.pair;
        if (this.item != null) {
            // When both fields are set, item is shown and pair is ignored.
            pair2 = this.item;
        }
        String label = null;
        if ((flags & 3) != 0) {
            if (pair2 != null) {
                // Both halves must be Strings or null; any other type makes these casts throw
                // ClassCastException.
                label = (String) pair2.getFirst();
                value = (String) pair2.getSecond();
            } else {
                value = null;
            }
            // For example, the pair ("Email", " ") shows "Email" and "-", and a null pair shows
            // "-" twice.
            if (label == null || StringsKt.isBlank(label)) {
                label = "-";
            }
            if (value == null || StringsKt.isBlank(value)) {
                value = "-";
            }
        } else {
            value = null;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
            TextViewBindingAdapter.setText(this.valueView, value);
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
            // Bit 2 alone passes mask 3, so the next pass rewrites both texts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means the pair arrives only by assigning pair or item directly, which
        // sets no dirty bit.
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
