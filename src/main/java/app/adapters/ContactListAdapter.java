package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import app.binding.ContactItemBinding;

import com.obvezo.salesdialer.models.ContactData;
import com.obvezo.salesdialer.R;

import java.util.List;

/**
 * ContactListAdapter extends the list adapter and binds a list of contacts into item bindings
 * @property contacts list of contact data items
 * @property selectable flag passed to each item binding
 */
public final class ContactListAdapter extends RecyclerView.Adapter {
  public final List contacts;
  public final boolean selectable;
  
  /**
   * The list is kept as passed, not copied.
   */
  public ContactListAdapter(List data, boolean selectable) {
    super();
    contacts = data;
    this.selectable = selectable;
  }
  
  @Override
  public final int getItemCount() {
    return contacts.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ContactItemBinding binding = (ContactItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_campaign_contact, parent, false);
    // Each holder gets the adapter's selectable value, fixed when the holder is created.
    return (new ContactViewHolder(binding, this.selectable));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
    ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
    ContactData contactData = (ContactData)contacts.get(index);
    ContactItemBinding contactBinding = contactViewHolder.binding;
    contactBinding.contact = contactData;
    // Bit 1 marks the contact as changed and bit 2 the highlight. Each is set under the binding's
    // lock before notifyChange() and requestRebind().
    synchronized (contactBinding) {
      contactBinding.dirtyFlags |= 1L;
    }
    contactBinding.notifyChange();
    contactBinding.requestRebind();
    ContactItemBinding highlightBinding = contactViewHolder.binding;
    // The highlight is the same for all rows.
    highlightBinding.highlighted = contactViewHolder.selectable;
    synchronized (highlightBinding) {
      highlightBinding.dirtyFlags |= 2L;
    }
    highlightBinding.notifyChange();
    highlightBinding.requestRebind();
  }
}
