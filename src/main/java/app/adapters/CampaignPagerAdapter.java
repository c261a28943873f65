package app.adapters;

import app.dashboard.CompletedCampaignsFragment;
import app.dashboard.RemainingCampaignsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import T0.e_2;
import p0.u_2;

public final class CampaignPagerAdapter extends e_2 {
  public final LinkedHashMap tabs = new LinkedHashMap<>();

  /**
   * Fragments are created once here. n returns these same instances in insertion order:
   * "Remaining" at 0, "Completed" at 1.
   */
  public CampaignPagerAdapter(j.g_2 context) {
    super(context.l(), context.u);
    tabs.put("Remaining", new RemainingCampaignsFragment());
    tabs.put("Completed", new CompletedCampaignsFragment());
  }

  @Override
  public final u_2 n(int position) {
    // Any position other than 0 or 1 throws IndexOutOfBoundsException.
    Collection fragmentList = tabs.values();
    return (u_2) new ArrayList<>(fragmentList).get(position);
  }

  @Override
  public final int a() {
    return tabs.size();
  }
}
