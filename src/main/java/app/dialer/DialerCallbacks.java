/*
 * Adapts two-argument callbacks for the dialer: the action code picks either an audio device
 * selection or the end-of-call choice. The end-of-call branch takes a flag and an optional number
 * text, and either ends the session, continues it, or redials after sending the edited number to
 * the server. Every branch returns Unit.
 */
package app.dialer;

import android.os.CountDownTimer;

import network.VolleySingleton;
import app.campaign.CampaignStatusClosed;
import app.campaign.CampaignStatusEditable;
import app.viewmodel.ContactLookupHandler;
import app.viewmodel.DialerResponseHandler;
import app.viewmodel.DialerViewModel;
import app.viewmodel.SessionRequest;
import app.dialogs.ApiRequest;
import app.logging.AppLogger;
import app.net.parse.ResponseAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.obvezo.salesdialer.models.CampaignContact;
import com.obvezo.salesdialer.ui.dialer.DialerActivity;
import com.twilio.audioswitch.AudioDevice;

import java.util.List;

public final class DialerCallbacks implements Function2 {

    /**
     * 1 selects the end-of-call choice; 0 and any other value select an audio device.
     */
    public final int action;

    public final DialerActivity activity;

    public DialerCallbacks(DialerActivity dialerActivity, int action) {
        this.action = action;
        this.activity = dialerActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        DialerActivity this$0 = this.activity;
        switch (this.action) {
            case 0: {
                List filteredDevices = (List) obj;
                AudioDevice audioDevice = (AudioDevice) obj2;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only the chosen device is used; the activity switches the audio output to it.
                this$0.selectAudioDevice(audioDevice);
                return unit;
            }
            case 1: {
                // obj must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                boolean endCall = (Boolean) obj;
                String options = (String) obj2;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                VolleySingleton.Companion requests = VolleySingleton.requests;
                // Ending wins over options: with endCall true, the number text is ignored.
                if (endCall) {
                    AppLogger.logEvent("end_dialing", null);
                    CountDownTimer countDownTimer = this$0.countdownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    DialerViewModel viewModel = this$0.getViewModel();
                    ResponseAdapter responseAdapter = new ResponseAdapter(9);
                    ResponseAdapter responseAdapter2 = new ResponseAdapter(13);
                    // Ending the session locally comes after the server request is queued, and the
                    // aborted status is published last.
                    requests.forVersion(viewModel.getQueueContext()).submit(new SessionRequest(viewModel, responseAdapter, responseAdapter2, (byte) 0));
                    viewModel.endSession();
                    viewModel.statusEvent.setValue(new CampaignStatusClosed("aborted", "", "Session Aborted", false));
                } else if (options == null || StringsKt.isBlank(options)) {
                    this$0.continueSession();
                } else {
                    AppLogger.logEvent("call_again", null);
                    DialerViewModel viewModel2 = this$0.getViewModel();
                    ResponseAdapter responseAdapter3 = new ResponseAdapter(9);
                    ResponseAdapter responseAdapter4 = new ResponseAdapter(10);
                    // A number was given: a session request is queued first, then the current
                    // contact is edited and looked up.
                    requests.forVersion(viewModel2.getQueueContext()).submit(new SessionRequest(viewModel2, responseAdapter3, responseAdapter4));
                    if (!StringsKt.isBlank(options)) {
                        CampaignContact currentContact = (CampaignContact) viewModel2.currentContactEvent.getValue();
                        // The contact's number is overwritten only when it differs from the given
                        // text, and only if there is a current contact.
                        if (!Intrinsics.areEqual(currentContact != null ? currentContact.number : null, options)) {
                            CampaignContact currentContact2 = (CampaignContact) viewModel2.currentContactEvent.getValue();
                            if (currentContact2 != null) {
                                currentContact2.number = options;
                            }
                        }
                    }
                    // The editable status is published before the lookup request goes out and
                    // before the redial starts.
                    viewModel2.statusEvent.setValue(CampaignStatusEditable.INSTANCE);
                    CampaignContact currentContact3 = (CampaignContact) viewModel2.currentContactEvent.getValue();
                    if (currentContact3 != null) {
                        // With no current contact, no lookup request is sent, but the redial below
                        // still runs.
                        requests.forVersion(viewModel2.getQueueContext()).submit(new ApiRequest(viewModel2, currentContact3, options, new ContactLookupHandler(currentContact3, viewModel2, 0), new DialerResponseHandler(2, viewModel2)));
                    }
                    this$0.redialContact();
                }
                return unit;
            }
            default: {
                List filteredDevices2 = (List) obj;
                AudioDevice audioDevice2 = (AudioDevice) obj2;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.selectAudioDevice(audioDevice2);
                return unit;
            }
        }
    }
}
