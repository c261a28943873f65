/*
 * Serves the dialer screen's four ViewPager2 pages from fragments that the constructor creates
 * once, ordered by when they were added to tabs.
 */
package app.adapters;

import app.quaronia.ui.CampaignListFragment;
import app.quaronia.ui.ContactDetailsFragment;
import app.quaronia.ui.ContactFormFragment;
import app.quaronia.ui.ContactListFragment;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class DialerPagerAdapter extends FragmentStateAdapter {
   public final LinkedHashMap<String, Fragment> tabs;

   public DialerPagerAdapter(DialerActivity context) {
      super(context.getSupportFragmentManager(), context.getLifecycle());
      this.tabs = new LinkedHashMap<>();
      // Insertion order sets the page order: Up Next is 0, Scripts is 1, Notes is 2 and Contact
      // Details is 3.
      this.tabs.put("Up Next", (new ContactListFragment()));
      this.tabs.put("Scripts", (new ContactDetailsFragment()));
      this.tabs.put("Notes", (new ContactFormFragment()));
      this.tabs.put("Contact Details", (new CampaignListFragment()));
   }

   @Override
   public final Fragment createFragment(int position) {
      Collection<Fragment> fragments = this.tabs.values();
      // Returns the stored instance for the position. A position of 4 or more throws
      // IndexOutOfBoundsException from ArrayList.get.
      return new ArrayList<>(fragments).get(position);
   }

   @Override
   public final int getItemCount() {
      return this.tabs.size();
   }
}
