/*
 * Acts as one two-argument callback shared by many screens: kind picks the branch, and owner is
 * the screen object, cast to the type that branch expects. What the two arguments mean depends on
 * kind: a list position, a start and end Calendar, a clicked view and position, a result flag and
 * message, or a view id and position. The branches open call-detail or dialer screens, show popup
 * menus or the campaign filter dialog, refresh date-ranged data, log out, or queue archive
 * requests. A kind paired with the wrong owner throws ClassCastException at the first cast.
 */
package app.dialogs;

import com.obvezo.salesdialer.R;

import app.campaignanalytics.AnalyticsCallLogsFragment;
import app.campaignanalytics.AnalyticsHolderFragment;
import api.ApiResponseUtils;
import app.calls.ArchivedCampaignsFragment;
import app.calls.CampaignArchiveListener;
import app.calls.CampaignRequest;
import app.dashboard.AllCallsFragment;
import app.dashboard.CampaignMenuListener;
import app.dashboard.CampaignsFragment;
import app.dashboard.CompletedCampaignsFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.RerunResultListener;
import app.dashboard.RemainingCampaignsFragment;
import app.dashboard.SettingsFragment;
import app.viewmodel.MainViewModel;
import app.dialer.AnalyticsParamsSetter;
import app.logging.AppLogger;
import network.VolleySingleton;
import app.util.DateUtils;
import app.binding.CampaignsBinding;

import com.obvezo.salesdialer.models.ArchivedCampaignsData;
import com.obvezo.salesdialer.models.CallLogModel;
import com.obvezo.salesdialer.models.CampaignData;
import com.obvezo.salesdialer.models.TransferCallTeamMember;
import com.obvezo.salesdialer.ui.dialer.DialerActivity;
import com.obvezo.salesdialer.ui.login.LoginActivity;
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DispatchingClickListener implements Function2 {
    /**
     * Fixed at construction. Values 0 to 8 choose a case, and any other value runs the
     * archived-campaigns default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class that the kind's case casts to, for example
     * SearchableListDialog for 0 and AllCallsFragment for 1.
     */
    public final Object owner;

    public DispatchingClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Returned by every branch; callers get nothing back beyond the side effects.
        Object unit = Unit.INSTANCE;

        Object owner;

        CallLogModel callLogModel;
        String callId;
        TransferCallTeamMember member;
        switch(this.kind) {
            case 0: {
                // `second` is a position into the list as shown, the search applied. An out-of-range
                // position throws.
                int p = ((Number)second).intValue();

                owner = this.owner;
                SearchableListDialog dialog = (SearchableListDialog)owner;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                member = dialog.shownMember(p);
                String n = member.number;

                // A null number is passed on as an empty string, so the callback always receives a
                // non-null value.
                if(n == null) {
                    n = "";
                }

                // The callback runs before dismiss, while the dialog is still showing.
                dialog.callback.onNumberSelected(n);
                dialog.dismiss();
                break;
            }

            case 1: {
                // Unlike the other cases, second must be an Integer exactly; any other Number type
                // throws here.
                int pos = (Integer)second;

                owner = this.owner;
                AllCallsFragment fragment = (AllCallsFragment)owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The position indexes the fragment's callLogs list directly; a row without a
                // callId opens nothing.
                callLogModel = (CallLogModel)fragment.callLogs.get(pos);
                callId = callLogModel.callId;
                if (callId != null) {
                    Context context = fragment.getContext();
                    Intent intent = new Intent(context, FragmentHolderActivity.class);
                    intent.putExtra("FRAGMENT", "FRAGMENT_CALL_DETAILS");
                    // Case 7 builds the same intent but puts 1 in this extra.
                    intent.putExtra("call_details_page_source", 0);
                    intent.putExtra("call_id", callId);
                    fragment.startActivity(intent);
                }
                break;
            }

            case 2: {
                Calendar startCal = (Calendar) first;
                Calendar endCal = (Calendar) second;
                owner = this.owner;
                CampaignsFragment campaignsFragment = (CampaignsFragment)owner;
                Intrinsics.checkNotNullParameter(campaignsFragment, "this$0");
                Intrinsics.checkNotNullParameter(startCal, "startDateCal");
                Intrinsics.checkNotNullParameter(endCal, "endDateCal");
                // Formatted with flag true for the label; the pair stored in the view model uses
                // flag false, so the two forms may differ.
                String startDate = DateUtils.formatDate(startCal, true);
                String endDate = DateUtils.formatDate(endCal, true);
                CampaignsBinding binding = campaignsFragment.campaignsBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("campaignsBinding");
                    throw null;
                }

                ((RelativeLayout) binding.dateRangeLayout).setVisibility(View.VISIBLE);
                CampaignsBinding textBinding = campaignsFragment.campaignsBinding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("campaignsBinding");
                    throw null;
                }

                String dateRangeText = startDate;
                // When both ends format alike, the date is shown once; otherwise date_range_label
                // formats both. Example: choosing the same day for start and end shows that one
                // date.
                if (!Intrinsics.areEqual(startDate, endDate)) {
                    Object[] args = new Object[]{startDate, endDate};
                    dateRangeText = campaignsFragment.getResources().getString(R.string.date_range_label, args);
                    Intrinsics.checkNotNullExpressionValue(dateRangeText, "getString(...)");
                }

                ((TextView) textBinding.dateRangeText).setText(dateRangeText);
                Pair dateRange = Pair.create(DateUtils.formatDate(startCal, false), DateUtils.formatDate(endCal, false));
                // Stored before the two fetches are started, so both run after the range has
                // changed; each gets true as its argument.
                campaignsFragment.getViewModel().dateRange = dateRange;
                campaignsFragment.getViewModel().fetchCompletedCampaigns(true);
                campaignsFragment.getViewModel().fetchRemainingCampaigns(true);
                break;
            }

            case 3: {
                View view = (View)first;
                int pos = ((Number)second).intValue();
                owner = this.owner;
                CompletedCampaignsFragment completedCampaignsFragment = (CompletedCampaignsFragment)owner;
                Intrinsics.checkNotNullParameter(completedCampaignsFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "actionView");

                // Throws if pos is past the end of campaigns. Clicks from any view other than the
                // options and action buttons do nothing after this lookup.
                Object campaign = completedCampaignsFragment.campaigns.get(pos);
                Intrinsics.checkNotNullExpressionValue(campaign, "get(...)");
                CampaignData campaignData = (CampaignData)campaign;
                int id = view.getId();
                String campaignToken;

                if(id != R.id.campaignOptionsButton) {
                    if(id == R.id.campaignActionButton) {
                        campaignToken = campaignData.campaignToken;

                        if(campaignToken != null) {
                            FragmentActivity hostActivity = completedCampaignsFragment.getActivity();
                            // getActivity is null once the fragment is detached, and then the
                            // dialog is simply not shown.
                            if (hostActivity != null) {
                                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                                if (fragmentManager != null) {
                                    MainViewModel viewModel = completedCampaignsFragment.getViewModel();
                                    RerunResultListener dateRangeListener = new RerunResultListener(completedCampaignsFragment, 1);
                                    // The dialog gets the view model's user hash and this
                                    // campaign's token, and a RerunResultListener of kind 1 on
                                    // this fragment as its callback.
                                    CampaignFilterDialog dialog = new CampaignFilterDialog(viewModel.userHash, campaignToken, dateRangeListener);
                                    String tag = CampaignFilterDialog.class.getName();
                                    dialog.show(fragmentManager, tag);
                                }
                            }
                        }
                    }
                } else {
                    Context context = completedCampaignsFragment.getContext();
                    PopupMenu popupMenu = new PopupMenu(context, view);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_campaign_item, popupMenu.getMenu());
                    // This case passes 0 as the last argument; case 5 passes 1 from the
                    // remaining-campaigns list.
                    CampaignMenuListener listener = new CampaignMenuListener(completedCampaignsFragment, campaignData, popupMenu, pos, 0);
                    popupMenu.setOnMenuItemClickListener(listener);
                    popupMenu.show();
                }

                break;
            }

            case 4: {
                Calendar startCal = (Calendar) first;
                Calendar endCal = (Calendar) second;
                owner = this.owner;
                DashboardFragment dashboardFragment = (DashboardFragment)owner;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(startCal, "startDateCal");
                Intrinsics.checkNotNullParameter(endCal, "endDateCal");

                // The chosen calendars go straight to fetchStats; nothing is formatted or stored
                // here.
                dashboardFragment.fetchStats(startCal, endCal);
                break;
            }

            case 5: {
                View view = (View)first;
                int pos = ((Number)second).intValue();
                owner = this.owner;
                RemainingCampaignsFragment remainingCampaignsFragment = (RemainingCampaignsFragment)owner;
                Intrinsics.checkNotNullParameter(remainingCampaignsFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "actionView");

                Object campaign = remainingCampaignsFragment.campaigns.get(pos);
                Intrinsics.checkNotNullExpressionValue(campaign, "get(...)");
                CampaignData campaignData = (CampaignData)campaign;
                int id = view.getId();

                if (id != R.id.campaignOptionsButton) {
                    if (id == R.id.campaignActionButton) {
                        String status = campaignData.runStatus;

                        // runStatus "0" logs with setter kind 5 and "1" with kind 6; any other
                        // status, null included, logs nothing but still opens the dialer.
                        if (Intrinsics.areEqual(status, "0")) {
                            AppLogger.logEvent("campaign", new AnalyticsParamsSetter(5));
                        } else if (Intrinsics.areEqual(status, "1")) {
                            AppLogger.logEvent("campaign", new AnalyticsParamsSetter(6));
                        }

                        String campaignToken = campaignData.campaignToken;
                        if (campaignToken != null) {
                            Context context = remainingCampaignsFragment.getContext();
                            if (context != null) {
                                Intent intent = new Intent(context, DialerActivity.class);

                                intent.putExtra("KEY_CAMPAIGN_TOKEN", campaignToken);
                                String campaignName = campaignData.campaignName;

                                // A missing campaign name is sent as four dashes.
                                intent.putExtra("KEY_CAMPAIGN_NAME", campaignName == null ? "----" : campaignName);
                                context.startActivity(intent);
                            }
                        }
                    }
                } else {
                    Context context = remainingCampaignsFragment.getContext();
                    PopupMenu popupMenu = new PopupMenu(context, view);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_campaign_item, popupMenu.getMenu());
                    CampaignMenuListener listener = new CampaignMenuListener(remainingCampaignsFragment, campaignData, popupMenu, pos, 1);
                    popupMenu.setOnMenuItemClickListener(listener);
                    popupMenu.show();
                }

                break;
            }

            case 6: {
                boolean success = ((Boolean)first).booleanValue();
                String msg = (String)second;
                owner = this.owner;
                SettingsFragment settingsFragment = (SettingsFragment)owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(msg, "message");

                // On success the user is logged out. The event is logged first, the session
                // preferences are cleared, and login is started.
                if (success) {
                    AppLogger.logEvent("logout", null);
                    Context context = settingsFragment.requireContext();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    // apply writes the cleared preferences in the background instead of blocking
                    // this thread.
                    editor.apply();
                    Context context2 = settingsFragment.getContext();
                    Intent intent = new Intent(context2, LoginActivity.class);
                    settingsFragment.startActivity(intent);
                    Activity activity = settingsFragment.getActivity();
                    if (activity != null) {
                        // finishAffinity closes this activity and the ones below it in the same
                        // task, so Back from the login screen cannot return to the signed-in
                        // screens.
                        activity.finishAffinity();
                    }
                } else {
                    ApiResponseUtils.showMessage(settingsFragment, msg);
                    // On failure the user stays on the settings screen and only the message and
                    // loading state change.
                    settingsFragment.setLoading(true, true);
                }

                break;
            }

            case 7: {
                int pos = ((Number)second).intValue();
                owner = this.owner;
                AnalyticsCallLogsFragment callLogsFragment = (AnalyticsCallLogsFragment)owner;
                Intrinsics.checkNotNullParameter(callLogsFragment, "this$0");
                callLogModel = (CallLogModel)callLogsFragment.callLogs.get(pos);
                callId = callLogModel.callId;

                if (callId != null) {
                    Context context = callLogsFragment.getContext();
                    Intent intent = new Intent(context, FragmentHolderActivity.class);
                    intent.putExtra("FRAGMENT", "FRAGMENT_CALL_DETAILS");
                    intent.putExtra("call_details_page_source", 1);
                    intent.putExtra("call_id", callId);
                    callLogsFragment.startActivity(intent);
                }

                break;
            }

            case 8: {
                Calendar startCal = (Calendar) first;
                Calendar endCal = (Calendar) second;
                owner = this.owner;
                AnalyticsHolderFragment analyticsHolderFragment = (AnalyticsHolderFragment)owner;
                Intrinsics.checkNotNullParameter(analyticsHolderFragment, "this$0");
                Intrinsics.checkNotNullParameter(startCal, "startDateCal");
                Intrinsics.checkNotNullParameter(endCal, "endDateCal");
                // updateDateRange runs before the LiveData update, so observers fire after the
                // fragment has taken the new calendars.
                analyticsHolderFragment.updateDateRange(startCal, endCal);
                String startDate = DateUtils.formatDate(startCal, false);
                String endDate = DateUtils.formatDate(endCal, false);
                kotlin.Pair range = new kotlin.Pair(startDate, endDate);
                // setValue must be called on the main thread; observers receive the flag-false
                // form of both dates.
                analyticsHolderFragment.dateRangeLiveData.setValue(range);
                break;
            }

            default: {
                // Here first is the clicked view's id, not a view; ids other than the two archive
                // buttons leave the branch doing nothing.
                int id = ((Number)first).intValue();
                int pos = ((Number)second).intValue();

                owner = this.owner;
                ArchivedCampaignsFragment fragment = (ArchivedCampaignsFragment)owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                VolleySingleton.Companion analyticsSingleton = VolleySingleton.Companion;
                ArchivedCampaignsData data;


                // The delete path uses the four-argument CampaignRequest with listener kinds 0 and
                // 1; the unarchive path uses kinds 2 and 3 and the constructor with a trailing
                // byte 0.
                if (id != R.id.archivedDeleteButton) {
                    if (id == R.id.archivedUnarchiveButton) {
                        data = fragment.getArchivedCampaign(pos);

                        CampaignArchiveListener unarchiveListener = new CampaignArchiveListener(fragment, data, pos, 2);
                        CampaignArchiveListener errorListener = new CampaignArchiveListener(fragment, data, pos, 3);

                        CampaignRequest request = new CampaignRequest(fragment, data, unarchiveListener, errorListener, (byte) 0);

                        // Both paths queue on the VolleySingleton instance for the fragment's
                        // context; requireContext throws if the fragment is detached.
                        VolleySingleton provider = analyticsSingleton.getInstance(fragment.requireContext());
                        provider.enqueue(request);
                    }
                } else {
                    data = fragment.getArchivedCampaign(pos);

                    CampaignArchiveListener archiveListener = new CampaignArchiveListener(fragment, data, pos, 0);
                    CampaignArchiveListener errorListener = new CampaignArchiveListener(fragment, data, pos, 1);

                    CampaignRequest request = new CampaignRequest(fragment, data, archiveListener, errorListener);

                    VolleySingleton provider = analyticsSingleton.getInstance(fragment.requireContext());
                    provider.enqueue(request);
                }

                break;
            }
        }

        return unit;
    }
}
