/*
 * One click listener class whose behaviour is chosen by kind, with target and payload cast to the
 * types that kind expects. Kinds 0 and 1 report a list row tap to an adapter's listener, and 2
 * starts an activity. Kind 3 ends a dialer session, 4 writes a picked time into a bottom sheet,
 * and 5, 6 and 8 clear a screen's filters and reload it. Kind 7 opens a web page, and any other
 * kind works on call details. A wrong target or payload type fails with ClassCastException at
 * click time, not at construction.
 */
package app.adapters;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.BottomSheetBinding;

import network.VolleySingleton;
import app.campaignanalytics.AnalyticsCallLogsFragment;
import app.binding.CallDetailsBinding;
import app.quaronia.ui.ActionDispatcher;
import app.calls.CallDetailsFragment;
import app.calls.DispositionsListener;
import app.calls.UpdateNotesRequest;
import entities.ButtonState;
import app.dashboard.AllCallsFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.SettingsFragment;
import app.viewmodel.DialerViewModel;
import app.viewmodel.SessionRequest;
import app.quaronia.ui.ObserverAdapter;
import app.net.parse.ResponseAdapter;
import app.ui.DelayedAction;
import app.views.ProgressDialogBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.obvezo.salesdialer.WebContentActivity;
import com.obvezo.salesdialer.models.CallDetailsModel;
import com.obvezo.salesdialer.ui.dialer.DialerActivity;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0 to 8 have their own case, and every other value takes
     * the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        // Used by kind 3 and the default branch to queue a network request.
        final VolleySingleton.Companion provider = VolleySingleton.INSTANCE;
        switch (this.kind) {
            case 0: {
                final CallLogAdapter callLogAdapter = (CallLogAdapter) this.target;
                final RecyclerView.ViewHolder holder = (CallLogViewHolder) this.payload;
                // Passed where IconClickListener passes a resource id, so the listener can tell a
                // whole-row tap from an icon tap.
                final Integer clickedViewId = -1;
                // Read at click time, so it follows any moves since binding. It is
                // RecyclerView.NO_POSITION when the holder no longer has an adapter position.
                final Integer position = holder.getBindingAdapterPosition();
                callLogAdapter.listener.invoke(clickedViewId, position);
                return;
            }
            case 1: {
                final TransferTeamAdapter teamMemberAdapter = (TransferTeamAdapter) this.target;
                final RecyclerView.ViewHolder holder = (TransferMemberViewHolder) this.payload;
                final Integer clickedViewId = -1;
                // Same steps as kind 0, here for the remove button of a transfer team row.
                final Integer position = holder.getBindingAdapterPosition();
                teamMemberAdapter.listener.invoke(clickedViewId, position);
                return;
            }
            case 2: {
                final Context dialerActivity = (DialerActivity) this.target;
                final Intent intent = (Intent) this.payload;
                dialerActivity.startActivity(intent);
                return;
            }
            case 3: {
                final ProgressDialogBinding dialogBinding = (ProgressDialogBinding) this.target;
                final DialerActivity dialerActivity = (DialerActivity) this.payload;
                // Shown first, so the dialog shows progress while the request is under way.
                dialogBinding.progressIndicator.setVisibility(View.VISIBLE);
                final DialerViewModel viewModel = dialerActivity.getViewModel();
                final ResponseAdapter onSuccess = new ResponseAdapter(9);
                final ResponseAdapter onError = new ResponseAdapter(13);
                final SessionRequest request = new SessionRequest(viewModel, onSuccess, onError, (byte) 0);
                // The request is queued on the volley queue for the view model's app context. The
                // session is then ended locally without waiting for the reply.
                provider.with(viewModel.getAppContext()).enqueue(request);
                viewModel.endAbortedSession();
                // A DelayedAction of kind 4 runs on the main thread 1500 ms after the click,
                // whatever happens to the request.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(dialerActivity, 4), 1500L);
                return;
            }
            case 4: {
                final MaterialTimePicker picker = (MaterialTimePicker) this.target;
                final BottomSheetBinding holder = (BottomSheetBinding) this.payload;
                // Joins hour and minute with a colon, for example hour 14 and minute 30 give
                // "14:30". The picker is dismissed before the text is written.
                final String time = picker.getHour() % 24 + ":" + picker.getMinute();
                picker.dismiss();
                holder.timeField.setText(time);
                return;
            }
            case 5: {
                final AllCallsFragment allCallsFragment = (AllCallsFragment) this.target;
                final AppCompatDialog dialog = (BottomSheetDialog) this.payload;
                // The fragment's reset runs first, then the four filter fields are nulled, and
                // only then is the list reloaded with the current query.
                allCallsFragment.resetFilters();
                allCallsFragment.statusFilter = null;
                allCallsFragment.typeFilter = null;
                allCallsFragment.fromDate = null;
                allCallsFragment.toDate = null;
                allCallsFragment.loadCalls(allCallsFragment.currentQuery);
                dialog.dismiss();
                // The badge is refreshed last, after the reload is started and the sheet is
                // closed.
                allCallsFragment.updateFilterBadge();
                return;
            }
            case 6: {
                final DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                final AppCompatDialog dialog = (BottomSheetDialog) this.payload;
                // Both filters are cleared before the stats are reloaded with null arguments.
                dashboardFragment.dateFilter = null;
                dashboardFragment.campaignFilter = null;
                dashboardFragment.loadStats(null, null);
                dialog.dismiss();
                dashboardFragment.updateFilterBadge();
                return;
            }
            case 7: {
                final Fragment fragment = (SettingsFragment) this.target;
                final ButtonState webContentData = (ButtonState) this.payload;
                // When getActivity() yields no context the click does nothing.
                final Context context = fragment.getActivity();
                if (context != null) {
                    final Intent intent = new Intent(context, WebContentActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-activity
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("key_url_to_open", webContentData.url);
                    intent.putExtra("key_params_required", webContentData.paramsRequired);
                    context.startActivity(intent);
                }
                return;
            }
            case 8: {
                final AnalyticsCallLogsFragment analyticsCallLogsFragment = (AnalyticsCallLogsFragment) this.target;
                final AppCompatDialog dialog = (BottomSheetDialog) this.payload;
                // The four filter fields are cleared before resetFilters and the reload. The badge
                // is updated before the sheet is dismissed, the reverse of the order used in kind
                // 5.
                analyticsCallLogsFragment.callType = null;
                analyticsCallLogsFragment.durationOperator = null;
                analyticsCallLogsFragment.durationFilter = 0;
                analyticsCallLogsFragment.selectedDisposition = null;
                analyticsCallLogsFragment.resetFilters();
                AnalyticsCallLogsFragment.loadCallLogs(analyticsCallLogsFragment, null, null, null, 7);
                analyticsCallLogsFragment.updateFilterBadge();
                dialog.dismiss();
                return;
            }
            // Also reached for any kind above 8, with the target a CallDetailsFragment and the
            // payload a CallDetailsModel.
            default: {
                final CallDetailsFragment callDetailsFragment = (CallDetailsFragment) this.target;
                final CallDetailsModel callDetailsModel = (CallDetailsModel) this.payload;
                final MutableLiveData dispositions = callDetailsFragment.dispositions;
                // The notes request and the observer are set up only while dispositions holds no
                // value. A null campaign token is sent as "".
                if (dispositions.getValue() == null) {
                    final String notes = callDetailsModel.getCampaignToken();
                    final String s = notes == null ? "" : notes;
                    final DispositionsListener onSuccess = new DispositionsListener(callDetailsFragment, 0);
                    final DispositionsListener onError = new DispositionsListener(callDetailsFragment, 1);
                    final UpdateNotesRequest request = new UpdateNotesRequest(callDetailsFragment, s, onSuccess, onError);
                    provider.with(callDetailsFragment.requireContext()).enqueue(request);
                    final LifecycleOwner owner = callDetailsFragment.getViewLifecycleOwner();
                    // The observer is tied to the fragment's view lifecycle, so LiveData drops it
                    // when that view is destroyed. The dispatcher of kind 3 carries the clicked
                    // model.
                    final ActionDispatcher dispatcher = new ActionDispatcher(callDetailsFragment, 3, callDetailsModel);
                    dispositions.observe(owner, new ObserverAdapter(7, dispatcher));
                }
                final CallDetailsBinding binding = callDetailsFragment.binding;
                // Details are hidden and the footer shown on every click.
                binding.detailsGroup.setVisibility(View.GONE);
                final CallDetailsBinding binding2 = callDetailsFragment.binding;
                binding2.footerGroup.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
