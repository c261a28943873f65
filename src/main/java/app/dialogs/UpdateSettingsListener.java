/*
 * Receives the reply to the call setup save request. A successful JSON reply runs the dialog's
 * listener and then dismisses the dialog. A reply that is unsuccessful or not valid JSON, or a
 * network error, shows an error message instead.
 */
package app.dialogs;

import api.ApiResponseUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateSettingsListener implements Response.Listener<String>, Response.ErrorListener {

    public final CallSetupDialog dialog;

    public UpdateSettingsListener(CallSetupDialog callSetupDialog) {
        this.dialog = callSetupDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CallSetupDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ApiResponseUtils.showErrorResource(R.string.error_updating_settings, dialog);
    }

    @Override
    public void onResponse(String str) {
        CallSetupDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(str, "response");
        try {
            // Success is judged by ApiResponseUtils.isSuccess on the parsed body; in both failure
            // paths finishLoading is called, before the message when the body says failure and
            // after it when parsing fails.
            if (ApiResponseUtils.isSuccess(new JSONObject(str))) {
                // The listener runs before dismiss, while the dialog is still shown.
                dialog.listener.invoke();
                dialog.dismiss();
            } else {
                dialog.finishLoading();
                ApiResponseUtils.showError(dialog, "Error updating settings.");
            }
        } catch (JSONException e) {
            ApiResponseUtils.showError(dialog, "Error updating settings.");
            e.printStackTrace();
            dialog.finishLoading();
        }
    }
}
