/*
 * Gives the analytics holder screen typed access to its views. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, then passes the root to bind. bind
 * looks up the six required children in a fixed order. It either returns one immutable instance
 * holding them with the root, or throws when one is absent.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the campaign analytics holder (fragment_analytics_holder): campaign name, date range and the tabs.
 */
public final class AnalyticsHolderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView campaignName;
    /**
     * Filled from the analyticsClearDateButton view, not from a view with a back-button id.
     */
    public final ImageButton backButton;
    public final TextView dateRangeText;
    /**
     * A ConstraintLayout Group: setting its visibility applies to all the views it references.
     */
    public final Group dateRangeGroup;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public AnalyticsHolderBinding(ConstraintLayout rootView, TextView campaignName, ImageButton backButton, TextView dateRangeText, Group dateRangeGroup, TabLayout tabs, ViewPager2 pager) {
        this.rootView = rootView;
        this.campaignName = campaignName;
        this.backButton = backButton;
        this.dateRangeText = dateRangeText;
        this.dateRangeGroup = dateRangeGroup;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AnalyticsHolderBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static AnalyticsHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the layout's root rather than the parent;
        // attaching happens just below.
        View root = inflater.inflate(R.layout.fragment_analytics_holder, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static AnalyticsHolderBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.analyticsCampaignName;
            TextView campaignName = ViewBindings.findChildViewById(rootView, id);
            if (campaignName == null) {
                break missingId;
            }
            id = R.id.analyticsClearDateButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.analyticsDateRangeText;
            TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeText == null) {
                break missingId;
            }
            id = R.id.analyticsDateRangeGroup;
            Group dateRangeGroup = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeGroup == null) {
                break missingId;
            }
            id = R.id.analyticsTabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.analyticsViewPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // Reached only when every lookup found its view; the cast assumes the root element is
            // a ConstraintLayout.
            return new AnalyticsHolderBinding((ConstraintLayout) rootView, campaignName, backButton, dateRangeText, dateRangeGroup, tabs, pager);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
