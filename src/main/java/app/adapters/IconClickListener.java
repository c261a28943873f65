package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.dialogs.DispatchingClickListener;

/**
 * Handles the two icons on a campaign row. Kind 0 reports one icon id and any other kind the
 * other, together with the holder's position at click time.
 */
public final class IconClickListener implements View.OnClickListener {

    public final int kind;
    public final CampaignListAdapter target;
    public final SimpleViewHolder holder;

    public IconClickListener(CampaignListAdapter campaignListAdapter, SimpleViewHolder simpleViewHolder, int kind) {
        this.kind = kind;
        this.target = campaignListAdapter;
        this.holder = simpleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CampaignListAdapter campaignListAdapter = this.target;
                RecyclerView.ViewHolder simpleViewHolder = this.holder;
                // The id tells the listener which icon was hit.
                Integer iconId = 2131231758;
                Integer position = simpleViewHolder.getBindingAdapterPosition();
                ((DispatchingClickListener) campaignListAdapter.listener).invoke(iconId, position);
                return;
            }
            default: {
                CampaignListAdapter campaignListAdapter = this.target;
                RecyclerView.ViewHolder simpleViewHolder = this.holder;
                Integer iconId = 2131231148;
                Integer position = simpleViewHolder.getBindingAdapterPosition();
                ((DispatchingClickListener) campaignListAdapter.listener).invoke(iconId, position);
                return;
            }
        }
    }
}
