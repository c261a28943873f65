/*
 * Builds the form parameters for deleting or unarchiving one archived campaign, and the
 * constructor used decides which endpoint receives them. Both kinds send the same three fields:
 * the platform marker, the user's session hash read from the app's private preferences, and the
 * campaign token. The hash and token each fall back to an empty string when missing.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.obvezo.salesdialer.models.ArchivedCampaignsData;

import java.util.HashMap;

// kind 0: delete campaign, 1: unarchive campaign
public final class CampaignRequest extends network.BaseRequest {
    /**
     * 0 comes from the four-argument constructor and 1 from the one with the extra byte; both
     * branches of getParams build the same map.
     */
    public final int kind;
    public final ArchivedCampaignsFragment fragment;
    public final ArchivedCampaignsData campaign;

    /**
     * The byte argument is never read; it only tells this constructor apart from the delete one.
     */
    public CampaignRequest(ArchivedCampaignsFragment fragment, ArchivedCampaignsData campaign, CampaignArchiveListener listener, CampaignArchiveListener errorListener, byte b) {
        super("https://backend.example/api/unarchive_campaign.php", listener, errorListener);
        kind = 1;
        this.fragment = fragment;
        this.campaign = campaign;
    }

    @Override
    public final HashMap getParams() {
        switch (kind) {
            case 0: {
                HashMap map = new HashMap();
                map.put("platform", "android");
                // Mode 0 is Context.MODE_PRIVATE. requireContext throws if the fragment has been
                // detached by the time the parameters are built.
                SharedPreferences prefs = this.fragment.requireContext().getSharedPreferences("sd_saas_session_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                String hash = prefs.getString("pref_user_hash", "");
                // A missing hash is sent as an empty string rather than being left out.
                map.put("hash", hash == null ? "" : hash);
                String token = this.campaign.token;
                map.put("campaign", token != null ? token : "");
                return map;
            }
            default: {
                HashMap map2 = new HashMap();
                map2.put("platform", "android");
                SharedPreferences prefs2 = this.fragment.requireContext().getSharedPreferences("sd_saas_session_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(prefs2, "getSharedPreferences(...)");
                String hash2 = prefs2.getString("pref_user_hash", "");
                map2.put("hash", hash2 == null ? "" : hash2);
                String token2 = this.campaign.token;
                map2.put("campaign", token2 != null ? token2 : "");
                return map2;
            }
        }
    }

    public CampaignRequest(ArchivedCampaignsFragment fragment, ArchivedCampaignsData campaign, CampaignArchiveListener listener, CampaignArchiveListener errorListener) {
        super("https://backend.example/api/delete_campaign.php", listener, errorListener);
        kind = 0;
        this.fragment = fragment;
        this.campaign = campaign;
    }
}
