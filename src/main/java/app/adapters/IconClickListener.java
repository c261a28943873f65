/*
 * Reports a tap on an archived campaign row's icon to the campaign list adapter's listener. It
 * sends the icon's resource id and the row position read at tap time. Kind 0 sends the unarchive
 * button's id, and every other kind sends the delete button's id.
 */
package app.adapters;

import android.view.View;

import app.dialogs.DispatchingClickListener;
import com.obvezo.salesdialer.R;

public final class IconClickListener implements View.OnClickListener {

    public final int kind;
    public final CampaignListAdapter target;
    public final ArchivedCampaignViewHolder holder;

    public IconClickListener(CampaignListAdapter campaignListAdapter, ArchivedCampaignViewHolder holder, int kind) {
        this.kind = kind;
        this.target = campaignListAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Integer iconId = R.id.archivedUnarchiveButton;
                // May be RecyclerView.NO_POSITION once the row has no adapter position.
                Integer position = this.holder.getBindingAdapterPosition();
                ((DispatchingClickListener) this.target.listener).invoke(iconId, position);
                return;
            }
            default: {
                Integer iconId = R.id.archivedDeleteButton;
                Integer position = this.holder.getBindingAdapterPosition();
                ((DispatchingClickListener) this.target.listener).invoke(iconId, position);
                return;
            }
        }
    }
}
