package app.adapters;

import C0.i0_2;

import app.binding.TextPairBaseBinding;

/**
 * Keeps the text-pair binding so bind code can reach its views.
 */
public final class ItemViewHolder extends i0_2 {
   public final TextPairBaseBinding binding;

   public ItemViewHolder(TextPairBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
