/*
 * Shows call log entries as data-bound rows and reports each row tap to the listener passed in.
 * onCreateViewHolder inflates one row layout per holder. onBindViewHolder puts the entry at the
 * position into the binding and attaches a ClickHandler of kind 0, which calls the listener with
 * -1 and the row's position at tap time.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CallLogItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obvezo.salesdialer.models.CallLogModel;
import com.obvezo.salesdialer.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class CallLogAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in, not copied, so the count and the bound rows both read the caller's list.
     */
    public final ArrayList<CallLogModel> callLogs;
    public final Function2 listener;

    public CallLogAdapter(ArrayList<CallLogModel> callLogsList, Function2 listener) {
        super();
        this.callLogs = callLogsList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.callLogs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vhBase, int n) {
        CallLogViewHolder callLogViewHolder = (CallLogViewHolder) vhBase;
        CallLogModel callLogModel = (CallLogModel) this.callLogs.get(n);
        CallLogItemBinding binding = callLogViewHolder.binding;
        binding.callLog = callLogModel;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        View root = callLogViewHolder.binding.getRoot();
        root.setOnClickListener(new ClickHandler(callLogViewHolder.adapter, 0, callLogViewHolder));
        // Applies the scheduled rebind at once, so the row shows the new entry before it is next
        // drawn instead of waiting for the binding's own pass.
        callLogViewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        CallLogItemBinding inflate = (CallLogItemBinding) DataBindingUtil.inflate(from, R.layout.item_all_call, viewGroup, false);
        return new CallLogViewHolder(this, inflate);
    }
}
