package app.dashboard;

import android.view.View;

import app.bottomsheet.CustomBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BaseDialog;

/**
 * Closes the bottom sheet. Every kind does the same thing, so any int is accepted and the value
 * only tells instances apart.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomBottomSheet sheet;

    public DismissClickListener(CustomBottomSheet customBottomSheet, int i) {
        this.kind = i;
        this.sheet = customBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseDialog dialog = this.sheet;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            case 1:
                BaseDialog dialog2 = this.sheet;
                Intrinsics.checkNotNullParameter(dialog2, "$bottomSheetDialog");
                dialog2.dismiss();
                break;
            default:
                BaseDialog dialog3 = this.sheet;
                Intrinsics.checkNotNullParameter(dialog3, "$bottomSheetDialog");
                dialog3.dismiss();
                break;
        }
    }
}
