/*
 * Serves two ViewPager2 pages, remaining and completed campaigns, from fragments that the
 * constructor creates once and keeps in insertion order.
 */
package app.adapters;

import app.dashboard.CompletedCampaignsFragment;
import app.dashboard.RemainingCampaignsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class CampaignPagerAdapter extends FragmentStateAdapter {
  /**
   * A LinkedHashMap keeps insertion order, so position 0 is Remaining and 1 is Completed. The keys
   * are never read when pages are built.
   */
  public final LinkedHashMap tabs = new LinkedHashMap<>();

  public CampaignPagerAdapter(FragmentActivity context) {
    super(context.getSupportFragmentManager(), context.getLifecycle());
    tabs.put("Remaining", new RemainingCampaignsFragment());
    tabs.put("Completed", new CompletedCampaignsFragment());
  }

  @Override
  public final Fragment createFragment(int position) {
    Collection fragmentList = tabs.values();
    // Returns the stored instance, so repeated calls for one position give back the same fragment.
    return (Fragment) new ArrayList<>(fragmentList).get(position);
  }

  @Override
  public final int getItemCount() {
    return tabs.size();
  }
}
