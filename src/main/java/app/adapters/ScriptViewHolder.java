package app.adapters;

import C0.i0_2;

import app.binding.TransferMemberBaseBinding;

/**
 * Keeps the owning TransferTeamAdapter next to the member binding so row code can reach both.
 */
public final class ScriptViewHolder extends i0_2 {
  public final TransferTeamAdapter adapter;
  public final TransferMemberBaseBinding binding;
    
  public ScriptViewHolder(TransferTeamAdapter adapter, TransferMemberBaseBinding binding) {
    super(binding.getRoot());
    this.adapter = adapter;
    this.binding = binding;
  }
}
