/*
 * Wraps the campaigns screen's layout so callers reach its toolbar, the date range banner with its
 * text and clear button, and the tab strip with its pager. bind resolves seven ids in order and
 * throws with the resource name of the first one absent; the app bar is checked but not kept. The
 * constructor stores the banner twice, under dateRangeLayout and overlayLayout. Both names
 * therefore refer to the same view, and a change made through one shows through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the campaigns screen (fragment_campaigns): toolbar, date range banner and the Remaining/Completed tabs.
 */
public final class CampaignsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    /**
     * Holds the view found under the clearDateRangeButton id.
     */
    public final ImageButton actionButton;
    public final TextView dateRangeText;
    public final RelativeLayout dateRangeLayout;
    /** The date range banner, under the name the banner's clear button uses. */
    public final RelativeLayout overlayLayout;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    /**
     * The banner parameter fills both banner fields, so the constructor takes seven views for
     * eight fields.
     */
    public CampaignsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, ImageButton actionButton, TextView dateRangeText, RelativeLayout dateRangeLayout, TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.dateRangeText = dateRangeText;
        this.dateRangeLayout = dateRangeLayout;
        this.overlayLayout = dateRangeLayout;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CampaignsBinding inflate(LayoutInflater inflater) {
        // Inflates detached with a null parent; the root's XML layout parameters are then not
        // applied.
        return inflate(inflater, null, false);
    }

    public static CampaignsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the manual addView below is the only attach step; with
        // attachToParent true, a null parent cannot be added to.
        View root = inflater.inflate(R.layout.fragment_campaigns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static CampaignsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.campaignsAppBar;
            // Required for bind to succeed but not stored, so its only effect is the check.
            AppBarLayout campaignsAppBar = ViewBindings.findChildViewById(rootView, id);
            if (campaignsAppBar == null) {
                break missingId;
            }
            id = R.id.campaignsToolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.clearDateRangeButton;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.dateRangeText;
            TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeText == null) {
                break missingId;
            }
            id = R.id.dateRangeLayout;
            RelativeLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeLayout == null) {
                break missingId;
            }
            id = R.id.campaignsTabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.campaignsViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast needs the inflated root to be a CoordinatorLayout; any other root type
            // fails with a ClassCastException rather than the missing-view message.
            return new CampaignsBinding((CoordinatorLayout) rootView, toolbar, actionButton, dateRangeText, dateRangeLayout, tabs, viewPager);
        }
        // Reached only by a break, with id holding the lookup that returned null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
