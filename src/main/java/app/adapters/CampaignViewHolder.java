/*
 * Holds a campaign row's data binding and the adapter that bound it. Row click listeners read that
 * adapter for its callback and selectable flag.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CampaignBaseBinding;

public final class CampaignViewHolder extends RecyclerView.ViewHolder {
   public final CampaignListAdapter adapter;
   public final CampaignBaseBinding binding;

   public CampaignViewHolder(CampaignListAdapter adapter, CampaignBaseBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
