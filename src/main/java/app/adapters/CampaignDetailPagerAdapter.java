/*
 * Supplies four fragment pages to a ViewPager2 through the given fragment manager and lifecycle,
 * and builds a new fragment each time a page is requested.
 */
package app.adapters;

import app.dashboard.AllCallsFragment;
import app.dashboard.CampaignsFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.SettingsFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class CampaignDetailPagerAdapter extends FragmentStateAdapter {
    public CampaignDetailPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Must stay equal to the number of cases in createFragment.
        return 4;
    }

    @Override
    public final Fragment createFragment(int position) {
      return switch (position) {
        case 0 -> new DashboardFragment();
        case 1 -> new CampaignsFragment();
        case 2 -> new AllCallsFragment();
        case 3 -> new SettingsFragment();
          // Positions outside 0 to 3 fall back to a new DashboardFragment instead of throwing.
          default -> new DashboardFragment();
      };
    }
}
