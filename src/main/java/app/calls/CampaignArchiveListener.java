/*
 * Receives the outcome of deleting or unarchiving one campaign on the archived campaigns screen,
 * and keeps the campaign and its list position so it can be put back. Every failure re-inserts the
 * campaign at that position and shows a message, whether it is a network error, a non-success
 * reply or an unparsable body. A success reply changes nothing further. The kind value only picks
 * the wording of the message, and CampaignRequest takes this class as both its success and its
 * error listener.
 */
package app.calls;

import com.obvezo.salesdialer.R;
import api.ApiResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.models.ArchivedCampaignsData;

import org.json.JSONException;
import org.json.JSONObject;

// kind 0: delete campaign, otherwise: unarchive campaign
public final class CampaignArchiveListener implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;
    public final ArchivedCampaignsFragment fragment;
    public final ArchivedCampaignsData campaign;
    /**
     * Index the campaign held in the list, used to re-insert it after a failure.
     */
    public final int position;

    public CampaignArchiveListener(ArchivedCampaignsFragment fragment, ArchivedCampaignsData campaign, int position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.campaign = campaign;
        this.position = position;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches behave the same for any kind: the campaign is re-inserted and a network
        // error toast appears.
        switch (kind) {
            case 1: {
                ArchivedCampaignsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.insertCampaign(campaign, position);
                ApiResponseUtils.showToast(R.string.error_network, fragment);
            } break;
            default: {
                ArchivedCampaignsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.insertCampaign(campaign, position);
                ApiResponseUtils.showToast(R.string.error_network, fragment);
            } break;
        }
    }

    @Override
    public void onResponse(String response) {
        int i = this.position;
        switch (kind) {
            case 0: {
                ArchivedCampaignsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArchivedCampaignsData campaign = this.campaign;
                try {
                    JSONObject json = new JSONObject(response);
                    // A success reply leaves the list as it is; only a non-success reply restores
                    // the campaign.
                    if (!ApiResponseUtils.isSuccess(json)) {
                        fragment.insertCampaign(campaign, i);
                        ApiResponseUtils.showError(fragment, "Failed to delete campaign.");
                    }
                }
                catch (JSONException exception) {
                    fragment.insertCampaign(campaign, i);
                    ApiResponseUtils.showError(fragment, "Error deleting campaign.");
                    exception.printStackTrace();
                }
            } break;
            // Any kind other than 0 is handled as an unarchive.
            default: {
                ArchivedCampaignsFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ArchivedCampaignsData campaign2 = this.campaign;
                try {
                    JSONObject json2 = new JSONObject(response);
                    if (!ApiResponseUtils.isSuccess(json2)) {
                        fragment2.insertCampaign(campaign2, i);
                        ApiResponseUtils.showError(fragment2, "Failed to unarchive.");
                    }
                }
                catch (JSONException exception2) {
                    fragment2.insertCampaign(campaign2, i);
                    ApiResponseUtils.showError(fragment2, "Error un-archiving campaign.");
                    exception2.printStackTrace();
                }
            } break;
        }
    }
}
