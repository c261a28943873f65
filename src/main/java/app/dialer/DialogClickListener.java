/*
 * Handles clicks in two dialogs of the call screen, with the int given at construction choosing
 * which. Kind 0 sends the chosen voicemail for the current call, and any other value switches
 * audio output to the tapped device. The data argument holds the per-dialog input, a mutable index
 * for the voicemail case and a device list for the audio case. The activity supplies the call sid,
 * view model and audio switch.
 */
package app.dialer;

import com.obvezo.salesdialer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.logging.AppLogger;

import android.content.DialogInterface;

import app.viewmodel.DialerResponseHandler;
import app.viewmodel.DialerViewModel;

import com.obvezo.salesdialer.models.VoicemailData;
import com.obvezo.salesdialer.ui.dialer.DialerActivity;
import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;

import app.net.parse.ResponseAdapter;

import java.util.List;

import network.VolleySingleton;

import app.dialogs.ApiRequest;

import api.ApiResponseUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its type depends on kind: a Ref.IntRef for 0 and a List of AudioDevice otherwise; a mismatch
     * fails with ClassCastException in onClick.
     */
    public final Object data;
    public final DialerActivity activity;

    public DialogClickListener(Object data, DialerActivity dialerActivity, int kind) {
        this.kind = kind;
        this.data = data;
        this.activity = dialerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final DialerActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Object selection = this.data;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // -1 marks no selection: the user gets a prompt and the method returns before
                // dismiss, so this code leaves the dialog open.
                if (((Ref.IntRef) selection).element == -1) {
                    ApiResponseUtils.showMessage(activity, "Please select a voicemail to send");
                    return;
                }
                String callSid = activity.callSid;
                // Without a call sid nothing is sent, but the dialog is still dismissed below.
                if (callSid != null) {
                    AppLogger.logEvent("voicemail_drop", null);
                    DialerViewModel viewModel = activity.getViewModel();
                    List list = (List) activity.getViewModel().voicemailDropsLive.getValue();
                    Intrinsics.checkNotNull(list);
                    // The stored index picks the voicemail from the view model's current list; a
                    // null list throws at checkNotNull, and an index past its end throws
                    // IndexOutOfBoundsException.
                    String voicemailId = ((VoicemailData) list.get(((Ref.IntRef) selection).element)).id;
                    if (voicemailId == null) {
                        // A missing id is sent as an empty string rather than stopping the
                        // request.
                        voicemailId = "";
                    }
                    ApiRequest request = new ApiRequest(viewModel, callSid, voicemailId, new DialerResponseHandler(15, viewModel), new ResponseAdapter(22));
                    VolleySingleton.Companion.getInstance(viewModel.getContext()).add(request);
                    // The message only confirms that the request was queued; Volley delivers the
                    // server's answer to the handler later.
                    activity.showMessage(R.string.voicemail_drop_queued, false);
                }
                dialog.dismiss();
                break;
            default:
                List availableAudioDevices = (List) this.data;
                Intrinsics.checkNotNullParameter(availableAudioDevices, "$availableAudioDevices");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                // which is the tapped row and indexes availableAudioDevices directly, so the list
                // must follow the dialog's row order; a row outside it throws
                // IndexOutOfBoundsException.
                Object selected = availableAudioDevices.get(which);
                AudioDevice audioDevice = (AudioDevice) selected;
                // The activity learns the choice before the audio switch is checked, so this call
                // runs even when the switch is unset and the next step throws.
                activity.selectAudioDevice(audioDevice);
                AudioSwitch audioSwitch = activity.audioSwitch;
                if (audioSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioSwitch");
                    throw null;
                }
                audioSwitch.selectDevice(audioDevice);
                break;
        }
    }
}
