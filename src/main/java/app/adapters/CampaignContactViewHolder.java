/*
 * Holds one campaign contact row of a RecyclerView together with that row's view binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CampaignContactBinding;

import android.view.View;

public final class CampaignContactViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays null until set from outside, because the constructor never assigns it.
     */
    public CampaignContactBinding binding;

    public CampaignContactViewHolder(View view) {
        super(view);
    }
}
