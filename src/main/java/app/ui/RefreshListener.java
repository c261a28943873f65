package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.ui.home.MainActivity;
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity;
import com.onesignal.OSNotificationOpenedHandler;
import com.onesignal.OSNotificationOpenedResult;

import java.util.ArrayList;

import api.ApiResponseUtils;
import app.adapters.CallPagerAdapter;
import app.adapters.CampaignPagerAdapter;
import app.adapters.ContactsPagerAdapter;
import app.calls.CampaignContactsHolderFragment;
import app.dashboard.CampaignsFragment;
import app.dashboard.CompletedCampaignsFragment;
import app.dialogs.DateRangeDialog;
import app.dialogs.DispatchingClickListener;
import app.quaronia.ui.CallDispositionDialogFragment;
import crashlytics.session.DeferredNdkBridge;
import logging.Logger;
import providers.Deferred;

/**
 * One listener class for several roles, chosen by kind: 2 is the push notification-opened
 * handler that App gives OneSignal; 5 hands a DeferredNdkBridge the native component once it comes;
 * 6 is the error listener of a disposition save; 7 switches the home pages from the bottom
 * navigation; 12, 16 and 17 title the tabs of the campaigns, campaign analytics and campaign
 * contacts pagers; 13 handles the campaigns toolbar's menu (date range, archived campaigns); 14 refreshes the completed campaigns.
 */
public final class RefreshListener implements OSNotificationOpenedHandler, Deferred.Listener,
        Response.ErrorListener, NavigationBarView.OnItemSelectedListener, TabLayoutMediator.TabConfigurationStrategy,
        Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        if (kind != 2) {
            return;
        }
        // Opening a notification brings the app to the front through its launcher screen.
        Context context = (Context) target;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onAvailable(Object component) {
        if (kind != 5) {
            return;
        }
        // From now on the bridge's lookups and opens go to the component.
        ((DeferredNdkBridge) target).delegate.set(component);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind != 6) {
            return;
        }
        // The disposition was not saved: the dialog's buttons work again for another try.
        CallDispositionDialogFragment dialog = (CallDispositionDialogFragment) target;
        Logger.logError("submitDisposition: ", error.getMessage(), "CallDispositionDialogFragment");
        dialog.resetButtons();
        if (dialog.binding != null) {
            ((View) dialog.binding.progressIndicator).setVisibility(View.GONE);
        }
        ApiResponseUtils.showMessage(R.string.error_msg_network, dialog);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (kind != 7) {
            return false;
        }
        // The bottom navigation's items are the home pager's pages, in order.
        int page;
        int id = item.getItemId();
        if (id == R.id.navigationDashboard) {
            page = 0;
        } else if (id == R.id.navigationCampaigns) {
            page = 1;
        } else if (id == R.id.navigationAllCalls) {
            page = 2;
        } else if (id == R.id.navigationSettings) {
            page = 3;
        } else {
            return false;
        }
        ((MainActivity) target).getPager().setCurrentItem(page, false);
        return true;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Each pager's tabs carry its pages' titles, in page order.
        switch (kind) {
            case 12:
                tab.setText((String) new ArrayList<Object>(((CampaignPagerAdapter) target).tabs.keySet()).get(position));
                return;
            case 16:
                tab.setText(new ArrayList<>(((CallPagerAdapter) target).fragments.keySet()).get(position));
                return;
            case 17: {
                CampaignContactsHolderFragment fragment = (CampaignContactsHolderFragment) target;
                ContactsPagerAdapter adapter = (ContactsPagerAdapter) fragment.getBinding().pager.getAdapter();
                tab.setText(adapter.tabTitles[position]);
                return;
            }
            default:
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (kind != 13) {
            return false;
        }
        if (item.getItemId() == R.id.action_archived) {
            // The archived campaigns open on their own screen.
            CampaignsFragment fragment = (CampaignsFragment) target;
            Intent intent = new Intent(fragment.requireContext(), FragmentHolderActivity.class);
            intent.putExtra(FragmentHolderActivity.KEY_FRAGMENT, FragmentHolderActivity.KEY_FRAGMENT_ARCHIVED_CAMPAIGNS);
            fragment.startActivity(intent);
            return true;
        }
        if (item.getItemId() != R.id.dateRage) {
            return false;
        }
        // The date range picked here limits both campaign lists.
        CampaignsFragment fragment = (CampaignsFragment) target;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            new DateRangeDialog(null, new DispatchingClickListener(2, fragment))
                    .show(activity.getSupportFragmentManager(), DateRangeDialog.class.getName());
        }
        return true;
    }

    @Override
    public void onRefresh() {
        if (kind != 14) {
            return;
        }
        // Pulling the list down reloads it from its first page.
        CompletedCampaignsFragment fragment = (CompletedCampaignsFragment) target;
        fragment.getFragmentCompletedCampaignsBinding().refreshLayout.setRefreshing(false);
        fragment.getViewModel().fetchCompletedCampaigns(true);
    }
}
