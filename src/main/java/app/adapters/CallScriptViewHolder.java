package app.adapters;

import C0.i0_2;

import android.view.View;

import app.binding.CallScriptItemBinding;

public final class CallScriptViewHolder extends i0_2 {
  /**
   * Not set by the constructor, so it is null until assigned.
   */
  public CallScriptItemBinding binding;

  public CallScriptViewHolder(View itemView) {
    super(itemView);
  }
}
