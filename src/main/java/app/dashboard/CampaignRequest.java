/*
 * Builds form posts for two kinds of server call: archiving a campaign from one of the dashboard
 * lists, and updating a call's disposition. Each constructor fixes the kind and stores two objects
 * whose types depend on it, and getParams casts them back when Volley asks for the body. The
 * archive constructor takes its listener as Object and narrows it. The disposition constructor
 * hands its listener and response adapter straight to the base request.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import app.calls.CallDetailsFragment;
import com.obvezo.salesdialer.models.CampaignData;
import dispositions.Disposition;
import dispositions.DispositionCategory;
import listeners.DispositionUpdateListener;
import app.net.parse.ResponseAdapter;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;

import java.util.HashMap;

// kind 0 and 1 archive a campaign from the completed or remaining list, kind 2 updates a call disposition
public final class CampaignRequest extends network.BaseRequest {
    /**
     * getParams treats 0 and 1 as archive kinds and every other value as a disposition update, so
     * the archive constructor must receive 0 or 1.
     */
    public final int kind;
    /**
     * Holds a CampaignData for kinds 0 and 1, and the CallDetailsFragment for the disposition
     * kind.
     */
    public final Object data;
    /**
     * Holds the list fragment for kinds 0 and 1, and the chosen Disposition for the disposition
     * kind.
     */
    public final Object source;

    /**
     * The listener is cast to Response.Listener, so an object that does not implement it fails here with
     * ClassCastException. Both list kinds post to the same endpoint.
     */
    public CampaignRequest(CampaignData campaignData, Fragment baseFragment, Object listener, Response.ErrorListener errorListener, int kind) {
        super("https://backend.example/api/archiveCampaign.php", (Response.Listener<String>) listener, errorListener);
        this.kind = kind;
        this.data = campaignData;
        this.source = baseFragment;
    }

    @Override
    public final HashMap getParams() {
        switch (this.kind) {
            case 0:
                HashMap map = new HashMap();
                String token = ((CampaignData) this.data).campaignToken;
                // A null campaign token throws NullPointerException here, before any value is put
                // in the map.
                Intrinsics.checkNotNull(token);
                map.put("token", token);
                map.put("platform", "android");
                map.put("hash", ((CompletedCampaignsFragment) this.source).getViewModel().userHash);
                return map;
            case 1:
                HashMap map2 = new HashMap();
                String token2 = ((CampaignData) this.data).campaignToken;
                Intrinsics.checkNotNull(token2);
                map2.put("token", token2);
                map2.put("platform", "android");
                // Same three fields as kind 0. Only the fragment class the hash is read from
                // differs.
                map2.put("hash", ((RemainingCampaignsFragment) this.source).getViewModel().userHash);
                return map2;
            default:
                HashMap map3 = new HashMap();
                map3.put("platform", "android");
                CallDetailsFragment callDetailsFragment = (CallDetailsFragment) this.data;
                // The hash comes from the saved session preferences rather than a view model, and
                // a missing value becomes an empty string.
                String userHash = callDetailsFragment.requireContext().getSharedPreferences("sd_saas_session_prefs", 0).getString("pref_user_hash", "");
                if (userHash == null) {
                    userHash = "";
                }
                map3.put("hash", userHash);
                String callId = callDetailsFragment.callId;
                if (callId == null) {
                    // An unset callId throws UninitializedPropertyAccessException, so the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("callId");
                    throw null;
                }
                map3.put("token", callId);
                Disposition disposition = (Disposition) this.source;
                map3.put("disposition", disposition.id);
                DispositionCategory dispositionCategory = disposition.category;
                // A disposition without a category sends an empty mapid, while source carries the
                // fragment's pageSource as text.
                map3.put("mapid", dispositionCategory != null ? dispositionCategory.id : "");
                map3.put("source", String.valueOf(callDetailsFragment.pageSource));
                return map3;
        }
    }

    public CampaignRequest(CallDetailsFragment callDetailsFragment, Disposition disposition, DispositionUpdateListener listener, ResponseAdapter responseAdapter) {
        super("https://backend.example/api/update_disposition_v2.php", listener, responseAdapter);
        this.kind = 2;
        this.data = callDetailsFragment;
        this.source = disposition;
    }
}
