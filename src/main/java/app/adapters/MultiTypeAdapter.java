/*
 * Serves four kinds of data-bound rows from one adapter class, the kind being fixed per instance.
 * Kind 0 shows reattempt log table rows from Pairs, 1 call script entries, 2 contact detail Pairs,
 * and any other value upcoming contacts. onCreateViewHolder inflates the layout for the kind and
 * wraps its binding in a matching holder. onBindViewHolder casts the item at the position to that
 * kind's type. The view type RecyclerView passes is not used, so one instance never mixes layouts.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CallScriptItemBinding;
import app.binding.CampaignContactBinding;
import app.binding.TableRowItemBinding;
import app.binding.TextPairBaseBinding;
import app.binding.TextPairItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obvezo.salesdialer.models.CallScriptData;
import com.obvezo.salesdialer.models.CampaignContact;
import com.obvezo.salesdialer.R;

import java.util.ArrayList;

import kotlin.Pair;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    public final int kind;
    /**
     * Null after the kind-only constructor. setData must supply a list before the RecyclerView
     * asks for the count, or getItemCount throws NullPointerException.
     */
    public ArrayList items;

    public MultiTypeAdapter(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // Every kind counts the same list.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vhBase, final int n) {
        switch (this.kind) {
            case 0: {
                final PairViewHolder pairViewHolder = (PairViewHolder) vhBase;
                final Pair dataPair = (Pair) this.items.get(n);
                final TableRowItemBinding binding = pairViewHolder.binding;
                binding.item = dataPair;
                // Marks the item field as changed under the binding's lock, then schedules a
                // rebind. Unlike CallLogAdapter, no executePendingBindings call follows, so the
                // row updates when the binding runs its scheduled pass.
                synchronized (binding) {
                    binding.dirtyFlags |= 1L;
                }
                binding.notifyChange();
                binding.requestRebind();
                return;
            }
            case 1: {
                final CallScriptViewHolder callScriptViewHolder = (CallScriptViewHolder) vhBase;
                final CallScriptData callScript = (CallScriptData) this.items.get(n);
                final CallScriptItemBinding binding2 = callScriptViewHolder.binding;
                binding2.callScript = callScript;
                synchronized (binding2) {
                    binding2.dirtyFlags |= 1L;
                }
                binding2.notifyChange();
                binding2.requestRebind();
                return;
            }
            case 2: {
                final ItemViewHolder itemViewHolder = (ItemViewHolder) vhBase;
                final Pair item = (Pair) this.items.get(n);
                // The holder keeps the base binding type, and the cast to TextPairItemBinding
                // reaches the item field.
                final TextPairItemBinding binding3 = (TextPairItemBinding) itemViewHolder.binding;
                binding3.item = item;
                synchronized (binding3) {
                    binding3.dirtyFlags |= 1L;
                }
                binding3.notifyChange();
                binding3.requestRebind();
                return;
            }
            // Every row is bound as not selected, so a reused row drops any selection it showed
            // before.
            default: {
                final CampaignContactViewHolder contactViewHolder = (CampaignContactViewHolder) vhBase;
                final Object value = this.items.get(n);
                final CampaignContact contact = (CampaignContact) value;
                final CampaignContactBinding binding4 = contactViewHolder.binding;
                binding4.setContact(contact);
                binding4.setSelected(false);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup group, int viewType) {
        switch (this.kind) {
            case 0: {
                final LayoutInflater from = LayoutInflater.from(group.getContext());
                final TableRowItemBinding binding = (TableRowItemBinding) DataBindingUtil.inflate(from, R.layout.item_analytics_reattempt_log_table_row, group, false);
                return new PairViewHolder(binding);
            }
            case 1: {
                final LayoutInflater from2 = LayoutInflater.from(group.getContext());
                final CallScriptItemBinding binding = (CallScriptItemBinding) DataBindingUtil.inflate(from2, R.layout.item_dialer_call_script, group, false);
                final View root = binding.getRoot();
                // This holder is built from the root view and has its binding set afterwards,
                // unlike kinds 0 and 2, whose holders take the binding in the constructor.
                final CallScriptViewHolder callScriptViewHolder = new CallScriptViewHolder(root);
                callScriptViewHolder.binding = binding;
                return callScriptViewHolder;
            }
            case 2: {
                final LayoutInflater from3 = LayoutInflater.from(group.getContext());
                final TextPairBaseBinding binding = (TextPairBaseBinding) DataBindingUtil.inflate(from3, R.layout.item_dialer_contact_detail, group, false);
                return new ItemViewHolder(binding);
            }
            default: {
                final LayoutInflater from4 = LayoutInflater.from(group.getContext());
                final CampaignContactBinding binding = (CampaignContactBinding) DataBindingUtil.inflate(from4, R.layout.item_up_next_contact, group, false);
                final View root = binding.getRoot();
                final CampaignContactViewHolder contactViewHolder = new CampaignContactViewHolder(root);
                contactViewHolder.binding = binding;
                return contactViewHolder;
            }
        }
    }

    /**
     * Fixes the kind at 1, so the items must be CallScriptData.
     */
    public MultiTypeAdapter(final ArrayList items) {
        super();
        this.kind = 1;
        this.items = items;
    }

    /**
     * Rows of the given kind taken from items.
     */
    public MultiTypeAdapter(final ArrayList items, final int kind) {
        super();
        this.kind = kind;
        this.items = items;
    }

    /** The rows, under the name the dialer tabs use. */
    public final ArrayList getData() {
        return this.items;
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller has to tell the
     * adapter that the data changed.
     */
    public final void setData(final ArrayList data) {
        this.items = data;
    }
}
