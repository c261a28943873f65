/*
 * Lists transfer team members, showing filteredMembers rather than the full list. Each row's
 * remove button is wired to a ClickHandler of kind 1, which calls the listener with -1 and the
 * row's position. getFilter returns an AdapterFilter over this adapter, and refreshList redraws
 * every row.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TransferMemberBaseBinding;
import app.binding.TransferMemberItemBinding;
import app.dialogs.DispatchingClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import com.obvezo.salesdialer.models.TransferCallTeamMember;
import com.obvezo.salesdialer.R;

import java.util.ArrayList;
import java.util.List;

public final class TransferTeamAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The full list as passed in, kept by reference.
     */
    public final List<TransferCallTeamMember> teamMembers;
    public final DispatchingClickListener listener;
    /**
     * Starts as a copy of teamMembers, and the count and binding read only this list. Positions
     * sent to the listener therefore index filteredMembers, not teamMembers.
     */
    public final ArrayList<TransferCallTeamMember> filteredMembers;

    public TransferTeamAdapter(List<TransferCallTeamMember> teamMembersList, DispatchingClickListener listener) {
        super();
        this.teamMembers = teamMembersList;
        this.listener = listener;
        this.filteredMembers = new ArrayList<>(teamMembersList);
    }

    @Override
    public final int getItemCount() {
        return this.filteredMembers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        final TransferMemberViewHolder itemViewHolder = (TransferMemberViewHolder) baseViewHolder;
        final TransferCallTeamMember teamMember = this.filteredMembers.get(position);
        final TransferMemberItemBinding binding = (TransferMemberItemBinding) itemViewHolder.binding;
        binding.teamMember = teamMember;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        // Marks the member field as changed and schedules the rebind. Nothing here forces it to
        // run at once.
        binding.notifyChange();
        binding.requestRebind();
        final View removeButton = itemViewHolder.binding.removeButton;
        final TransferTeamAdapter adapter = itemViewHolder.adapter;
        // The listener is replaced on every bind. Kind 1 reports view id -1 with the holder's
        // position at click time, not the position bound here.
        removeButton.setOnClickListener(new ClickHandler(adapter, 1, itemViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Each holder keeps a reference to this adapter, which the bind step hands to
        // ClickHandler.
        TransferMemberBaseBinding inflate = (TransferMemberBaseBinding) DataBindingUtil.inflate(from, R.layout.item_transfer_call_team_member, viewGroup, false);
        return new TransferMemberViewHolder(this, inflate);
    }

    @Override
    public final Filter getFilter() {
        // Builds a new filter object on every call.
        return new AdapterFilter(this);
    }

    /** Redraws the list after filteredMembers was refilled. */
    public final void refreshList() {
        notifyDataSetChanged();
    }
}
