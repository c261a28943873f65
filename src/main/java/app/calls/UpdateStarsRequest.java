/*
 * Builds the form fields for saving a call's star rating: the platform marker, the session hash,
 * the fragment's call id, the page source and the rating passed in by the click handler; the reply
 * goes to RatingResponseListener.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.net.parse.ResponseAdapter;

import java.util.HashMap;

public final class UpdateStarsRequest extends network.BaseRequest {
    public final CallDetailsFragment fragment;
    public final float rating;

    public UpdateStarsRequest(CallDetailsFragment fragment, float rating, RatingResponseListener listener, ResponseAdapter errorListener) {
        super("https://backend.example/api/update_success_stars.php", listener, errorListener);
        this.fragment = fragment;
        this.rating = rating;
    }

    @Override
    public final HashMap getParams() {
        HashMap map = new HashMap();
        map.put("platform", "android");
        CallDetailsFragment fragment = this.fragment;
        SharedPreferences prefs = fragment.requireContext().getSharedPreferences("sd_saas_session_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        String hash = prefs.getString("pref_user_hash", "");
        map.put("hash", hash != null ? hash : "");
        String callId = fragment.callId;
        // An unset call id throws while the parameters are being built.
        if (callId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callId");
            throw null;
        }
        map.put("token", callId);
        // The float is sent in its text form, so 4.0f is sent as "4.0" and 3.5f as "3.5".
        map.put("success", String.valueOf(this.rating));
        map.put("source", String.valueOf(fragment.pageSource));
        return map;
    }
}
