package app.adapters;

import C0.i0_2;

import app.binding.CampaignContactBinding;

import android.view.View;

/**
 * The binding is assigned by the creator after construction, so it is null until then.
 */
public final class TransferMemberViewHolder extends i0_2 {
    public CampaignContactBinding binding;

    public TransferMemberViewHolder(View view) {
        super(view);
    }
}
