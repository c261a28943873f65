package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArchivedCampaignsBaseBinding;

/**
 * Keeps the owning adapter and the row binding. The item view is the binding's root view.
 */
public final class ArchivedCampaignViewHolder extends RecyclerView.ViewHolder {

    public final CampaignListAdapter adapter;
    // The adapter under the name the bind code reads it by
    public final CampaignListAdapter owner;
    public final ArchivedCampaignsBaseBinding binding;

    public ArchivedCampaignViewHolder(CampaignListAdapter campaignListAdapter, ArchivedCampaignsBaseBinding archivedCampaignsBaseBinding) {
        super(archivedCampaignsBaseBinding.getRoot());
        this.adapter = campaignListAdapter;
        this.owner = campaignListAdapter;
        this.binding = archivedCampaignsBaseBinding;
    }
}
