package app.adapters;

import C0.i0_2;

import app.binding.CallLogItemBinding;

/**
 * Holds the row binding and its adapter. The item view is the binding's root c.
 */
public final class CallLogViewHolder extends i0_2 {
    public final CallLogAdapter adapter;
    public final CallLogItemBinding binding;

    public CallLogViewHolder(CallLogAdapter adapter, CallLogItemBinding callLogItemBinding) {
        super(callLogItemBinding.c);
        this.adapter = adapter;
        this.binding = callLogItemBinding;
    }
}
