/*
 * Binds one call-script card: it shows the script's title and its text with trailing whitespace
 * removed. The constructor finds the title and content views through mapBindings, marks everything
 * stale with bit 2 and asks for a pass. executeBindings copies and clears dirtyFlags under the
 * lock, reads callScript once, and writes both views only when mask 3 matches.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obvezo.salesdialer.models.CallScriptData;

public final class CallScriptItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final TextView titleView;

    public final TextView contentView;
    public long dirtyFlags;

    public CallScriptData callScript;

    static {
        DEFAULT_ID = 0;
    }

    public CallScriptItemBinding(View view) {
        super(null, view, 0);

        // Three slots: slot 0 is the root card, slot 1 the title and slot 2 the content.
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 3, null);
        TextView titleView = (TextView) mapBindings[1];
        this.titleView = titleView;
        TextView contentView = (TextView) mapBindings[2];
        this.contentView = contentView;
        this.dirtyFlags = -1L;

        MaterialCardView materialCardView = (MaterialCardView) mapBindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        materialCardView.setTag(null);
        titleView.setTag(null);
        contentView.setTag(null);

        setRootTag(view);
        synchronized (this) {
            // Bit 2 passes mask 3, so the first pass writes both views.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String trimmedContent;

        String title;
        String content;
        long flags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a bit set while this pass runs
            // stays for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CallScriptData callScriptData = this.callScript;
        if ((flags & 3) != 0) {
            if (callScriptData != null) {
                content = callScriptData.scriptText;
                title = callScriptData.title;
            } else {
                // A null callScript shows neither a title nor any content.
                title = null;
                content = null;
            }
            trimmedContent = null;
            if (content != null) {
                // Drop trailing whitespace
                int length = content.length();
                // The loop walks back one code point at a time, so a surrogate pair counts as one
                // character. For example, "Call now \n" keeps 8 chars and becomes "Call now". Text
                // that is all whitespace ends at length 0 and becomes "".
                while (length > 0) {
                    int codePointBefore = Character.codePointBefore(content, length);
                    if (!Character.isWhitespace(codePointBefore)) {
                        break;
                    }
                    length -= Character.charCount(codePointBefore);
                }
                // Only the end is trimmed. Leading whitespace and inner blank lines stay as they
                // are.
                trimmedContent = content.substring(0, length);
            }
        } else {
            trimmedContent = null;
            title = null;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.contentView, trimmedContent);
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
            // Bit 2 alone passes mask 3, so the next pass rewrites the title and content.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means the model arrives only by assigning callScript directly, which
        // sets no dirty bit.
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
