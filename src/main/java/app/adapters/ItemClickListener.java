package app.adapters;

import android.view.View;

/**
 * Sends a click to the adapter's callback with the clicked view and the holder's
 * getBindingAdapterPosition(), read when the click happens.
 */
public final class ItemClickListener implements View.OnClickListener {
   public final int kind;
   public final CampaignListAdapter adapter;
   public final CampaignViewHolder holder;

   public ItemClickListener(CampaignListAdapter adapter, CampaignViewHolder holder, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0 -> {
            Integer adapterPosition = holder.getBindingAdapterPosition();
            adapter.callback.invoke(view, adapterPosition);
            return;
         }
         default -> {
            Integer adapterPosition = holder.getBindingAdapterPosition();
            adapter.callback.invoke(view, adapterPosition);
            return;
         }
      }
   }
}
