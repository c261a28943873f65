/*
 * Closes the given AlertDialog when the clicked view fires; the variant number is stored, but both
 * switch branches dismiss the dialog the same way.
 */
package app.quaronia.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final int variant;
    public final AlertDialog $dialog;

    public DismissDialogListener(AlertDialog alertDialog, int variant) {
        this.variant = variant;
        this.$dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                this.$dialog.dismiss();
                return;
            default:
                this.$dialog.dismiss();
                return;
        }
    }
}
