package app.dialer;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;

/**
 * Dialog button listener that only dismisses the dialog. Every action value does the same thing,
 * and only actions 0 and 1 check the dialog for null first.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public DismissDialogListener(int id) {
        this.action = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                int marker = DialerActivity.companionMarker;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int marker = DialerActivity.companionMarker;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            default: {
                int marker = DialerActivity.companionMarker;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
