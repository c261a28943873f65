package app.adapters;

import app.quaronia.ui.CampaignListFragment;
import app.quaronia.ui.ContactDetailsFragment;
import app.quaronia.ui.ContactFormFragment;
import app.quaronia.ui.ContactListFragment;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import T0.e_2;
import p0.u_2;

public final class DialerPagerAdapter extends e_2 {
   public final LinkedHashMap<String, u_2> tabs;

   /**
    * Insertion order of tabs fixes page order: "Up Next" is position 0 and "Contact Details" is 3.
    */
   public DialerPagerAdapter(DialerActivity context) {
      super(context.l(), context.u);
      this.tabs = new LinkedHashMap<>();
      LinkedHashMap<String, u_2> tabMap = this.tabs;
      tabMap.put("Up Next", (new ContactListFragment()));
      tabMap.put("Scripts", (new ContactDetailsFragment()));
      tabMap.put("Notes", (new ContactFormFragment()));
      tabMap.put("Contact Details", (new CampaignListFragment()));
   }

   @Override
   public final u_2 n(int position) {
      // Returns the same fragment instance built in the constructor on every call. A position
      // outside 0 to 3 throws IndexOutOfBoundsException.
      Collection<u_2> fragments = this.tabs.values();
      return new ArrayList<>(fragments).get(position);
   }

   @Override
   public final int a() {
      return this.tabs.size();
   }
}
