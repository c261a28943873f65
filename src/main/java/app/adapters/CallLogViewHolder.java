package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CallLogItemBinding;

/**
 * Holds the row binding and its adapter. The item view is the binding's root view.
 */
public final class CallLogViewHolder extends RecyclerView.ViewHolder {
    public final CallLogAdapter adapter;
    public final CallLogItemBinding binding;

    public CallLogViewHolder(CallLogAdapter adapter, CallLogItemBinding callLogItemBinding) {
        super(callLogItemBinding.getRoot());
        this.adapter = adapter;
        this.binding = callLogItemBinding;
    }
}
