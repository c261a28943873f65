// Stand-in for Material's ClearTextEndIconDelegate: a text field's clear icon, shown while the field has focus and text.
package app.ui;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;
    /** Whether the clear icon shows. */
    public boolean iconVisible;

    public boolean shouldShowIcon() {
        return editText != null && editText.hasFocus() && editText.getText() != null && editText.getText().length() > 0;
    }

    public void animateIcon(boolean show) {
        iconVisible = show;
    }

    public void refreshIconState() {
        animateIcon(shouldShowIcon());
    }
}
