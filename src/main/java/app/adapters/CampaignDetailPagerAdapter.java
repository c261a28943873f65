package app.adapters;

import app.dashboard.AllCallsFragment;
import app.dashboard.CampaignsFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.SettingsFragment;

import T0.e_2;
import androidx.lifecycle.t_2;
import p0.J_2;
import p0.u_2;

public final class CampaignDetailPagerAdapter extends e_2 {
    public CampaignDetailPagerAdapter(J_2 fragmentManager, t_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int a() {
        // Must stay equal to the number of cases in n.
        return 4;
    }

    @Override
    public final u_2 n(int position) {
      // Builds a new fragment on each call. An out-of-range position falls back to
      // DashboardFragment instead of throwing.
      return switch (position) {
        case 0 -> new DashboardFragment();
        case 1 -> new CampaignsFragment();
        case 2 -> new AllCallsFragment();
        case 3 -> new SettingsFragment();
          default -> new DashboardFragment();
      };
    }
}
