/*
 * Serves three analytics tabs to a ViewPager2, each fragment getting the campaign token as its
 * "key_campaign_token" argument. The fragments are made once in the constructor and handed out by
 * position.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.campaignanalytics.AnalyticsCallLogsFragment;
import app.campaignanalytics.AnalyticsDetailsFragment;
import app.campaignanalytics.AnalyticsReattemptLogsFragment;

import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

public final class CallPagerAdapter extends FragmentStateAdapter {
    public final String campaignToken;
    /**
     * Insertion order fixes the tab order: position 0 is Details, 1 is Reattempt Logs and 2 is
     * Call Logs.
     */
    public final LinkedHashMap<String, Fragment> fragments;

    public CallPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String campaignToken) {
        super(fragmentManager, lifecycle);
        this.campaignToken = campaignToken;
        this.fragments = new LinkedHashMap<>();
        this.fragments.put("Details", new AnalyticsDetailsFragment());
        this.fragments.put("Reattempt Logs", new AnalyticsReattemptLogsFragment());
        this.fragments.put("Call Logs", new AnalyticsCallLogsFragment());
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        Collection values = this.fragments.values();
        // Returns the instance stored in the map, so asking twice for one position gives the same
        // fragment with a fresh argument bundle. A position of 3 or more throws.
        Fragment fragment = (Fragment) CollectionsKt.toList(values).get(position);
        Bundle bundle = new Bundle();
        bundle.putString("key_campaign_token", this.campaignToken);
        fragment.setArguments(bundle);
        return fragment;
    }
}
