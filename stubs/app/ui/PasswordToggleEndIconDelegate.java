// Stand-in for Material's PasswordToggleEndIconDelegate: a password field's show/hide icon, checked while the text shows.
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText textField;
    /** Whether the icon is checked (the password is shown). */
    public boolean iconChecked;

    public void refreshIconState() {
        iconChecked = textField != null && !(textField.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
