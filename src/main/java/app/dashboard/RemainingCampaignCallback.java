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

/**
 * Response and error listener of the archive request sent from the remaining list's row menu. The
 * row was taken off the list when the request went out; unless the server confirms the archive,
 * it goes back at its position and the empty state hides again.
 */
public final class RemainingCampaignCallback implements Response.Listener<String>, Response.ErrorListener {
    public final RemainingCampaignsFragment fragment;
    public final int position;
    public final CampaignData campaign;

    public RemainingCampaignCallback(RemainingCampaignsFragment remainingCampaignsFragment, int position, CampaignData campaignData) {
        this.fragment = remainingCampaignsFragment;
        this.position = position;
        this.campaign = campaignData;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        restore();
        ApiResponseUtils.showErrorResource(R.string.error_msg_network, fragment);
    }

    @Override
    public void onResponse(String str) {
        try {
            if (ApiResponseUtils.isSuccess(new JSONObject(str))) {
                return;
            }
            restore();
            ApiResponseUtils.showErrorMessage(fragment, "Failed to archive campaign.");
        } catch (JSONException e) {
            restore();
            ApiResponseUtils.showErrorMessage(fragment, "Error archiving campaign.");
        }
    }

    private void restore() {
        fragment.binding.includedBinding.rootView.setVisibility(View.INVISIBLE);
        ArrayList campaigns = fragment.campaigns;
        campaigns.add(position, campaign);
        fragment.adapter.notifyItemInserted(position);
    }
}
