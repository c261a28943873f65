/*
 * Handles focus changes for several owners, using the kind given at construction to pick a branch
 * and a cast for the stored target. Two kinds pass focus changes to end-icon delegates so they can
 * update their icons. The default kind takes an array of EditText and hides the soft keyboard once
 * none of those fields holds focus.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    /**
     * 0 for the clear-text delegate, 1 for the dropdown delegate, and any other value for the
     * EditText array branch.
     */
    public final int kind;
    public final Object target;

    public FocusDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Whether the icon appears depends on the delegate's own shouldShowIcon check; the
                // focus flag passed in is not used.
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) target;
                clearTextDelegate.animateIcon(clearTextDelegate.shouldShowIcon());
                break;
            case 1:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) target;
                // The focus flag is stored before refreshIconState so the refresh sees the current
                // value.
                dropdownDelegate.editTextHasFocus = hasFocus;
                dropdownDelegate.refreshIconState();
                // Losing focus also unchecks the end icon and clears dropdownPopupDirty, which
                // resets the dropdown for the next focus.
                if (!hasFocus) {
                    dropdownDelegate.setEndIconChecked(false);
                    dropdownDelegate.dropdownPopupDirty = false;
                    break;
                }
                break;
            default:
                // Hide the keyboard only once none of the watched fields holds focus.
                for (EditText editText : (EditText[]) target) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // Hides the keyboard using the token of the view that lost focus. If the service
                // is unavailable, nothing happens, and an empty array reaches this step at once.
                InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;
                }
                break;
        }
    }
}
