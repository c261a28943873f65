package app.adapters;

import C0.i0_2;

import app.binding.CampaignBaseBinding;

/**
 * Keeps the owning adapter so bind code can read its selectable flag and click listeners can reach
 * its callback.
 */
public final class CampaignViewHolder extends i0_2 {
   public final CampaignListAdapter adapter;
   public final CampaignBaseBinding binding;

   public CampaignViewHolder(CampaignListAdapter adapter, CampaignBaseBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
