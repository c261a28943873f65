/*
 * Receives Volley results for the company settings screen. One class acts as both the response
 * listener and the error listener, and kind picks the branch. Response kind 1 handles a details
 * fetch by filling the form, and any other response kind reports the outcome of a save. Error kind
 * 0 shows the network error, and any other error kind the generic one. Every path ends the loading
 * state with setLoading(true, false), even when parsing fails.
 */
package app.dashboard;

import com.obvezo.salesdialer.R;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiResponseUtils;
import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCallback implements Response.ErrorListener, Response.Listener<String> {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsCallback(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.setLoading(true, false);
                ApiResponseUtils.showToast(R.string.error_network, settingsFragment);
                return;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                ApiResponseUtils.showToast(R.string.error_generic, settingsFragment2);
                settingsFragment2.setLoading(true, false);
                return;
        }
    }

    @Override
    public final void onResponse(String str) {
        switch (this.kind) {
            case 1:
                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "response");
                // Loading ends before parsing, so a malformed reply still clears it.
                settingsFragment.setLoading(true, false);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // The payload is read only on success; a failed result shows the generic error
                    // and leaves the form untouched.
                    if (ApiResponseUtils.isSuccess(jSONObject)) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                        // getString throws JSONException for a missing key, which lands in the
                        // catch below. Region is read last, so selectedKey changes only when all
                        // five keys exist.
                        String string = jSONObject2.getString("cool_off");
                        String string2 = jSONObject2.getString("cool_off_time");
                        String string3 = jSONObject2.getString("incoming_number");
                        String string4 = jSONObject2.getString("inc_num_country_code");
                        settingsFragment.selectedKey = jSONObject2.getString("region");
                        Intrinsics.checkNotNull(string);
                        Intrinsics.checkNotNull(string2);
                        Intrinsics.checkNotNull(string3);
                        Intrinsics.checkNotNull(string4);
                        // The four strings go to fillFields in the order they were read: cool-off
                        // flag, cool-off time, incoming number, country code.
                        settingsFragment.fillFields(string, string2, string3, string4);
                    } else {
                        ApiResponseUtils.showToast(R.string.error_generic, settingsFragment);
                    }
                    return;
                } catch (JSONException e) {
                    ApiResponseUtils.showToast(R.string.error_generic, settingsFragment);
                    e.printStackTrace();
                    return;
                }
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                Intrinsics.checkNotNullParameter(str, "response");
                settingsFragment2.setLoading(true, false);
                try {
                    JSONObject jSONObject2 = new JSONObject(str);
                    if (ApiResponseUtils.isSuccess(jSONObject2)) {
                        ApiResponseUtils.showToast(settingsFragment2, "Settings updated successfully.");
                    } else {
                        // A failed save shows the server's message. If the reply has no message
                        // key, the JSONException path shows the generic error instead.
                        ApiResponseUtils.showToast(settingsFragment2, jSONObject2.getString("message"));
                    }
                    return;
                } catch (JSONException e2) {
                    ApiResponseUtils.showToast(R.string.error_generic, settingsFragment2);
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
