/*
 * Holds a transfer team row's binding and its adapter. The bind step reads the adapter from here
 * as the target of the remove button's ClickHandler.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TransferMemberBaseBinding;

public final class TransferMemberViewHolder extends RecyclerView.ViewHolder {
  public final TransferTeamAdapter adapter;
  public final TransferMemberBaseBinding binding;
    
  public TransferMemberViewHolder(TransferTeamAdapter adapter, TransferMemberBaseBinding binding) {
    super(binding.getRoot());
    this.adapter = adapter;
    this.binding = binding;
  }
}
