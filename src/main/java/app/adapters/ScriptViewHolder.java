package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TransferMemberBaseBinding;

/**
 * Keeps the owning TransferTeamAdapter next to the member binding so row code can reach both.
 */
public final class ScriptViewHolder extends RecyclerView.ViewHolder {
  public final TransferTeamAdapter adapter;
  public final TransferMemberBaseBinding binding;
    
  public ScriptViewHolder(TransferTeamAdapter adapter, TransferMemberBaseBinding binding) {
    super(binding.getRoot());
    this.adapter = adapter;
    this.binding = binding;
  }
}
