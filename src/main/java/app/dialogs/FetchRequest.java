/*
 * Each constructor picks an endpoint and stores mode and payload, and Volley later calls
 * getParams, which casts payload back according to mode. Modes 2, 3 and 4 read the user hash from
 * the session shared preferences through requireContext, so their fragment must still be attached
 * when parameters are built. Mode 0 takes the hash from the dialog's own field, and mode 1 needs
 * no Context at all.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import app.campaignanalytics.AnalyticsCallLogsFragment;
import app.calls.ArchivedCampaignsFragment;
import app.calls.ArchivedCampaignsListener;
import app.calls.CallDetailsFragment;
import app.calls.DispositionsListener;
import app.login.LoginErrorListener;
import app.net.parse.ResponseAdapter;
import app.base.BaseFragment;
import androidx.fragment.app.Fragment;
import network.BaseRequest;
import com.android.volley.Response;

import java.util.HashMap;

/**
 * Fetches one screen's data: dispositions, the sign-in method, archived campaigns or call
 * details. mode decides both how payload is cast in getParams and which parameters are sent.
 * Each typed constructor fixes that pair.
 */
public final class FetchRequest extends BaseRequest {

    public final int mode;
    public final Object payload;

    /**
     * The mode must match the fragment's real type: 0 for CampaignFilterDialog, 2 for
     * AnalyticsCallLogsFragment. A mismatch makes the cast in getParams throw ClassCastException.
     * The URL is the same whatever the mode.
     */
    public FetchRequest(Fragment fragment, Response.Listener responseListener, Response.ErrorListener errorListener, int mode) {
        super("https://app-service.example/api/load_disposition_mobile.php", responseListener, errorListener);
        this.mode = mode;
        this.payload = fragment;
    }

    // Builds the POST parameters for the kind of request selected by mode.
    @Override
    public final HashMap getParams() {
        // Any mode other than 0 to 3 falls to the default branch, which treats payload as
        // CallDetailsFragment, and the typed constructor for that case uses 4.
        switch (this.mode) {
            case 0: {
                HashMap map = new HashMap();
                CampaignFilterDialog fragment = (CampaignFilterDialog) this.payload;
                map.put("hash", fragment.userHash);
                map.put("campaign_token", fragment.campaignToken);
                return map;
            }
            case 1: {
                HashMap map = new HashMap();
                map.put("email", (String) this.payload);
                map.put("source", "sd");
                map.put("type", "mobile");
                return map;
            }
            case 2: {
                HashMap map = new HashMap();
                AnalyticsCallLogsFragment fragment = (AnalyticsCallLogsFragment) this.payload;
                SharedPreferences prefs = fragment.requireContext().getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE);
                // A missing preference yields the empty default, and the null check keeps the map
                // value non-null in every case.
                String hash = prefs.getString("pref_user_hash", "");
                map.put("hash", hash == null ? "" : hash);
                String campaignToken = fragment.campaignToken;
                // A null campaign token is sent as an empty string rather than left out, whereas
                // mode 0 passes the dialog's field as it is.
                map.put("campaign_token", campaignToken != null ? campaignToken : "");
                return map;
            }
            case 3: {
                HashMap map = new HashMap();
                SharedPreferences prefs = ((ArchivedCampaignsFragment) this.payload).requireContext()
                        .getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE);
                String hash = prefs.getString("pref_user_hash", "");
                map.put("hash", hash != null ? hash : "");
                return map;
            }
            default: {
                HashMap map = new HashMap();
                CallDetailsFragment fragment = (CallDetailsFragment) this.payload;
                SharedPreferences prefs = fragment.requireContext().getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE);
                String hash = prefs.getString("pref_user_hash", "");
                map.put("hash", hash != null ? hash : "");
                // callId is sent as it is, with no empty-string fallback like the one used for the
                // hash.
                map.put("call_id", fragment.callId);
                return map;
            }
        }
    }

    /**
     * Archived campaigns need only the user hash, so mode 3 sends a single parameter.
     */
    public FetchRequest(ArchivedCampaignsFragment fragment, ArchivedCampaignsListener responseListener, ArchivedCampaignsListener errorListener) {
        super("https://app-service.example/api/archived-campaigns_android.php", responseListener, errorListener);
        this.mode = 3;
        this.payload = fragment;
    }

    /**
     * Asks which sign-in method applies to an email, and this is the only mode whose payload is a
     * String rather than a fragment.
     */
    public FetchRequest(String email, LoginErrorListener responseListener, LoginErrorListener errorListener) {
        super("https://main-site.example/app/check_sso_login.php", responseListener, errorListener);
        this.mode = 1;
        this.payload = email;
    }

    /**
     * Call details send the user hash plus the fragment's callId, using mode 4.
     */
    public FetchRequest(CallDetailsFragment fragment, DispositionsListener responseListener, ResponseAdapter errorListener) {
        super("https://app-service.example/api/call_details_mobile.php", responseListener, errorListener);
        this.mode = 4;
        this.payload = fragment;
    }
}
