/*
 * Serves single-choice dialog items and settings dialogs through one listener class, choosing the
 * branch by action code. For voicemails it shares a mutable index with the Send button's listener,
 * which reads the position stored there.
 */
package app.dialer;

import android.content.DialogInterface;

import app.dashboard.SettingsFragment;
import app.dialogs.DispatchingClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Dialog click listener. Action 0 records the tapped item position in a Ref.IntRef, and any
 * other value dismisses the dialog and reloads SettingsFragment.
 */
public final class VoicemailSelectionListener implements DialogInterface.OnClickListener {

    public final int action;

    /**
     * A Ref.IntRef for action 0, a SettingsFragment for any other value.
     */
    public final Object target;

    public VoicemailSelectionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                Ref.IntRef selectedVoicemailIndex = (Ref.IntRef) target;
                Intrinsics.checkNotNullParameter(selectedVoicemailIndex, "$selectedVoicemailIndex");
                // Overwritten on each tap, so only the last tapped position is kept; if nothing is
                // tapped it keeps the value the caller set.
                selectedVoicemailIndex.element = which;
                return;
            }
            default: {
                SettingsFragment this$0 = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialogInterface.dismiss();
                // The fragment's state is updated before the reload starts.
                this$0.updateState(false, true);
                this$0.getSettingsModel().reload(true, new DispatchingClickListener(6, this$0));
                return;
            }
        }
    }
}
