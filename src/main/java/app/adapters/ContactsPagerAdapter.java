/*
 * Builds three contact-list pages inside a campaign-contacts holder fragment. Each page is a new
 * CampaignContactListFragment whose arguments carry the campaign token and a list type.
 */
package app.adapters;

import android.os.Bundle;

import app.calls.CampaignContactListFragment;
import app.calls.CampaignContactsHolderFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ContactsPagerAdapter extends FragmentStateAdapter {
   public final String campaignToken;
   public final String[] tabTitles;

   public ContactsPagerAdapter(CampaignContactsHolderFragment context, String campaignToken) {
      // Pages use the holder fragment's child fragment manager and lifecycle, so they are managed
      // inside that fragment.
      super(context.getChildFragmentManager(), context.getLifecycle());
      this.campaignToken = campaignToken;
      this.tabTitles = new String[]{"Contacts", "DNCA", "Invalid"};
   }

   @Override
   public final Fragment createFragment(int position) {
      // A fresh Bundle is built on each call, so pages never share an arguments object.
      Bundle bundle = new Bundle();
      bundle.putString("CAMPAIGN_TOKEN", this.campaignToken);
      switch (position) {
         // Position 0 and any unexpected position get type 0; position 1 gets type 2 and position
         // 2 gets type 3. No page is ever given type 1.
         default -> {
            Fragment fragment = (new CampaignContactListFragment());
            bundle.putInt("CONTACT_LIST_TYPE", 0);
            fragment.setArguments(bundle);
            return fragment;
         }
         case 1 -> {
            Fragment fragment = (new CampaignContactListFragment());
            bundle.putInt("CONTACT_LIST_TYPE", 2);
            fragment.setArguments(bundle);
            return fragment;
         }
         case 2 -> {
            Fragment fragment = (new CampaignContactListFragment());
            bundle.putInt("CONTACT_LIST_TYPE", 3);
            fragment.setArguments(bundle);
            return fragment;
         }
      }
   }

   @Override
   public final int getItemCount() {
      // Fixed at 3 to match tabTitles and the cases in createFragment.
      return 3;
   }
}
