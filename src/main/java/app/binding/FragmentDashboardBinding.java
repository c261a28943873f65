/*
 * Holds the dashboard screen's views as a data-binding class. inflate delegates to
 * DataBindingUtil, which creates the generated subclass for the layout, and the constructor stores
 * each view that subclass passes in. dashboardData is the bound variable. progressIndicator gives
 * callers one call that starts the shimmer over the metrics.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.DashboardData;

/**
 * Data binding of the dashboard (fragment_dashboard): the seven metric texts, the chart, the
 * toolbar, the shimmer and the pull-to-refresh. DashboardBinding fills the texts from dashboardData.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
    public final LineChart chart;
    public final TextView answeredCallsText;
    public final TextView campaignsText;
    public final TextView contactsCalledText;
    public final TextView dialedCallsText;
    public final TextView outboundMinutesText;
    public final TextView successIndexText;
    public final TextView voicemailDropsText;
    public final MaterialToolbar toolbar;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwipeRefreshLayout refreshLayout;
    public DashboardData dashboardData;
    /** The metrics' loading placeholder: the shimmer over the seven texts. */
    public final LoadingIndicator progressIndicator = new LoadingIndicator();

    protected FragmentDashboardBinding(View root, LineChart chart, TextView answeredCallsText, TextView campaignsText,
            TextView contactsCalledText, TextView dialedCallsText, TextView outboundMinutesText, TextView successIndexText,
            TextView voicemailDropsText, MaterialToolbar toolbar, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout refreshLayout) {
        // super receives no binding component and a zero count of local fields, so this class
        // itself tracks no observable fields.
        super(null, root, 0);
        this.chart = chart;
        this.answeredCallsText = answeredCallsText;
        this.campaignsText = campaignsText;
        this.contactsCalledText = contactsCalledText;
        this.dialedCallsText = dialedCallsText;
        this.outboundMinutesText = outboundMinutesText;
        this.successIndexText = successIndexText;
        this.voicemailDropsText = voicemailDropsText;
        this.toolbar = toolbar;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the view bindings, attaching to the parent is left to DataBindingUtil, which
        // returns the generated subclass for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, parent, attachToParent);
    }

    /** Starts the shimmer while the stats load; the stats reply hides it again. */
    public final class LoadingIndicator {
        public void show() {
            // The inner class reads shimmerLayout only at call time, so creating progressIndicator
            // in a field initializer, before the constructor stores shimmerLayout, is harmless;
            // passing true also starts the shimmer animation.
            shimmerLayout.showShimmer(true);
        }
    }
}
