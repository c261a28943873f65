/*
 * Row holder for a two-text binding that uses the binding's root view as the row's item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextPairBaseBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final TextPairBaseBinding binding;

   public ItemViewHolder(TextPairBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
