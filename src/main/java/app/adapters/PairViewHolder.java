package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TableRowItemBinding;

/**
 * Row holder whose item view is the binding's root view.
 */
public final class PairViewHolder extends RecyclerView.ViewHolder {
    public final TableRowItemBinding binding;

    public PairViewHolder(TableRowItemBinding tableRowItemBinding) {
        super(tableRowItemBinding.getRoot());
        this.binding = tableRowItemBinding;
    }
}
