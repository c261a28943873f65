/*
 * Handles the buttons of two dialogs on the dialer screen, chosen by the action code. One ends the
 * current call and the campaign session, releases the pending call setup and navigates back. The
 * other opens this app's system settings page through the activity's result launcher.
 */
package app.dialer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.call.CallSetupController;
import network.VolleySingleton;
import app.campaign.CampaignStatusClosed;
import app.viewmodel.DialerViewModel;
import app.viewmodel.SessionRequest;
import app.net.parse.ResponseAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;
import com.twilio.voice.Call;

public final class DialerDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final DialerActivity activity;

    public DialerDialogClickListener(DialerActivity dialerActivity, int action) {
        this.action = action;
        this.activity = dialerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialerActivity this$0 = this.activity;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The call is dropped before the session is closed on the server and locally.
                Call call = this$0.activeCall;
                if (call != null) {
                    call.disconnect();
                }
                DialerViewModel viewModel = this$0.getViewModel();
                ResponseAdapter responseAdapter = new ResponseAdapter(9);
                ResponseAdapter responseAdapter2 = new ResponseAdapter(13);
                SessionRequest sessionRequest = new SessionRequest(viewModel, responseAdapter, responseAdapter2, (byte) 0);
                VolleySingleton.requests.forVersion(viewModel.getQueueContext()).submit(sessionRequest);
                viewModel.endSession();
                // Same aborted status as the other abort paths, published before the dialog is
                // dismissed.
                viewModel.statusEvent.setValue(new CampaignStatusClosed("aborted", "", "Session Aborted", false));
                dialogInterface.dismiss();
                CallSetupController callSetupController = this$0.callSetupController;
                // Clearing pending and then running the stored callback releases whatever was
                // waiting on call setup; a null callback is skipped.
                callSetupController.pending = false;
                Function0 callSetupListener = callSetupController.callback;
                if (callSetupListener != null) {
                    callSetupListener.invoke();
                }
                // Navigation back runs last, after the session is closed and the dialog is gone.
                this$0.backDispatcher().dispatchBack();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package name comes from the activity, so the settings page shown is this
                // app's own details page.
                intent.setData(Uri.fromParts("package", this$0.getPackageName(), null));
                this$0.settingsLauncher.launch(intent);
                return;
            }
        }
    }
}
