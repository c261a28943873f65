package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArchivedCampaignsBaseBinding;

/**
 * Keeps the owning adapter and the row binding. The item view is the binding's root c.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final CampaignListAdapter adapter;
    public final ArchivedCampaignsBaseBinding binding;

    public SimpleViewHolder(CampaignListAdapter campaignListAdapter, ArchivedCampaignsBaseBinding archivedCampaignsBaseBinding) {
        super(archivedCampaignsBaseBinding.c);
        this.adapter = campaignListAdapter;
        this.binding = archivedCampaignsBaseBinding;
    }
}
