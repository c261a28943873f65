/*
 * Builds the form fields for two requests from the call details screen, picked by constructor. One
 * loads a campaign's dispositions and is answered by DispositionsListener; the other saves the
 * call notes and is answered by ActionResponseListener. Both send the session hash from the app's
 * private preferences, and the notes save also sends the platform marker, the call id and the page
 * source.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.net.parse.ResponseAdapter;
import responses.ActionResponseListener;

import java.util.HashMap;

// kind 0: loads the dispositions of a campaign, 1: updates the call notes
public final class UpdateNotesRequest extends network.BaseRequest {
    /**
     * 0 comes from the DispositionsListener constructor and 1 from the notes constructor.
     */
    public final int kind;
    public final CallDetailsFragment fragment;
    /**
     * For kind 0 this holds the campaign token, not a note.
     */
    public final String note;

    public UpdateNotesRequest(CallDetailsFragment fragment, String note, DispositionsListener listener, DispositionsListener errorListener) {
        super("https://backend.example/api/load_disposition_mobile.php", listener, errorListener);
        kind = 0;
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public final HashMap getParams() {
        switch (kind) {
            case 0: {
                HashMap map = new HashMap();
                SharedPreferences prefs = this.fragment.requireContext().getSharedPreferences("sd_saas_session_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                String hash = prefs.getString("pref_user_hash", "");
                // Kind 0 sends only the hash and the campaign token, with no platform field.
                map.put("hash", hash != null ? hash : "");
                map.put("campaign_token", this.note);
                return map;
            }
            default: {
                HashMap map2 = new HashMap();
                map2.put("platform", "android");
                CallDetailsFragment fragment = this.fragment;
                SharedPreferences prefs2 = fragment.requireContext().getSharedPreferences("sd_saas_session_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(prefs2, "getSharedPreferences(...)");
                String hash2 = prefs2.getString("pref_user_hash", "");
                map2.put("hash", hash2 != null ? hash2 : "");
                String callId = fragment.callId;
                // Throws if the fragment has no call id yet, so notes can be saved only after it
                // is set.
                if (callId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callId");
                    throw null;
                }
                map2.put("token", callId);
                map2.put("note", this.note);
                // pageSource is sent in its string form, so 2 becomes "2".
                map2.put("source", String.valueOf(fragment.pageSource));
                return map2;
            }
        }
    }

    public UpdateNotesRequest(CallDetailsFragment fragment, String note, ActionResponseListener listener, ResponseAdapter errorListener) {
        super("https://backend.example/api/updateNotes.php", listener, errorListener);
        kind = 1;
        this.fragment = fragment;
        this.note = note;
    }
}
