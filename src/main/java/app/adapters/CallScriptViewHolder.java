/*
 * Row holder whose call-script binding is a public mutable field that the constructor leaves
 * unset.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.binding.CallScriptItemBinding;

public final class CallScriptViewHolder extends RecyclerView.ViewHolder {
  public CallScriptItemBinding binding;

  public CallScriptViewHolder(View itemView) {
    super(itemView);
  }
}
