// Stand-in for Material's DropdownMenuEndIconDelegate: a dropdown field's arrow icon, which opens and closes the list.
package app.ui;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean editTextHasFocus;
    public boolean dropdownPopupDirty;
    /** Whether the arrow is checked (the list is open). */
    public boolean endIconChecked;

    public void setEndIconChecked(boolean checked) {
        endIconChecked = checked;
    }

    public void refreshIconState() {
        setEndIconChecked(autoCompleteTextView != null && autoCompleteTextView.isPopupShowing());
    }

    public void toggleDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
        refreshIconState();
    }
}
