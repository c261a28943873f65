/*
 * Shared check-change listener: the action code decides what kind of object target is and which
 * branch runs. One branch starts or stops call recording on the server when the user flips the
 * dialer switch. Two branches enable or disable form controls in the disposition dialog and the
 * settings screen. The remaining branch keeps a chip's group selection in step and then forwards
 * the change to the chip's own listener. Passing a target that does not match the action fails
 * with ClassCastException.
 */
package app.dialer;

import app.binding.CallFragmentBinding;
import app.binding.ThemeAttributes;
import app.quaronia.ui.CallDispositionDialogFragment;
import network.VolleySingleton;
import app.checkable.CheckedListener;
import app.chipgroup.GroupCheckedListener;
import app.dashboard.SettingsFragment;
import app.viewmodel.CallRecordRequest;
import app.viewmodel.DialerViewModel;
import app.viewmodel.RecordingStatusHandler;
import app.selection.CheckGroup;
import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import app.chipgroup.Chip;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.ui.dialer.DialerActivity;

public final class DialerCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;

    /**
     * A DialerActivity for 0, a CallDispositionDialogFragment for 1, a SettingsFragment for 2, and
     * a Chip for any other action.
     */
    public final Object target;

    public DialerCheckedChangeListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                DialerActivity this$0 = (DialerActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a change the user made by pressing reacts; a check state set from code
                // leaves the server untouched.
                if (compoundButton.isPressed()) {
                    String sessionToken = this$0.sessionToken;
                    // Without a session token, no recording request is sent and the switch stays
                    // enabled.
                    if (sessionToken != null) {
                        DialerViewModel viewModel = this$0.getViewModel();
                        DialerUpdateHandler dialerUpdateHandler = new DialerUpdateHandler(this$0, 4);
                        RecordingStatusHandler recordingStatusHandler = new RecordingStatusHandler(viewModel, dialerUpdateHandler, isChecked);
                        RecordingStatusHandler recordingStatusHandler2 = new RecordingStatusHandler(dialerUpdateHandler, isChecked, viewModel);
                        // The same handler and checked value go to both response handlers, so
                        // either outcome of the request can report back to the activity.
                        CallRecordRequest callRecordRequest = new CallRecordRequest(sessionToken, isChecked, recordingStatusHandler, recordingStatusHandler2);
                        VolleySingleton.requests.forVersion(viewModel.getQueueContext()).submit(callRecordRequest);
                        ThemeAttributes headerBinding = this$0.dialerScreenHeaderBinding;
                        if (headerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialerScreenHeaderBinding");
                            throw null;
                        }
                        ((SwitchMaterial) headerBinding.focusedIcon).setEnabled(false);
                    }
                }
                return;
            }
            case 1: {
                CallDispositionDialogFragment this$02 = (CallDispositionDialogFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CallFragmentBinding callFragmentBinding = this$02.binding;
                if (callFragmentBinding != null) {
                    ((MaterialButton) callFragmentBinding.actionButton).setEnabled(!isChecked);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                SettingsFragment this$03 = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ((TextView) this$03.getBinding().optionLabel).setEnabled(isChecked);
                ((TextInputLayout) this$03.getBinding().optionInputLayout).setEnabled(isChecked);
                return;
            }
            default: {
                // Chip check state changed: update its group, then pass the change on to the chip's own listener.
                Chip chip = (Chip) target;
                // Without a group listener, the chip skips the group update and goes straight to
                // its own listener.
                CheckedListener internalListener = chip.internalCheckedListener;
                if (internalListener != null) {
                    CheckGroup group = (CheckGroup) ((GroupCheckedListener) internalListener).group;
                    // The group is notified only when check or uncheck reports a change; uncheck
                    // is passed the group's selectionRequired flag.
                    if (isChecked ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
                        group.notifyCheckedChanged();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.checkedChangeListener;
                if (onCheckedChangeListener != null) {
                    // The chip's own listener runs after the group update, so it sees the group
                    // state that already includes this change.
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            }
        }
    }
}
