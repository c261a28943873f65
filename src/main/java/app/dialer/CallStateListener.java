/*
 * Reacts to each state change of a voice call by updating the screen and audio routing held by the
 * activity passed in, the one object it reads and writes. A connect turns audio routing on,
 * records the live call, starts a background task and queues a contact update request. A failure
 * or disconnect turns routing off and clears the session, and a disconnect also tears the call
 * screen down and cancels pending view-model work. Reconnecting and reconnected swap the timer and
 * status text, and ringing copies the live call's sid into the activity. A callback that reaches a
 * binding or the audio switch before it is set throws UninitializedPropertyAccessException.
 */
package app.dialer;

import android.view.View;

import com.obvezo.salesdialer.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import app.viewmodel.ContactUpdateRequest;
import app.viewmodel.DialerResponseHandler;
import app.viewmodel.DialerViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obvezo.salesdialer.ui.dialer.DialerActivity;
import com.twilio.audioswitch.AudioSwitch;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;

import app.binding.CallControlsBinding;
import app.binding.ThemeAttributes;

import app.net.parse.ResponseAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import network.VolleySingleton;

/**
 * Keeps no state of its own; every callback works through the activity field and checks each
 * lateinit property it touches before use.
 */
public final class CallStateListener implements Call.Listener {
    /**
     * The activity whose audio switch, bindings, dialogs, live call and sid these callbacks read
     * and overwrite.
     */
    public final DialerActivity activity;

    public CallStateListener(DialerActivity dialerActivity) {
        this.activity = dialerActivity;
    }

    @Override
    public final void onCallQualityWarningsChanged(Call call, Set currentWarnings, Set previousWarnings) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(currentWarnings, "currentWarnings");
        Intrinsics.checkNotNullParameter(previousWarnings, "previousWarnings");
        // With one or no previous warning both sets are left untouched. Otherwise both are changed
        // in place: currentWarnings keeps only warnings that are new, and previousWarnings keeps
        // only those that have cleared.
        if (previousWarnings.size() > 1) {
            // The copy is taken before currentWarnings is trimmed, so the overlap can still be
            // found. Example: current {A,B}, previous {B,C}: the copy is {A,B}, current becomes
            // {A}, the copy narrows to the overlap {B}, and previous becomes {C}.
            HashSet hashSet = new HashSet(currentWarnings);
            currentWarnings.removeAll(previousWarnings);
            hashSet.retainAll(previousWarnings);
            previousWarnings.removeAll(hashSet);
        }
    }

    @Override
    public final void onConnectFailure(Call call, CallException error) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(error, "error");
        DialerActivity dialerActivity = this.activity;
        AudioSwitch audioSwitch = dialerActivity.audioSwitch;
        if (audioSwitch != null) {
            audioSwitch.deactivate();
            // Locale.US keeps the number formatting independent of the device locale; code 42 with
            // message "x" gives "Call Error: 42, x".
            String format = String.format(Locale.US, "Call Error: %d, %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
            dialerActivity.showError(format);
            // The audio switch is deactivated first, so routing is released even though the call
            // never connected, and clearing the session leaves no call bound to the activity.
            dialerActivity.setSession(null);
            return;
        }
        // Reached only when the audio switch was never set; the helper itself throws, so the throw
        // null after it never executes, and the same holds for every such pair below.
        Intrinsics.throwUninitializedPropertyAccessException("audioSwitch");
        throw null;
    }

    @Override
    public final void onConnected(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        DialerActivity dialerActivity = this.activity;
        AudioSwitch audioSwitch = dialerActivity.audioSwitch;
        if (audioSwitch != null) {
            audioSwitch.activate();
            // The task runs on the IO dispatcher inside the view model's scope, so
            // onDisconnected's cancelChildren can stop it; it is skipped when the call has no sid
            // yet.
            String sid = call.getSid();
            if (sid != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(dialerActivity.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CallConnectedContinuation(dialerActivity, sid, null));
            }
            // Stored before the binding checks, so the live call is recorded even if a later step
            // throws; onRinging requires this field to be non-null.
            dialerActivity.activeCall = call;
            ThemeAttributes themeAttributes = dialerActivity.dialerScreenHeaderBinding;
            if (themeAttributes != null) {
                ((SwitchMaterial) themeAttributes.focusedIcon).setEnabled(true);
                CallControlsBinding callControlsBinding = dialerActivity.contentDialerScreenBinding;
                if (callControlsBinding != null) {
                    callControlsBinding.statusText.setText(R.string.status_ringing);
                    dialerActivity.setStatusText(dialerActivity.getString(R.string.status_ringing));
                    DialerViewModel viewModel = dialerActivity.getViewModel();
                    String sid2 = call.getSid();
                    // Unlike the guarded launch above, this step requires a sid: a null sid throws
                    // NullPointerException here, after the screen has already been updated.
                    Intrinsics.checkNotNull(sid2);
                    // The request is added to the shared Volley queue, which sends it and reports
                    // the outcome through the handler and adapter built here; this method returns
                    // without waiting.
                    ContactUpdateRequest request = new ContactUpdateRequest(viewModel, sid2, new DialerResponseHandler(20, viewModel), new ResponseAdapter(25), (byte) 0);
                    VolleySingleton.Companion.getInstance(viewModel.getContext()).add(request);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialerScreenHeaderBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioSwitch");
        throw null;
    }

    @Override
    public final void onDisconnected(Call call, CallException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        DialerActivity dialerActivity = this.activity;
        AudioSwitch audioSwitch = dialerActivity.audioSwitch;
        if (audioSwitch != null) {
            audioSwitch.deactivate();
            // A null exception means the call ended without an error, so no message is shown; the
            // rest of the teardown runs either way.
            if (e != null) {
                dialerActivity.showError("Call Error: " + e.getErrorCode() + ", " + e.getMessage());
            }
            // Cleared before the screen is reset, so anything reading the activity's live call
            // from here on sees no call, and a later onRinging needs a fresh onConnected first.
            dialerActivity.activeCall = null;
            dialerActivity.setCallState(100);
            // Each dialog is dismissed only if it exists, so a disconnect with no dialog open
            // simply skips that step.
            AppCompatDialog disconnectDialog = dialerActivity.disconnectDialog;
            if (disconnectDialog != null) {
                disconnectDialog.dismiss();
            }
            AppCompatDialog errorDialog = dialerActivity.errorDialog;
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
            DialogFragment rerunDialog = dialerActivity.rerunDialog;
            if (rerunDialog != null) {
                rerunDialog.dismiss();
            }
            dialerActivity.resetCallUi();
            CallControlsBinding callControlsBinding = dialerActivity.contentDialerScreenBinding;
            if (callControlsBinding != null) {
                ((MaterialCardView) callControlsBinding.contactCard.root).setVisibility(View.GONE);
                CallControlsBinding callControlsBinding2 = dialerActivity.contentDialerScreenBinding;
                if (callControlsBinding2 != null) {
                    callControlsBinding2.statusText.setVisibility(View.INVISIBLE);
                    CallControlsBinding callControlsBinding3 = dialerActivity.contentDialerScreenBinding;
                    if (callControlsBinding3 != null) {
                        callControlsBinding3.dialerChronometer.setVisibility(View.INVISIBLE);
                        dialerActivity.setSession(null);
                        dialerActivity.setStatusText((String) null);
                        dialerActivity.getViewModel().recordEvent("call_disconnect");
                        dialerActivity.getViewModel().onCallEnded();
                        // Cancel the child jobs running in the view model's scope
                        CoroutineScope scope = ViewModelKt.getViewModelScope(dialerActivity.getViewModel());
                        // cancelChildren cancels only the jobs inside the scope, not the scope
                        // itself, so the view model can still launch work for the next call; a
                        // null cause gives a default CancellationException.
                        JobKt.cancelChildren(scope.getCoroutineContext(), (CancellationException) null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioSwitch");
        throw null;
    }

    @Override
    public final void onReconnected(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        DialerActivity dialerActivity = this.activity;
        ThemeAttributes themeAttributes = dialerActivity.dialerScreenHeaderBinding;
        if (themeAttributes != null) {
            ((SwitchMaterial) themeAttributes.focusedIcon).setEnabled(true);
            CallControlsBinding callControlsBinding = dialerActivity.contentDialerScreenBinding;
            if (callControlsBinding != null) {
                // The reconnected text is written and then hidden at once, so the timer, not the
                // message, is what stays visible.
                callControlsBinding.statusText.setText(R.string.status_reconnected);
                CallControlsBinding callControlsBinding2 = dialerActivity.contentDialerScreenBinding;
                if (callControlsBinding2 != null) {
                    callControlsBinding2.statusText.setVisibility(View.INVISIBLE);
                    CallControlsBinding callControlsBinding3 = dialerActivity.contentDialerScreenBinding;
                    if (callControlsBinding3 != null) {
                        callControlsBinding3.dialerChronometer.setVisibility(View.VISIBLE);
                        CallControlsBinding callControlsBinding4 = dialerActivity.contentDialerScreenBinding;
                        if (callControlsBinding4 != null) {
                            // The base is not reset, so the timer shows the time elapsed since its
                            // original base, including the reconnecting gap, rather than
                            // restarting from zero.
                            callControlsBinding4.dialerChronometer.start();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialerScreenHeaderBinding");
        throw null;
    }

    @Override
    public final void onReconnecting(Call call, CallException callException) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Unlike onDisconnected, a null exception is rejected here.
        Intrinsics.checkNotNullParameter(callException, "callException");
        DialerActivity dialerActivity = this.activity;
        CallControlsBinding callControlsBinding = dialerActivity.contentDialerScreenBinding;
        if (callControlsBinding != null) {
            // Stopping only freezes the display; the base is kept, which lets onReconnected resume
            // the same count.
            callControlsBinding.dialerChronometer.stop();
            CallControlsBinding callControlsBinding2 = dialerActivity.contentDialerScreenBinding;
            if (callControlsBinding2 != null) {
                callControlsBinding2.dialerChronometer.setVisibility(View.INVISIBLE);
                CallControlsBinding callControlsBinding3 = dialerActivity.contentDialerScreenBinding;
                if (callControlsBinding3 != null) {
                    callControlsBinding3.statusText.setVisibility(View.VISIBLE);
                    CallControlsBinding callControlsBinding4 = dialerActivity.contentDialerScreenBinding;
                    if (callControlsBinding4 != null) {
                        callControlsBinding4.statusText.setText(R.string.status_reconnecting);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
        throw null;
    }

    @Override
    public final void onRinging(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        DialerActivity dialerActivity = this.activity;
        CallControlsBinding callControlsBinding = dialerActivity.contentDialerScreenBinding;
        if (callControlsBinding != null) {
            callControlsBinding.dialerChronometer.setVisibility(View.INVISIBLE);
            CallControlsBinding callControlsBinding2 = dialerActivity.contentDialerScreenBinding;
            if (callControlsBinding2 != null) {
                callControlsBinding2.statusText.setVisibility(View.VISIBLE);
                CallControlsBinding callControlsBinding3 = dialerActivity.contentDialerScreenBinding;
                if (callControlsBinding3 != null) {
                    callControlsBinding3.statusText.setText(R.string.status_ringing);
                    // Within this listener only onConnected sets the live call; if it is still
                    // null, checkNotNull throws NullPointerException after the status has already
                    // changed.
                    Call call2 = dialerActivity.activeCall;
                    Intrinsics.checkNotNull(call2);
                    // This stored sid is what the voicemail-drop click handler sends; it stays
                    // null if the call has no sid yet.
                    dialerActivity.callSid = call2.getSid();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
        throw null;
    }
}
