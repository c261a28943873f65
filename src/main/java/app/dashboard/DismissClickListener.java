/*
 * Closes a bottom sheet when a view is clicked. Every kind runs the same dismiss on the same
 * sheet, so the kind value does not change the result.
 */
package app.dashboard;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog sheet;

    public DismissClickListener(BottomSheetDialog customBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = customBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The three branches are identical, and any unknown kind falls to the default dismiss. A
        // kind with different behaviour therefore needs its own case.
        switch (this.kind) {
            case 0:
                AppCompatDialog dialog = this.sheet;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            case 1:
                AppCompatDialog dialog2 = this.sheet;
                Intrinsics.checkNotNullParameter(dialog2, "$bottomSheetDialog");
                dialog2.dismiss();
                break;
            default:
                AppCompatDialog dialog3 = this.sheet;
                Intrinsics.checkNotNullParameter(dialog3, "$bottomSheetDialog");
                dialog3.dismiss();
                break;
        }
    }
}
