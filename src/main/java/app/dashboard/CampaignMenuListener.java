/*
 * Routes taps on a campaign's popup menu to actions for one row of either the completed or the
 * remaining campaigns list. The kind set at construction decides which fragment class the stored
 * fragment is cast to, and the row position and campaign are fixed at that time. Contacts and
 * details open FragmentHolderActivity with the campaign token, and delete opens CallSetupDialog.
 * Unarchive removes the row at once and queues a CampaignRequest whose callbacks restore it on
 * failure. Items the switch does not handle return false, reporting the click as not handled.
 */
package app.dashboard;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.CampaignData;
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity;

import app.dialer.DialerLambda;
import app.dialogs.CallSetupDialog;
import network.VolleySingleton;
import app.viewmodel.MainViewModel;

import java.util.ArrayList;

public final class CampaignMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Must match the fragment's real class, or the cast in onMenuItemClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;
    public final CampaignData campaign;
    public final PopupMenu menu;
    /**
     * Adapter index of the row when the menu was built. Unarchive removes at this index and its
     * callbacks later reinsert there.
     */
    public final int position;

    public CampaignMenuListener(Fragment baseFragment, CampaignData campaignData, PopupMenu popupMenu, int position, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
        this.campaign = campaignData;
        this.menu = popupMenu;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CampaignData campaignData = this.campaign;
        PopupMenu popupMenu = this.menu;
        // May be null. The contacts branches pass it as is, while the details branches replace
        // null with an empty string.
        String campaignToken = campaignData.campaignToken;
        // kind 0 serves the completed campaigns list, any other value the remaining campaigns list
        switch (this.kind) {
            case 0:
                CompletedCampaignsFragment completedCampaignsFragment = (CompletedCampaignsFragment) this.fragment;
                // Every branch of this inner switch returns, default included, so control never
                // falls through into the outer default.
                switch (menuItem.getItemId()) {
                    case R.id.action_contacts: {
                        popupMenu.dismiss();
                        Context context = completedCampaignsFragment.getContext();
                        Intent intent = new Intent(context, FragmentHolderActivity.class);
                        Bundle bundle = new Bundle();
                        // The token travels in a Bundle under CAMPAIGN_TOKEN, whereas the details
                        // branch puts its extras directly on the Intent under different keys.
                        bundle.putString("CAMPAIGN_TOKEN", campaignToken);
                        intent.putExtras(bundle);
                        intent.putExtra("FRAGMENT", "FRAGMENT_CAMPAIGN_CONTACTS");
                        completedCampaignsFragment.startActivity(intent);
                        return true;
                    }
                    case R.id.action_delete: {
                        popupMenu.dismiss();
                        FragmentActivity activity = completedCampaignsFragment.getActivity();
                        // The menu has already been dismissed, so a detached fragment just
                        // consumes the click without showing the dialog.
                        if (activity == null) {
                            return true;
                        }
                        MainViewModel viewModel = completedCampaignsFragment.getViewModel();
                        ArrayList outgoingNumbers = completedCampaignsFragment.getViewModel().outgoingNumbers;
                        ArrayList callScripts = completedCampaignsFragment.getViewModel().callScripts;
                        // The dialog gets the user hash plus the view model's outgoing numbers and
                        // call scripts. DialerLambda is built with 1 here and with 2 in the
                        // remaining-list branch.
                        DialerLambda callback = new DialerLambda(completedCampaignsFragment, 1);
                        String userHash = viewModel.userHash;
                        new CallSetupDialog(userHash, campaignData, outgoingNumbers, callScripts, callback).show(activity.getSupportFragmentManager(), CallSetupDialog.class.getName());
                        return true;
                    }
                    case R.id.action_details: {
                        Context context = completedCampaignsFragment.getContext();
                        // A fragment with no context consumes the click without opening anything,
                        // and on this path the menu is not dismissed.
                        if (context == null) {
                            return true;
                        }
                        Intent intent = new Intent(context, FragmentHolderActivity.class);
                        intent.putExtra("FRAGMENT", "FRAGMENT_CAMPAIGN_ANALYTICS");
                        // A null token or name becomes an empty string, so the analytics screen
                        // receives both extras in every case.
                        intent.putExtra("key_campaign_token", campaignToken == null ? "" : campaignToken);
                        String campaignName = campaignData.campaignName;
                        intent.putExtra("key_campaign_name", campaignName != null ? campaignName : "");
                        context.startActivity(intent);
                        return true;
                    }
                    default:
                        return false;
                    case R.id.action_unarchive: {
                        ArrayList campaigns = completedCampaignsFragment.campaigns;
                        int position = this.position;
                        // The item is removed right away; the callbacks put it back if the request fails
                        campaigns.remove(position);
                        // Notifying a one-item removal at the same index keeps the adapter in step
                        // with the list before the request returns.
                        completedCampaignsFragment.adapter.notifyItemRangeRemoved(position, 1);
                        // The empty state shows; the callback hides it again (INVISIBLE) when it
                        // restores the item.
                        if (campaigns.isEmpty()) {
                            completedCampaignsFragment.binding.includedBinding.rootView.setVisibility(View.VISIBLE);
                        }
                        // Separate instances serve as the success and error listeners. Each holds
                        // the same fragment, index and campaign, so either one can restore the
                        // row.
                        ArchiveCampaignCallback responseCallback = new ArchiveCampaignCallback(completedCampaignsFragment, position, campaignData);
                        ArchiveCampaignCallback errorCallback = new ArchiveCampaignCallback(completedCampaignsFragment, position, campaignData);
                        // Kind 0 makes getParams read the user hash from this completed-list
                        // fragment.
                        CampaignRequest campaignRequest = new CampaignRequest(campaignData, completedCampaignsFragment, responseCallback, errorCallback, 0);
                        // Volley's cancelAll with this same tag reaches the requests queued from
                        // the completed list.
                        campaignRequest.setTag("CompletedCampaignsFragment");
                        // The request is queued only after the row is gone, so a callback always
                        // finds the list already shortened when it reinserts.
                        VolleySingleton.Companion.getInstance(completedCampaignsFragment.queueContext()).addToRequestQueue(campaignRequest);
                        popupMenu.dismiss();
                        return true;
                    }
                }
            default:
                // Any kind other than 0 lands here, which requires the stored fragment to be a
                // RemainingCampaignsFragment.
                RemainingCampaignsFragment remainingCampaignsFragment = (RemainingCampaignsFragment) this.fragment;
                switch (menuItem.getItemId()) {
                    case R.id.action_contacts: {
                        popupMenu.dismiss();
                        Context context = remainingCampaignsFragment.getContext();
                        Intent intent = new Intent(context, FragmentHolderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("CAMPAIGN_TOKEN", campaignToken);
                        intent.putExtras(bundle);
                        intent.putExtra("FRAGMENT", "FRAGMENT_CAMPAIGN_CONTACTS");
                        remainingCampaignsFragment.startActivity(intent);
                        return true;
                    }
                    case R.id.action_delete: {
                        // Unlike the completed branch, this branch dismisses the menu after trying
                        // to show the dialog, and it dismisses it even when no activity is
                        // attached.
                        FragmentActivity activity = remainingCampaignsFragment.getActivity();
                        if (activity != null) {
                            MainViewModel viewModel = remainingCampaignsFragment.getViewModel();
                            ArrayList outgoingNumbers = remainingCampaignsFragment.getViewModel().outgoingNumbers;
                            ArrayList callScripts = remainingCampaignsFragment.getViewModel().callScripts;
                            DialerLambda callback = new DialerLambda(remainingCampaignsFragment, 2);
                            String userHash = viewModel.userHash;
                            new CallSetupDialog(userHash, campaignData, outgoingNumbers, callScripts, callback).show(activity.getSupportFragmentManager(), CallSetupDialog.class.getName());
                        }
                        popupMenu.dismiss();
                        return true;
                    }
                    case R.id.action_details: {
                        Context context = remainingCampaignsFragment.getContext();
                        if (context == null) {
                            return true;
                        }
                        Intent intent = new Intent(context, FragmentHolderActivity.class);
                        intent.putExtra("FRAGMENT", "FRAGMENT_CAMPAIGN_ANALYTICS");
                        intent.putExtra("key_campaign_token", campaignToken == null ? "" : campaignToken);
                        String campaignName = campaignData.campaignName;
                        intent.putExtra("key_campaign_name", campaignName != null ? campaignName : "");
                        context.startActivity(intent);
                        return true;
                    }
                    default:
                        return false;
                    case R.id.action_unarchive: {
                        ArrayList campaigns = remainingCampaignsFragment.campaigns;
                        int position = this.position;
                        // The item is removed right away; the callbacks put it back if the request fails
                        campaigns.remove(position);
                        remainingCampaignsFragment.adapter.notifyItemRangeRemoved(position, 1);
                        // Once the last row is gone, the empty-state view is made visible.
                        if (campaigns.isEmpty()) {
                            remainingCampaignsFragment.binding.includedBinding.rootView.setVisibility(View.VISIBLE);
                        }
                        RemainingCampaignCallback responseCallback = new RemainingCampaignCallback(remainingCampaignsFragment, position, campaignData);
                        RemainingCampaignCallback errorCallback = new RemainingCampaignCallback(remainingCampaignsFragment, position, campaignData);
                        // Kind 1 selects the remaining-list parameters in getParams, and the tag
                        // below differs from the completed list's tag.
                        CampaignRequest campaignRequest = new CampaignRequest(campaignData, remainingCampaignsFragment, responseCallback, errorCallback, 1);
                        campaignRequest.setTag("RemainingCampaignsFragment");
                        VolleySingleton.Companion.getInstance(remainingCampaignsFragment.queueContext()).addToRequestQueue(campaignRequest);
                        popupMenu.dismiss();
                        return true;
                    }
                }
        }
    }
}
