package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CampaignContactBinding;

import android.view.View;

/**
 * The binding is assigned by the creator after construction, so it is null until then.
 */
public final class TransferMemberViewHolder extends RecyclerView.ViewHolder {
    public CampaignContactBinding binding;

    public TransferMemberViewHolder(View view) {
        super(view);
    }
}
