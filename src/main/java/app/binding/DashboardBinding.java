/*
 * Fills the dashboard's seven statistic texts from a dashboard data object, using the same
 * dirty-bit scheme as the other data bindings here. The constructor fills a 25-slot view array,
 * hands the chart, texts, toolbar, shimmer and refresh layout to the superclass and schedules a
 * first bind. executeBindings takes and clears the pending bits under the lock, then reads seven
 * string fields. Each null or empty value becomes "--", and a non-empty success index gets a "%"
 * suffix.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.obvezo.salesdialer.models.DashboardData;
import com.obvezo.salesdialer.R;

import androidx.databinding.ViewDataBinding;


public final class DashboardBinding extends FragmentDashboardBinding {

    /**
     * Slots 8 to 24 are for views found by id. Slot 0 is the root and 1 to 7 are the seven
     * statistic texts, which carry binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Any bit in mask 3 requests a rebind; the constructor and invalidateAll store 2. Every read
     * and write of this field happens under this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboardToolbar, 8);
        sViewsWithIds.put(R.id.dashboardRefresh, 9);
        sViewsWithIds.put(R.id.dashboardShimmer, 10);
        sViewsWithIds.put(R.id.dashboardSuccessLabel, 11);
        sViewsWithIds.put(R.id.dashboardDivider1, 12);
        sViewsWithIds.put(R.id.dashboardCampaignsLabel, 13);
        sViewsWithIds.put(R.id.dashboardDivider2, 14);
        sViewsWithIds.put(R.id.dashboardContactsLabel, 15);
        sViewsWithIds.put(R.id.dashboardDivider3, 16);
        sViewsWithIds.put(R.id.dashboardAnsweredLabel, 17);
        sViewsWithIds.put(R.id.dashboardDivider4, 18);
        sViewsWithIds.put(R.id.dashboardMinutesLabel, 19);
        sViewsWithIds.put(R.id.dashboardDivider5, 20);
        sViewsWithIds.put(R.id.dashboardDialedLabel, 21);
        sViewsWithIds.put(R.id.dashboardDivider6, 22);
        sViewsWithIds.put(R.id.dashboardVoicemailLabel, 23);
        sViewsWithIds.put(R.id.dashboardChart, 24);
    }

    public DashboardBinding(View v) {
        // 25 slots cover the highest mapped index, 24, which holds the chart.
        this(v, ViewDataBinding.mapBindings(v, 25, sViewsWithIds));
    }

    private DashboardBinding(View v, Object[] map) {
        // Order follows the superclass constructor's parameters: chart, the seven statistic texts
        // by their slots, toolbar, shimmer and refresh layout. A cast that does not match the
        // layout throws ClassCastException.
        super(v, (LineChart) map[24], (TextView) map[4], (TextView) map[2], (TextView) map[3], (TextView) map[6],
                (TextView) map[5], (TextView) map[1], (TextView) map[7], (MaterialToolbar) map[8],
                (ShimmerFrameLayout) map[10], (SwipeRefreshLayout) map[9]);
        // views that are only checked for their type
        TextView answeredLabel = (TextView) map[17];
        TextView campaignsLabel = (TextView) map[13];
        TextView contactsLabel = (TextView) map[15];
        TextView dialedLabel = (TextView) map[21];
        TextView minutesLabel = (TextView) map[19];
        TextView successLabel = (TextView) map[11];
        TextView voicemailLabel = (TextView) map[23];
        View divider1 = (View) map[12];
        View divider2 = (View) map[14];
        View divider3 = (View) map[16];
        View divider4 = (View) map[18];
        View divider5 = (View) map[20];
        View divider6 = (View) map[22];

        // Clears each statistic text's and the root's binding tag, which mapBindings used to find
        // them.
        this.answeredCallsText.setTag(null);
        this.campaignsText.setTag(null);
        this.contactsCalledText.setTag(null);
        this.dialedCallsText.setTag(null);
        this.outboundMinutesText.setTag(null);
        this.successIndexText.setTag(null);
        this.voicemailDropsText.setTag(null);
        ((ConstraintLayout) map[0]).setTag(null);
        this.setRootTag(v);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps any change flagged during this pass
            // for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardData data = this.dashboardData;
        long modelFlags = flags & 3L;
        String voicemailDrops;
        String successIndex;
        String campaigns;
        String outboundMinutes;
        String answeredCalls;
        String contactsCalled;
        String dialedCalls;
        boolean voicemailDropsEmpty;
        boolean successIndexEmpty;
        boolean campaignsEmpty;
        boolean outboundMinutesEmpty;
        boolean answeredCallsEmpty;
        boolean contactsCalledEmpty;
        boolean dialedCallsEmpty;
        // A null data object makes all seven values null, so each text shows "--".
        if (modelFlags != 0L) {
            if (data != null) {
                voicemailDrops = data.voicemailDrops;
                successIndex = data.successIndex;
                campaigns = data.campaigns;
                outboundMinutes = data.outboundMinutes;
                answeredCalls = data.answeredCalls;
                contactsCalled = data.contactsCalled;
                dialedCalls = data.dialedCalls;
            } else {
                dialedCalls = null;
                contactsCalled = null;
                answeredCalls = null;
                voicemailDrops = null;
                successIndex = null;
                campaigns = null;
                outboundMinutes = null;
            }
            // TextUtils.isEmpty is true only for null or zero length, so a value such as " " is
            // shown as it is rather than replaced.
            voicemailDropsEmpty = TextUtils.isEmpty(voicemailDrops);
            successIndexEmpty = TextUtils.isEmpty(successIndex);
            campaignsEmpty = TextUtils.isEmpty(campaigns);
            outboundMinutesEmpty = TextUtils.isEmpty(outboundMinutes);
            answeredCallsEmpty = TextUtils.isEmpty(answeredCalls);
            contactsCalledEmpty = TextUtils.isEmpty(contactsCalled);
            dialedCallsEmpty = TextUtils.isEmpty(dialedCalls);
            // Each value sets one of a pair of local bits, the higher one when empty: voicemail
            // 0x8000/0x4000, success index 0x80/0x40, campaigns 0x20/0x10, minutes 0x200/0x100,
            // answered 0x2000/0x1000, contacts 0x800/0x400, dialed 8/4. Later code reads only
            // 0x40.
            if (modelFlags != 0L) {
                flags |= voicemailDropsEmpty ? 32768L : 16384L;
            }
            if ((flags & 3L) != 0L) {
                if (successIndexEmpty) {
                    flags |= 0x80L;
                } else {
                    flags |= 0x40L;
                }
            }
            if ((flags & 3L) != 0L) {
                flags |= campaignsEmpty ? 32L : 16L;
            }
            if ((flags & 3L) != 0L) {
                flags |= outboundMinutesEmpty ? 512L : 256L;
            }
            if ((flags & 3L) != 0L) {
                flags |= answeredCallsEmpty ? 8192L : 4096L;
            }
            if ((flags & 3L) != 0L) {
                flags |= contactsCalledEmpty ? 2048L : 1024L;
            }
            if ((flags & 3L) != 0L) {
                flags |= dialedCallsEmpty ? 8L : 4L;
            }
        } else {
            voicemailDropsEmpty = false;
            successIndexEmpty = false;
            campaignsEmpty = false;
            outboundMinutesEmpty = false;
            answeredCallsEmpty = false;
            contactsCalledEmpty = false;
            dialedCallsEmpty = false;
            dialedCalls = null;
            contactsCalled = null;
            answeredCalls = null;
            voicemailDrops = null;
            successIndex = null;
            campaigns = null;
            outboundMinutes = null;
        }
        // When the model bits are set, each empty value is replaced by "--". Otherwise all values
        // are nulled and no view is written.
        long bindFlags = 3L & flags;
        if (bindFlags != 0L) {
            if (dialedCallsEmpty) {
                dialedCalls = "--";
            }
            if (campaignsEmpty) {
                campaigns = "--";
            }
            if (outboundMinutesEmpty) {
                outboundMinutes = "--";
            }
            if (contactsCalledEmpty) {
                contactsCalled = "--";
            }
            if (answeredCallsEmpty) {
                answeredCalls = "--";
            }
            if (voicemailDropsEmpty) {
                voicemailDrops = "--";
            }
        } else {
            dialedCalls = null;
            contactsCalled = null;
            answeredCalls = null;
            voicemailDrops = null;
            campaigns = null;
            outboundMinutes = null;
        }
        // A non-empty success index gets a percent sign, so "72" becomes "72%". An empty one never
        // reaches the concatenation and shows "--" below.
        String successIndexDisplay = (flags & 0x40L) != 0L ? successIndex + "%" : null;
        if (bindFlags != 0L) {
            if (successIndexEmpty) {
                successIndexDisplay = "--";
            }
        } else {
            successIndexDisplay = null;
        }
        if (bindFlags != 0L) {
            // All seven texts are written on every pass with model bits, whether or not their
            // value changed.
            TextViewBindingAdapter.setText(this.answeredCallsText, answeredCalls);
            TextViewBindingAdapter.setText(this.campaignsText, campaigns);
            TextViewBindingAdapter.setText(this.contactsCalledText, contactsCalled);
            TextViewBindingAdapter.setText(this.dialedCallsText, dialedCalls);
            TextViewBindingAdapter.setText(this.outboundMinutesText, outboundMinutes);
            TextViewBindingAdapter.setText(this.successIndexText, successIndexDisplay);
            TextViewBindingAdapter.setText(this.voicemailDropsText, voicemailDrops);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 2 stored by the constructor and
            // invalidateAll, until a pass clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the model bit makes the next pass rewrite all seven texts; requestRebind
            // schedules it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
