package app.adapters;

import C0.i0_2;

import app.binding.TableRowItemBinding;

/**
 * Row holder whose item view is the binding's root c.
 */
public final class PairViewHolder extends i0_2 {
    public final TableRowItemBinding binding;

    public PairViewHolder(TableRowItemBinding tableRowItemBinding) {
        super(tableRowItemBinding.c);
        this.binding = tableRowItemBinding;
    }
}
