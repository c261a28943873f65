/*
 * Binds a label and value row from a kotlin Pair. item takes precedence over pair whenever item is
 * non-null. The constructor finds the row and its two text views through mapBindings, marks
 * everything stale with bit 2 and asks for a pass. executeBindings copies and clears dirtyFlags
 * under the lock and writes both texts only when mask 3 matches.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

/**
 * Shows a Pair as a label and value row. A null pair blanks both views.
 */
public final class TableRowItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final TextView labelView;

    public final TextView valueView;
    public long dirtyFlags;

    public Pair pair;
    /** The pair under the name the list adapter sets it by; it is shown when set. */
    public Pair item;

    static {
        DEFAULT_ID = 0;
    }

    public TableRowItemBinding(View view) {
        super(null, view, 0);

        // Three slots: slot 0 is the root TableRow, slot 1 the label and slot 2 the value.
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 3, null);
        TextView labelView = (TextView) mapBindings[1];
        this.labelView = labelView;
        TextView valueView = (TextView) mapBindings[2];
        this.valueView = valueView;
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        labelView.setTag(null);
        valueView.setTag(null);
        ((TableRow) mapBindings[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            // Bit 2 passes mask 3, so the first pass writes both texts.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String value;
        String label;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Pair pair2 = this.pair;
        // When both fields are set, item is shown and pair is ignored.
        if (this.item != null) {
            pair2 = this.item;
        }

        if ((flags & 3) == 0 || pair2 == null) {
            label = null;
            value = null;
        } else {
            // Both halves must be Strings or null; any other type makes these casts throw
            // ClassCastException. A null half is written as null, with no "-" substitute.
            label = (String) pair2.getFirst();
            value = (String) pair2.getSecond();
        }
        if ((3 & flags) != 0) {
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
