package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContactItemBinding;

/**
 * Carries the contact binding plus the selectable flag that onBindViewHolder copies into each row's
 * highlighted field.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
  public final boolean selectable;
  public final ContactItemBinding binding;
    
  public ContactViewHolder(ContactItemBinding binding, boolean selectable) {
    super(binding.getRoot());
    this.binding = binding;
    this.selectable = selectable;
  }
}
