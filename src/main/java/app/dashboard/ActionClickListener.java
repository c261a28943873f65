/*
 * Handles two settings-screen buttons, chosen by kind. Kind 0 asks for confirmation before logging
 * out. Any other kind saves the company settings: it builds a CompanyDetailsRequest in its save
 * mode, which reads the form from the fragment, and passes two SettingsCallback instances so that
 * the server's reply or a network failure ends the loading state and shows a toast.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.view.View;

import network.VolleySingleton;
import app.dialer.VoicemailSelectionListener;
import app.base.BaseFragment;
import network.BaseRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public ActionClickListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(baseFragment.getAppContext());
                builder.setMessage("Are you sure?");
                // The positive button's action is handled by VoicemailSelectionListener with kind
                // 1. Cancel gets no listener, so it only closes the dialog.
                builder.setPositiveButton("Logout", new VoicemailSelectionListener(baseFragment, 1));
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
                break;
            default:
                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.setLoading(false, false);
                // Kind 3 falls into SettingsCallback's default response branch, which reports the
                // save result. Kind 0 gives the network-error toast.
                SettingsCallback responseCallback = new SettingsCallback(settingsFragment, 3);
                SettingsCallback errorCallback = new SettingsCallback(settingsFragment, 0);
                // The byte argument only selects the save constructor, and its value is never
                // read.
                BaseRequest companyDetailsRequest = new CompanyDetailsRequest(settingsFragment, responseCallback, errorCallback, (byte) 0);
                companyDetailsRequest.setTag("SettingsFragment");
                VolleySingleton.requestQueue.getInstance(settingsFragment.getActivityContext()).addToRequestQueue(companyDetailsRequest);
                break;
        }
    }
}
