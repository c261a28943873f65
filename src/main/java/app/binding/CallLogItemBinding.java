/*
 * Binds one call-log card: it turns the public callLog model into contact, summary, time and
 * duration texts and hides the summary when the description is blank. The constructor finds the
 * five views through mapBindings, marks everything stale with bit 2 and asks for a pass.
 * executeBindings copies and clears dirtyFlags under the lock, builds every string from one
 * snapshot of callLog, and writes the views only when mask 3 matches. Inside a pass, the local
 * flags also record bit 4 or bit 8 for whether the name is present, and that choice decides the
 * contact text.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obvezo.salesdialer.models.CallLogModel;

import kotlin.text.StringsKt;

public final class CallLogItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final TextView summaryView;

    public final TextView timeView;

    public final TextView durationView;

    public final TextView contactView;
    /**
     * Bit 2 is set by the constructor and by invalidateAll; mask 3 tests it together with bit 1.
     */
    public long dirtyFlags;

    public CallLogModel callLog;

    static {
        DEFAULT_ID = 0;
    }

    public CallLogItemBinding(View view) {
        super(null, view, 0);

        // Five slots: slot 0 is the root card and slots 1 to 4 are the tagged text views, with
        // none found by id.
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 5, null);

        TextView summaryView = (TextView) mapBindings[2];
        this.summaryView = summaryView;
        TextView timeView = (TextView) mapBindings[4];
        this.timeView = timeView;

        TextView durationView = (TextView) mapBindings[3];
        this.durationView = durationView;
        TextView contactView = (TextView) mapBindings[1];
        this.contactView = contactView;
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        summaryView.setTag(null);
        timeView.setTag(null);
        durationView.setTag(null);
        contactView.setTag(null);
        ((MaterialCardView) mapBindings[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String time;
        String description;
        String name;
        String duration;
        String category;
        String summary;
        boolean nameBlank;
        int visibility;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every string in this pass comes from the same model.
        CallLogModel callLogModel = this.callLog;
        if ((flags & 3) != 0) {
            if (callLogModel != null) {
                time = callLogModel.time;
                description = callLogModel.description;
                name = callLogModel.name;
                duration = callLogModel.duration;
                category = callLogModel.category;
            } else {
                time = null;
                description = null;
                name = null;
                duration = null;
                category = null;
            }
            // A null or blank time shows as "-". The same rule applies to duration and category
            // below.
            if (time == null || StringsKt.isBlank(time)) {
                time = "-";
            }
            // The summary line is hidden when there is no description
            boolean descriptionBlank = description == null || StringsKt.isBlank(description);
            if (descriptionBlank) {
                description = "-";
            }

            // Unlike the other fields, a blank name is not replaced with "-". It switches the
            // contact text to the bare number instead.
            nameBlank = name == null || StringsKt.isBlank(name);

            if (duration == null || StringsKt.isBlank(duration)) {
                duration = "-";
            }
            if (category == null || StringsKt.isBlank(category)) {
                category = "-";
            }
            if ((flags & 3) != 0) {
                flags |= descriptionBlank ? 32 : 16;
            }
            if ((flags & 3) != 0) {
                if (nameBlank) {
                    // Bit 8 means the name is blank and bit 4 means it is present. Either one
                    // satisfies mask 12 below, so the number is read on every pass that writes
                    // views.
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            visibility = descriptionBlank ? View.GONE : View.VISIBLE;
            // Category "Sales" with description "Busy" gives "[Sales] - Busy". A blank category
            // gives "[-] - Busy".
            summary = "[" + category + "] - " + description;
        } else {
            summary = null;
            // These defaults never reach a view, because every setText is gated by the same mask
            // 3, and the bits added above lie outside it.
            nameBlank = false;
            duration = null;
            visibility = View.VISIBLE;
            time = null;
            name = null;
        }
        // With name "X" and number "12", this prefix is "X (" and the result below is "X (12)".
        String prefix = (flags & 4) != 0 ? name + " (" : null;

        String number;
        String nameWithNumber;
        if ((flags & 12) != 0) {
            // A null callLog leaves the number null, so a blank name then writes no contact text.
            number = callLogModel != null ? callLogModel.number : null;
            nameWithNumber = (flags & 4) != 0 ? prefix + number + ")" : null;
        } else {
            number = null;
            nameWithNumber = null;
        }

        // "name (number)" when a name is known, otherwise only the number
        String contactText = (flags & 3) == 0 ? null : (nameBlank ? number : nameWithNumber);

        if ((3 & flags) != 0) {
            TextViewBindingAdapter.setText(this.summaryView, summary);
            this.summaryView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.timeView, time);
            TextViewBindingAdapter.setText(this.durationView, duration);
            TextViewBindingAdapter.setText(this.contactView, contactText);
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
        // Bit 2 alone passes mask 3, so the next pass rewrites all four views.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means the model arrives only by assigning callLog directly, which sets
        // no dirty bit.
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
