/*
 * Handles taps on the dialer screen's buttons: one listener class serves all of them, and the
 * action code given at construction picks the branch in onClick. Branches read and write shared
 * state on DialerActivity: activeCall, the audio switch, the view model, the countdown timer and
 * the stored dialogs. Dialogs opened here are kept in activeDialog, keypadDialog or
 * pauseReasonDialog so that later code can dismiss them. Server work goes through the shared
 * request queue, chosen by the view model's queue context. Some branches update view-model events
 * at once, before any response can arrive.
 */
package app.dialer;

import app.binding.CallControlsBinding;
import network.VolleySingleton;
import app.campaign.CampaignStatusClosed;
import app.campaign.CampaignStatusIdle;
import app.viewmodel.ContactUpdateRequest;
import app.viewmodel.DialerResponseHandler;
import app.viewmodel.DialerViewModel;
import app.viewmodel.SessionRequest;
import app.dialogs.CampaignFilterDialog;
import app.dialogs.SearchableListDialog;
import app.logging.AppLogger;
import api.ApiResponseUtils;
import app.net.parse.ResponseAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.CampaignContact;
import com.obvezo.salesdialer.models.VoicemailData;
import com.obvezo.salesdialer.ui.dialer.DialerActivity;
import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;
import com.twilio.voice.Call;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DialerButtonClickListener implements View.OnClickListener {

    /**
     * Values 0 to 12 each have their own case; any other value falls to the default branch, which
     * finishes the activity.
     */
    public final int action;

    /**
     * Every branch reads or changes this activity's state, so one listener must not outlive the
     * activity.
     */
    public final DialerActivity activity;

    public DialerButtonClickListener(DialerActivity dialerActivity, int action) {
        this.action = action;
        this.activity = dialerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read once per tap; only the session-start, skip and abort branches submit requests
        // through it.
        VolleySingleton.Companion requests = VolleySingleton.requests;
        DialerActivity this$0 = this.activity;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The activity decides what the primary button does in its current state.
                this$0.onPrimaryAction();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // If the audio switch was never set up, the tap throws instead of opening an empty
                // picker.
                AudioSwitch audioSwitch = this$0.audioSwitch;
                if (audioSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioSwitch");
                    throw null;
                }
                AudioDevice selectedDevice = audioSwitch.getSelectedAudioDevice();
                AudioSwitch audioSwitch2 = this$0.audioSwitch;
                if (audioSwitch2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioSwitch");
                    throw null;
                }
                List<AudioDevice> availableAudioDevices = audioSwitch2.getAvailableAudioDevices();
                // With no selected device, the tap shows nothing.
                if (selectedDevice != null) {
                    // If the selected device is missing from the list, indexOf returns -1 and the
                    // dialog opens with no item checked.
                    int indexOf = availableAudioDevices.indexOf(selectedDevice);
                    // Names are collected in the same order as availableAudioDevices, so the
                    // position the dialog reports also indexes the device list passed to
                    // DialogClickListener.
                    ArrayList arrayList = new ArrayList();
                    Iterator<AudioDevice> it = availableAudioDevices.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().getName());
                    }
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this$0);
                    materialAlertDialogBuilder.setTitle(R.string.choose_seats);
                    CharSequence[] deviceNames = (CharSequence[]) arrayList.toArray(new CharSequence[0]);
                    DialogClickListener audioDeviceChangeListener = new DialogClickListener(availableAudioDevices, this$0, 1);
                    materialAlertDialogBuilder.setSingleChoiceItems(deviceNames, indexOf, audioDeviceChangeListener);
                    AlertDialog audioDeviceDialog = materialAlertDialogBuilder.create();
                    // Replaces any earlier reference in activeDialog; a dialog kept there before
                    // is not dismissed here.
                    this$0.activeDialog = audioDeviceDialog;
                    audioDeviceDialog.show();
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null list and an empty list both end in the "No voicemails found." message.
                List list = (List) this$0.getViewModel().voicemails.getValue();
                String[] listOfVoicemails = null;
                if (list != null) {
                    String[] strArr = new String[list.size()];
                    Iterator it2 = list.iterator();
                    int index = 0;
                    while (it2.hasNext()) {
                        // Each name sits at its voicemail's list index, so a tapped position also
                        // indexes the view model's list.
                        strArr[index] = ((VoicemailData) it2.next()).name;
                        index++;
                    }
                    listOfVoicemails = strArr;
                }
                if (listOfVoicemails == null || listOfVoicemails.length == 0) {
                    ApiResponseUtils.showMessage(this$0, "No voicemails found.");
                    return;
                }
                Ref.IntRef selectedVoicemailIndex = new Ref.IntRef();
                // -1 means nothing is chosen yet; the dialog's items also start with none checked,
                // and VoicemailSelectionListener stores each tapped position here.
                selectedVoicemailIndex.element = -1;
                MaterialAlertDialogBuilder voicemailDialogBuilder = new MaterialAlertDialogBuilder(this$0);
                voicemailDialogBuilder.setTitle(R.string.countrySelectTitle);
                VoicemailSelectionListener voicemailSelectionListener = new VoicemailSelectionListener(selectedVoicemailIndex, 0);
                voicemailDialogBuilder.setSingleChoiceItems(listOfVoicemails, -1, voicemailSelectionListener);
                voicemailDialogBuilder.setPositiveButton("Send", new DialogClickListener(selectedVoicemailIndex, this$0, 0));
                voicemailDialogBuilder.setNegativeButton(android.R.string.cancel, new DismissDialogListener(1));
                AlertDialog voicemailDialog = voicemailDialogBuilder.create();
                this$0.activeDialog = voicemailDialog;
                voicemailDialog.show();
                // Send is taken over after show(), so that without a choice the dialog stays open for
                // another try; the listener closes it once a voicemail is sent.
                DialogClickListener send = new DialogClickListener(selectedVoicemailIndex, this$0, 0);
                voicemailDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> send.onClick(voicemailDialog, AlertDialog.BUTTON_POSITIVE));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Inflated with no parent and not attached, because the dialog takes the view
                // through setView.
                View keypadView = this$0.getLayoutInflater().inflate(R.layout.view_dtmf_keypad, null, false);
                // id always names the view being checked, so if one is missing the exception below
                // names the first missing view.
                int id = R.id.letter_0;
                if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_0)) != null) {
                    id = R.id.letter_1;
                    if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_1)) != null) {
                        id = R.id.letter_2;
                        if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_2)) != null) {
                            id = R.id.letter_3;
                            if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_3)) != null) {
                                id = R.id.letter_4;
                                if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_4)) != null) {
                                    id = R.id.letter_5;
                                    if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_5)) != null) {
                                        id = R.id.letter_6;
                                        if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_6)) != null) {
                                            id = R.id.letter_7;
                                            if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_7)) != null) {
                                                id = R.id.letter_8;
                                                if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_8)) != null) {
                                                    id = R.id.letter_9;
                                                    if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_9)) != null) {
                                                        id = R.id.letter_star;
                                                        if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_star)) != null) {
                                                            id = R.id.letter_zeroHash;
                                                            if (((TextView) ViewBindings.findChildViewById(keypadView, R.id.letter_zeroHash)) != null) {
                                                                id = R.id.push_dtmf_0_button;
                                                                if (((Guideline) ViewBindings.findChildViewById(keypadView, R.id.push_dtmf_0_button)) != null) {
                                                                    id = R.id.push_dtmf_a_button;
                                                                    if (((Guideline) ViewBindings.findChildViewById(keypadView, R.id.push_dtmf_a_button)) != null) {
                                                                        id = R.id.push_dtmf_h_button;
                                                                        if (((Guideline) ViewBindings.findChildViewById(keypadView, R.id.push_dtmf_h_button)) != null) {
                                                                            id = R.id.push_dtmf_s_button;
                                                                            if (((Guideline) ViewBindings.findChildViewById(keypadView, R.id.push_dtmf_s_button)) != null) {
                                                                                // The inflated root must be a ConstraintLayout, or
                                                                                // this cast throws ClassCastException.
                                                                                ConstraintLayout keypadLayout = (ConstraintLayout) keypadView;
                                                                                MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(this$0);
                                                                                AlertDialog createdKeypadDialog = materialAlertDialogBuilder2.create();
                                                                                // Stored on the activity before setup and read back,
                                                                                // so other code can reach and dismiss the keypad.
                                                                                this$0.keypadDialog = createdKeypadDialog;
                                                                                createdKeypadDialog.setCancelable(true);
                                                                                AlertDialog keypadDialog = this$0.keypadDialog;
                                                                                if (keypadDialog != null) {
                                                                                    keypadDialog.setView(keypadLayout);
                                                                                }
                                                                                if (keypadDialog != null) {
                                                                                    keypadDialog.show();
                                                                                    return;
                                                                                }
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the sixteen lookups above returned null.
                String resourceName = keypadView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List list2 = (List) this$0.getViewModel().transferTeamLive.getValue();
                // A missing transfer team list opens the dialog with an empty list rather than
                // failing.
                if (list2 == null) {
                    list2 = new ArrayList<>();
                }
                DialerUpdateHandler dialerUpdateHandler = new DialerUpdateHandler(this$0, 5);
                SearchableListDialog searchableListDialog = new SearchableListDialog(list2, dialerUpdateHandler);
                // The searchable list is kept in pauseReasonDialog, replacing any earlier one.
                this$0.pauseReasonDialog = searchableListDialog;
                searchableListDialog.show(this$0.fragmentManager(), SearchableListDialog.class.getName());
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Hang-up: the call is disconnected if there is one.
                Call call = this$0.activeCall;
                if (call != null) {
                    call.disconnect();
                }
                // Cleared even when no call existed, so later taps and the crash handler find no
                // call to disconnect.
                this$0.activeCall = null;
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Call call2 = this$0.activeCall;
                if (call2 != null) {
                    // The button toggles the call's current mute state; with no active call the
                    // tap does nothing.
                    boolean mute = call2.isMuted();
                    call2.mute(!mute);
                    CallControlsBinding callControlsBinding = this$0.contentDialerScreenBinding;
                    if (callControlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                        throw null;
                    }
                    // The icon is chosen from the state before the toggle: a call that was unmuted
                    // becomes muted and shows ic_unmuted_mic, while a call that was muted becomes
                    // unmuted and shows ic_muted_mic.
                    Drawable drawable = ContextCompat.getDrawable(this$0, !mute ? R.drawable.ic_unmuted_mic : R.drawable.ic_muted_mic);
                    callControlsBinding.fabMute.setImageDrawable(drawable);
                    return;
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Starting a session needs microphone access; without it the tap only asks for the
                // permission and nothing is sent.
                if (ContextCompat.checkSelfPermission(this$0, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.logEvent("dialer_campaign", new AnalyticsParamsSetter(0));
                    DialerViewModel viewModel = this$0.getViewModel();
                    CampaignStatusIdle status = CampaignStatusIdle.INSTANCE;
                    // The status is set to idle at once, before the session request gets any
                    // response.
                    viewModel.statusEvent.setValue(status);
                    DialerViewModel viewModel2 = this$0.getViewModel();
                    DialerResponseHandler responseHandler = new DialerResponseHandler(12, viewModel2);
                    ResponseAdapter responseAdapter2 = new ResponseAdapter(18);
                    SessionRequest sessionRequest = new SessionRequest(viewModel2, responseHandler, responseAdapter2, (byte) 0, false);
                    // The request is queued before the binding is checked, so a missing binding
                    // throws after the request is already submitted.
                    requests.forVersion(viewModel2.getQueueContext()).submit(sessionRequest);
                    CallControlsBinding callControlsBinding2 = this$0.contentDialerScreenBinding;
                    if (callControlsBinding2 != null) {
                        // The avatar is hidden but keeps its space in the layout.
                        callControlsBinding2.userImage.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                        throw null;
                    }
                }
                // The user must tap again after granting; this branch does not retry by itself.
                this$0.requestAudioPermission();
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Stops the pending countdown first, then dials without waiting for it.
                CountDownTimer countDownTimer = this$0.countdownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                this$0.dialNow();
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DialerViewModel viewModel3 = this$0.getViewModel();
                // After the last contact loaded there is no next one to skip, and the tap does nothing.
                if (viewModel3.currentIndex + 1 >= viewModel3.contacts.size()) {
                    return;
                }
                // Worked example: with 5 contacts and currentIndex 3, the token of contact 4 is
                // read, currentIndex becomes 4, and a further tap returns early because 4 + 1 >=
                // 5.
                String contactToken = ((CampaignContact) viewModel3.contacts.get(viewModel3.currentIndex + 1)).contactToken;
                viewModel3.currentIndex++;
                // The current contact becomes null until the update request for the next contact
                // gets its answer.
                viewModel3.currentContactEvent.setValue(null);
                DialerResponseHandler responseHandler3 = new DialerResponseHandler(7, viewModel3);
                ResponseAdapter responseAdapter4 = new ResponseAdapter(14);
                requests.forVersion(viewModel3.getQueueContext()).submit(new ContactUpdateRequest(viewModel3, contactToken, responseHandler3, responseAdapter4));
                CountDownTimer countDownTimer2 = this$0.countdownTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
                // The countdown is cancelled before this status is shown, so dialing does not go
                // on for the skipped contact.
                this$0.showStatus(R.string.remove_contact, true);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppLogger.logEvent("dialer_campaign", new AnalyticsParamsSetter(1));
                // The server is told the session resumed before local dialing restarts from the
                // saved paused state.
                this$0.getViewModel().updateStatus("resumed");
                this$0.resumeDialing(this$0.pausedState);
                AppCompatDialog activeDialog = this$0.activeDialog;
                if (activeDialog != null) {
                    activeDialog.dismiss();
                    return;
                }
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CountDownTimer countDownTimer3 = this$0.countdownTimer;
                if (countDownTimer3 != null) {
                    countDownTimer3.cancel();
                }
                DialerViewModel viewModel4 = this$0.getViewModel();
                ResponseAdapter responseAdapter5 = new ResponseAdapter(9);
                ResponseAdapter responseAdapter6 = new ResponseAdapter(13);
                // Abort runs the same steps as the end-session branch of DialerCallbacks: cancel
                // the timer, queue the session request, end the session locally and publish an
                // aborted status.
                requests.forVersion(viewModel4.getQueueContext()).submit(new SessionRequest(viewModel4, responseAdapter5, responseAdapter6, (byte) 0));
                viewModel4.endSession();
                // The closed status uses reason "aborted", an empty second field and the title
                // "Session Aborted".
                viewModel4.statusEvent.setValue(new CampaignStatusClosed("aborted", "", "Session Aborted", false));
                AppCompatDialog activeDialog2 = this$0.activeDialog;
                if (activeDialog2 != null) {
                    activeDialog2.dismiss();
                    return;
                }
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DialerViewModel viewModel5 = this$0.getViewModel();
                // The filter dialog gets the user hash and the current campaign token from the
                // same view model.
                String campaignToken = this$0.getViewModel().token;
                DialerUpdateHandler dialerUpdateHandler2 = new DialerUpdateHandler(this$0, 6);
                String userHash = viewModel5.userHash;
                CampaignFilterDialog campaignsDialog = new CampaignFilterDialog(userHash, campaignToken, dialerUpdateHandler2);
                campaignsDialog.show(this$0.fragmentManager(), CampaignFilterDialog.class.getName());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Any action code other than 0 to 12 closes the dialer screen.
                this$0.finish();
                return;
            }
        }
    }
}
