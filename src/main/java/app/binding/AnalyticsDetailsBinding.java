/*
 * Renders one AnalyticsDetailsData record into twelve text views, writing "--" wherever a value is
 * null or empty. executeBindings takes the pending dirty bits under the lock, reads the model
 * once, computes an empty flag for each value and then pushes every string to its view.
 * invalidateAll sets the pending bits and asks for a rebind, and hasPendingBindings reports them,
 * so those two calls drive when the next pass runs. The duration value is the one field shown with
 * a "%" suffix. Every view is written in the same pass, so a change to any value redraws them all.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.AnalyticsDetailsData;

import databinding.AnalyticsDetailsViewBinding;

public final class AnalyticsDetailsBinding extends AnalyticsDetailsViewBinding {

    /**
     * Maps each listed view id to an index from 13 to 35. The map is filled once in the static
     * block below and is not changed after that.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    /**
     * Pending-change bits, always accessed under this object's lock. executeBindings takes them
     * and resets them to zero, invalidateAll sets them to 0x2, and hasPendingBindings reports
     * whether any are set.
     */
    public long dirtyFlags;

    static {
        VIEW_INDEX_MAP.put(R.id.direction, 13);
        VIEW_INDEX_MAP.put(R.id.startDateText, 14);
        VIEW_INDEX_MAP.put(R.id.bottomLine, 15);
        VIEW_INDEX_MAP.put(R.id.endDateText, 16);
        VIEW_INDEX_MAP.put(R.id.contactIcon, 17);
        VIEW_INDEX_MAP.put(R.id.startTimeText, 18);
        VIEW_INDEX_MAP.put(R.id.startTimeLayout, 19);
        VIEW_INDEX_MAP.put(R.id.endTimeText, 20);
        VIEW_INDEX_MAP.put(R.id.dispositionIcon, 21);
        VIEW_INDEX_MAP.put(R.id.totalContactsText, 22);
        VIEW_INDEX_MAP.put(R.id.skippedtext, 23);
        VIEW_INDEX_MAP.put(R.id.durationIcon, 24);
        VIEW_INDEX_MAP.put(R.id.answeredCallText, 25);
        VIEW_INDEX_MAP.put(R.id.totalDurationText, 26);
        VIEW_INDEX_MAP.put(R.id.progressIcon, 27);
        VIEW_INDEX_MAP.put(R.id.followupIcon, 28);
        VIEW_INDEX_MAP.put(R.id.imageView1, 29);
        VIEW_INDEX_MAP.put(R.id.notesIcon, 30);
        VIEW_INDEX_MAP.put(R.id.disconnectionIcon, 31);
        VIEW_INDEX_MAP.put(R.id.spincircular, 32);
        VIEW_INDEX_MAP.put(R.id.totalContactsTextData, 33);
        VIEW_INDEX_MAP.put(R.id.spincircular1, 34);
        VIEW_INDEX_MAP.put(R.id.skippedTextData, 35);
    }

    /**
     * Passes the root view, twelve text views and the shimmer layout straight to the superclass
     * constructor, in the same order. executeBindings later writes to the text views through the
     * inherited fields.
     */
    public AnalyticsDetailsBinding(View rootView, TextView answeredCallText, TextView dispositionIcon, TextView dispositionText, TextView disconnectionIcon, TextView disconnectionText, TextView direction, TextView durationIcon, TextView durationText, TextView endDateText, ShimmerFrameLayout endTimeLayout, TextView followupIcon, TextView followupText, TextView notesIcon) {
        super(rootView, answeredCallText, dispositionIcon, dispositionText, disconnectionIcon, disconnectionText, direction, durationIcon, durationText, endDateText, endTimeLayout, followupIcon, followupText, notesIcon);
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared together under the lock. A change that arrives during
        // this pass therefore sets fresh bits and causes another pass, instead of being wiped out
        // when this one finishes.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A single read of the model, so every value in this pass comes from the same object even
        // if the field is replaced meanwhile.
        AnalyticsDetailsData analyticsData = this.analyticsData;
        String notesIconValue = null;
        String disconnectionIconValue = null;
        String directionValue = null;
        String followupTextValue = null;
        String disconnectionTextValue = null;
        String answeredCallTextValue = null;
        String endDateTextValue = null;
        String durationIconValue = null;
        String dispositionIconValue = null;
        String followupIconValue = null;
        String dispositionTextValue = null;
        String durationTextValue = null;
        boolean notesIconEmpty = false;
        boolean disconnectionIconEmpty = false;
        boolean directionEmpty = false;
        boolean followupTextEmpty = false;
        boolean disconnectionTextEmpty = false;
        boolean answeredCallTextEmpty = false;
        boolean endDateTextEmpty = false;
        boolean durationIconEmpty = false;
        boolean dispositionIconEmpty = false;
        boolean followupIconEmpty = false;
        boolean dispositionTextEmpty = false;
        boolean durationTextEmpty = false;

        // The two low bits (0x1 and 0x2) mean "model changed or everything invalidated". When
        // neither is set, the method writes nothing to the views.
        long dirtyFlagsLevel1 = dirtyFlags & 0x3L;
        if (dirtyFlagsLevel1 != 0) {
            // When the model is null, every value stays null. TextUtils.isEmpty(null) is true, so
            // every view then shows "--".
            if (analyticsData != null) {
                notesIconValue = analyticsData.notesIconValue;
                disconnectionIconValue = analyticsData.disconnectionIconValue;
                directionValue = analyticsData.directionValue;
                followupTextValue = analyticsData.followupTextValue;
                disconnectionTextValue = analyticsData.disconnectionTextValue;
                answeredCallTextValue = analyticsData.answeredCallTextValue;
                endDateTextValue = analyticsData.endDateTextValue;
                durationIconValue = analyticsData.durationIconValue;
                dispositionIconValue = analyticsData.dispositionIconValue;
                followupIconValue = analyticsData.followupIconValue;
                dispositionTextValue = analyticsData.dispositionTextValue;
                durationTextValue = analyticsData.durationTextValue;
            }

            notesIconEmpty = TextUtils.isEmpty(notesIconValue);
            disconnectionIconEmpty = TextUtils.isEmpty(disconnectionIconValue);
            directionEmpty = TextUtils.isEmpty(directionValue);
            followupTextEmpty = TextUtils.isEmpty(followupTextValue);
            disconnectionTextEmpty = TextUtils.isEmpty(disconnectionTextValue);
            answeredCallTextEmpty = TextUtils.isEmpty(answeredCallTextValue);
            endDateTextEmpty = TextUtils.isEmpty(endDateTextValue);
            durationIconEmpty = TextUtils.isEmpty(durationIconValue);
            dispositionIconEmpty = TextUtils.isEmpty(dispositionIconValue);
            followupIconEmpty = TextUtils.isEmpty(followupIconValue);
            dispositionTextEmpty = TextUtils.isEmpty(dispositionTextValue);
            durationTextEmpty = TextUtils.isEmpty(durationTextValue);

            if (dirtyFlagsLevel1 != 0) {
                // Each pair of bits records whether one value was empty (higher bit) or present
                // (lower bit). Of these, only 0x100000, meaning the duration value is present, is
                // tested later, when the percentage text is built.
                dirtyFlags |= notesIconEmpty ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= disconnectionIconEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= directionEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= followupTextEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= disconnectionTextEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= answeredCallTextEmpty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= endDateTextEmpty ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= durationIconEmpty ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dispositionIconEmpty ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= followupIconEmpty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dispositionTextEmpty ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= durationTextEmpty ? 0x200000L : 0x100000L;
            }
        }

        // Empty values become "--", so a view never shows blank text. durationTextValue is left
        // out here because it needs the "%" suffix and is handled separately below.
        if ((dirtyFlags & 0x3L) != 0) {
            followupIconValue = followupIconEmpty ? "--" : followupIconValue;
            followupTextValue = followupTextEmpty ? "--" : followupTextValue;
            directionValue = directionEmpty ? "--" : directionValue;
            disconnectionTextValue = disconnectionTextEmpty ? "--" : disconnectionTextValue;
            disconnectionIconValue = disconnectionIconEmpty ? "--" : disconnectionIconValue;
            answeredCallTextValue = answeredCallTextEmpty ? "--" : answeredCallTextValue;
            durationIconValue = durationIconEmpty ? "--" : durationIconValue;
            dispositionIconValue = dispositionIconEmpty ? "--" : dispositionIconValue;
            dispositionTextValue = dispositionTextEmpty ? "--" : dispositionTextValue;
            endDateTextValue = endDateTextEmpty ? "--" : endDateTextValue;
            notesIconValue = notesIconEmpty ? "--" : notesIconValue;
        }

        // the percentage text is only built when the value is not empty
        String durationPercentText = (dirtyFlags & 0x100000L) != 0 ? durationTextValue + "%" : null;
        // Worked example: a duration value of "42" sets 0x100000 and produces "42%". A null or ""
        // value sets 0x200000 instead, so the suffix is skipped and this branch sets "--".
        if ((dirtyFlags & 0x3L) != 0) {
            if (durationTextEmpty) {
                durationPercentText = "--";
            }
        } else {
            // Without a model change the percentage text is dropped. That matches the block below,
            // which skips every view in that case.
            durationPercentText = null;
        }

        // All twelve text views are written together whenever either low bit was set. The shimmer
        // layout passed to the constructor is not touched by this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.answeredCallText, answeredCallTextValue);
            TextViewBindingAdapter.setText(this.dispositionIcon, dispositionIconValue);
            TextViewBindingAdapter.setText(this.dispositionText, dispositionTextValue);
            TextViewBindingAdapter.setText(this.disconnectionIcon, disconnectionIconValue);
            TextViewBindingAdapter.setText(this.disconnectionText, disconnectionTextValue);
            TextViewBindingAdapter.setText(this.direction, directionValue);
            TextViewBindingAdapter.setText(this.durationIcon, durationIconValue);
            TextViewBindingAdapter.setText(this.durationText, durationPercentText);
            TextViewBindingAdapter.setText(this.endDateText, endDateTextValue);
            TextViewBindingAdapter.setText(this.followupIcon, followupIconValue);
            TextViewBindingAdapter.setText(this.followupText, followupTextValue);
            TextViewBindingAdapter.setText(this.notesIcon, notesIconValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll use, so the answer
        // reflects their latest writes.
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the bits. 0x2 falls inside the 0x3 mask, so the next pass
            // rebinds every view. requestRebind is called after the lock is released.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells data binding that the variable id was not handled by this binding.
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, so only invalidateAll and
        // the inherited update paths schedule one.
        return false;
    }
}
