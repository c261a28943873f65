/*
 * Handles the reply to an archive request that is sent after a campaign row has already been taken
 * out of the completed list. A success reply leaves the removal in place. A failure reply, an
 * unparsable body or a network error puts the campaign back at its old index, hides the
 * empty-state view again and shows an error. The fragment, index and campaign are captured when
 * the request is built.
 */
package app.dashboard;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.CampaignData;

import api.ApiResponseUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArchiveCampaignCallback implements Response.Listener<String>, Response.ErrorListener {
    public final CompletedCampaignsFragment fragment;
    /**
     * Index the campaign had before removal. Reinsertion uses it as is, so ArrayList.add throws
     * IndexOutOfBoundsException if the list has since shrunk below this index.
     */
    public final int position;
    public final CampaignData campaign;

    public ArchiveCampaignCallback(CompletedCampaignsFragment completedCampaignsFragment, int position, CampaignData campaignData) {
        this.fragment = completedCampaignsFragment;
        this.position = position;
        this.campaign = campaignData;
    }

    // Puts the removed campaign back into the list when the request fails
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CompletedCampaignsFragment completedCampaignsFragment = this.fragment;
        completedCampaignsFragment.binding.includedBinding.rootView.setVisibility(View.INVISIBLE);
        ArrayList campaigns = completedCampaignsFragment.campaigns;
        int position = this.position;
        campaigns.add(position, this.campaign);
        completedCampaignsFragment.adapter.notifyItemInserted(position);
        ApiResponseUtils.showErrorResource(R.string.error_msg_network, completedCampaignsFragment);
    }

    @Override
    public void onResponse(String response) {
        int position = this.position;
        CompletedCampaignsFragment completedCampaignsFragment = this.fragment;
        ArrayList campaigns = completedCampaignsFragment.campaigns;
        CampaignData campaignData = this.campaign;
        try {
            // A success reply needs no further change, because the row was removed before the
            // request was queued.
            if (ApiResponseUtils.isSuccess(new JSONObject(response))) {
                return;
            }
            completedCampaignsFragment.binding.includedBinding.rootView.setVisibility(View.INVISIBLE);
            campaigns.add(position, campaignData);
            completedCampaignsFragment.adapter.notifyItemInserted(position);
            ApiResponseUtils.showErrorMessage(completedCampaignsFragment, "Failed to archive campaign.");
        } catch (JSONException e) {
            // An unparsable body takes the same restore path as a failure reply and differs only
            // in the message shown.
            completedCampaignsFragment.binding.includedBinding.rootView.setVisibility(View.INVISIBLE);
            campaigns.add(position, campaignData);
            completedCampaignsFragment.adapter.notifyItemInserted(position);
            ApiResponseUtils.showErrorMessage(completedCampaignsFragment, "Error archiving campaign.");
            e.printStackTrace();
        }
    }
}
