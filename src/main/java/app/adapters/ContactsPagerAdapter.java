package app.adapters;

import android.os.Bundle;

import app.calls.CampaignContactListFragment;
import app.calls.CampaignContactsHolderFragment;

import T0.e_2;
import p0.u_2;

public final class ContactsPagerAdapter extends e_2 {
   public final String campaignToken;
   public final String[] tabTitles;

   public ContactsPagerAdapter(CampaignContactsHolderFragment context, String campaignToken) {
      super(context.h(), context.g0);
      this.campaignToken = campaignToken;
      this.tabTitles = new String[]{"Contacts", "DNCA", "Invalid"};
   }

   /**
    * Each call builds a new fragment and bundle carrying the campaign token. Position 1 maps to
    * list type 2, position 2 to type 3, and 0 or any other position to type 0.
    */
   @Override
   public final u_2 n(int position) {
      Bundle bundle = new Bundle();
      bundle.putString("CAMPAIGN_TOKEN", this.campaignToken);
      switch (position) {
         default -> {
            u_2 fragment = (new CampaignContactListFragment());
            bundle.putInt("CONTACT_LIST_TYPE", 0);
            fragment.O(bundle);
            return fragment;
         }
         case 1 -> {
            u_2 fragment = (new CampaignContactListFragment());
            bundle.putInt("CONTACT_LIST_TYPE", 2);
            fragment.O(bundle);
            return fragment;
         }
         case 2 -> {
            u_2 fragment = (new CampaignContactListFragment());
            bundle.putInt("CONTACT_LIST_TYPE", 3);
            fragment.O(bundle);
            return fragment;
         }
      }
   }

   @Override
   public final int a() {
      // Fixed at 3 to match tabTitles and the cases in n.
      return 3;
   }
}
