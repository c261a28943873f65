/*
 * Drives the dashboard screen's data and header actions for one DashboardFragment. A stats reply
 * is checked for success and parsed into DashboardData for the data-bound layout. Its user name
 * and email go into the view model for the toolbar, and its chart entries become three aligned
 * lists for the chart. Pull-to-refresh asks for fresh stats and schedules a follow-up task. The
 * toolbar menu opens either a date range dialog or a bottom sheet with campaign and team filters.
 */
package app.dashboard;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.adapters.ClickHandler;
import binding.DashboardFilterBinding;
import app.quaronia.ui.ClickAction;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.DashboardData;
import app.binding.DashboardBinding;
import app.quaronia.ui.ObserverAdapter;
import app.dialogs.DateRangeDialog;
import app.dialogs.DispatchingClickListener;
import ui.FragmentTask;
import api.ApiResponseUtils;
import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Ref;

import java.io.IOException;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as both listeners of the stats request, as the popup menu's click listener and
 * as the onRefresh() callback, all working on the same fragment.
 */
public final class DashboardCallbacks implements Response.Listener<String>, Response.ErrorListener, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final DashboardFragment dashboardFragment;

    public DashboardCallbacks(DashboardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Every Volley error, whatever its cause, shows the same network message resource. The
        // shimmer is not stopped on this path.
        ApiResponseUtils.showErrorResource(R.string.error_msg_network, this.dashboardFragment);
    }

    @Override
    public void onRefresh() {
        DashboardFragment dashboardFragment = this.dashboardFragment;
        // The reply arrives later through the stats listeners, while the task posted below runs
        // one second later on the main thread whether or not that reply has come.
        dashboardFragment.fetchStats(null, null);
        new Handler(Looper.getMainLooper()).postDelayed(new FragmentTask(dashboardFragment, 7), 1000L);
    }

    @Override
    public void onResponse(String body) {
        DashboardFragment dashboardFragment = this.dashboardFragment;
        // Stop the shimmer placeholder animation
        ShimmerFrameLayout shimmerFrameLayout = dashboardFragment.getBinding().shimmerLayout;
        shimmerFrameLayout.hideShimmer();
        try {
            JSONObject response = new JSONObject(body);
            // The shimmer has already been stopped above, so a failure flag still leaves the
            // placeholder still, with the generic error shown.
            if (!ApiResponseUtils.isSuccess(response)) {
                ApiResponseUtils.showErrorResource(R.string.error_generic, dashboardFragment);
                return;
            }
            // Moshi parses the raw body a second time into DashboardData. A malformed body throws
            // IOException, which is caught below together with the JSON errors.
            DashboardData dashboardData = (DashboardData) dashboardFragment.moshi.adapter(DashboardData.class).fromJson(body);
            DashboardBinding binding = (DashboardBinding) dashboardFragment.getBinding();
            binding.dashboardData = dashboardData;
            synchronized (binding) {
                // Setting bit 1 of dirtyFlags under the binding's lock and then requesting a
                // rebind makes the layout pick up the new dashboardData on its next binding pass.
                binding.dirtyFlags |= 1L;
            }
            binding.notifyChange();
            binding.requestRebind();
            MainViewModel viewModel = dashboardFragment.getViewModel();
            // A missing user_name or email falls back to an empty string before updateToolbar is
            // called.
            viewModel.userName = response.optString("user_name", "");
            MainViewModel viewModel2 = dashboardFragment.getViewModel();
            viewModel2.toolbarSubtitle = response.optString("email", "");
            dashboardFragment.updateToolbar();
            // A missing chart_data array throws JSONException and shows the generic error, even
            // though the bound data and toolbar were already updated above.
            JSONArray chartData = response.getJSONArray("chart_data");
            ArrayList dates = new ArrayList();
            ArrayList dialedCalls = new ArrayList();
            ArrayList answeredCalls = new ArrayList();
            // The three lists are filled in step, one element per chart entry, so index i in each
            // list refers to the same entry.
            int length = chartData.length();
            for (int index = 0; index < length; index++) {
                JSONObject entry = chartData.getJSONObject(index);
                String date = entry.getString("date");
                String formattedDate = "";
                Locale locale = Locale.ENGLISH;
                // Locale.ENGLISH keeps month abbreviations independent of the device language. An
                // input of yyyy-MM-dd is rewritten as a two-digit day, a three-letter month and a
                // four-digit year, joined by hyphens.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                Format outputFormat = new SimpleDateFormat("dd-MMM-yyyy", locale);
                try {
                    Object parsedDate = inputFormat.parse(date);
                    if (parsedDate == null) {
                        parsedDate = "";
                    }
                    formattedDate = outputFormat.format(parsedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dates.add(formattedDate);
                // A missing dialed_calls or ans_calls count becomes 0 rather than failing the
                // whole reply.
                dialedCalls.add(Integer.valueOf(entry.optInt("dialed_calls", 0)));
                answeredCalls.add(Integer.valueOf(entry.optInt("ans_calls", 0)));
            }
            dashboardFragment.showChart(dates, dialedCalls, answeredCalls);
        } catch (JSONException | IOException e) {
            ApiResponseUtils.showErrorResource(R.string.error_generic, dashboardFragment);
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        DashboardFragment dashboardFragment = this.dashboardFragment;
        int itemId = menuItem.getItemId();
        // Item ids other than the two handled ones fall through to return true, so every toolbar
        // item is reported as handled.
        if (itemId != R.id.dateRage) {
            if (itemId == R.id.filter_by) {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(dashboardFragment.requireContext());
                LayoutInflater layoutInflater = dashboardFragment.getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.bs_filter_dashboard, null, false);
                // Holds the id of the view being looked up, reported if it is missing
                int missingId = R.id.dashboardFilterApply;
                MaterialButton applyButton = ViewBindings.findChildViewById(view, R.id.dashboardFilterApply);
                if (applyButton != null) {
                    missingId = R.id.dashboardFilterCancel;
                    MaterialButton cancelButton = ViewBindings.findChildViewById(view, R.id.dashboardFilterCancel);
                    if (cancelButton != null) {
                        missingId = R.id.dashboardFilterReset;
                        MaterialButton resetButton = ViewBindings.findChildViewById(view, R.id.dashboardFilterReset);
                        if (resetButton != null) {
                            missingId = R.id.filterCampaignsDropdown;
                            MaterialAutoCompleteTextView campaignsDropdown = ViewBindings.findChildViewById(view, R.id.filterCampaignsDropdown);
                            if (campaignsDropdown != null) {
                                missingId = R.id.filterCampaignsLayout;
                                // filterCampaignsLayout is only checked for presence and is not
                                // passed to the binding.
                                if (ViewBindings.findChildViewById(view, R.id.filterCampaignsLayout) != null) {
                                    missingId = R.id.filterTeamMembersDropdown;
                                    MaterialAutoCompleteTextView teamMembersDropdown = ViewBindings.findChildViewById(view, R.id.filterTeamMembersDropdown);
                                    if (teamMembersDropdown != null) {
                                        missingId = R.id.filterTeamMembersLayout;
                                        TextInputLayout teamMembersLayout = ViewBindings.findChildViewById(view, R.id.filterTeamMembersLayout);
                                        if (teamMembersLayout != null) {
                                            // The inflated root must be a ConstraintLayout,
                                            // otherwise this cast throws ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            DashboardFilterBinding listViewBinding = new DashboardFilterBinding(root, applyButton, cancelButton, resetButton, campaignsDropdown, teamMembersDropdown, teamMembersLayout);
                                            // Each holder goes both to a dropdown's setup function
                                            // and to the apply button's ClickAction, so both work
                                            // through the same reference.
                                            Ref.ObjectRef campaignSelection = new Ref.ObjectRef();
                                            Ref.ObjectRef teamSelection = new Ref.ObjectRef();
                                            sheetDialog.setContentView(root);
                                            sheetDialog.show();
                                            // A tap outside the sheet no longer closes it.
                                            sheetDialog.setCanceledOnTouchOutside(false);
                                            cancelButton.setOnClickListener(new DismissClickListener(sheetDialog, 1));
                                            resetButton.setOnClickListener(new ClickHandler(dashboardFragment, 6, sheetDialog));
                                            MainViewModel viewModel = dashboardFragment.getViewModel();
                                            LifecycleOwner viewLifecycleOwner = dashboardFragment.getViewLifecycleOwner();
                                            DropdownSetupFunction campaignsSetup = new DropdownSetupFunction(listViewBinding, dashboardFragment, campaignSelection, 0);
                                            ObserverAdapter campaignsObserver = new ObserverAdapter(4, campaignsSetup);
                                            // The observer is tied to the view lifecycle. If the
                                            // live data already holds a value, the dropdown is
                                            // filled at once, and each opening of the sheet adds
                                            // one more observer for as long as the view lives.
                                            viewModel.campaignFiltersData.observe(viewLifecycleOwner, campaignsObserver);
                                            SharedPreferences sharedPreferences = dashboardFragment.requireContext().getSharedPreferences("sd_saas_session_prefs", 0);
                                            // Only admins get the team member filter. For others
                                            // the layout is hidden with View.GONE, and
                                            // teamSelection keeps its initial value.
                                            if (sharedPreferences.getBoolean("pref_is_admin", false)) {
                                                MainViewModel viewModel2 = dashboardFragment.getViewModel();
                                                LifecycleOwner viewLifecycleOwner2 = dashboardFragment.getViewLifecycleOwner();
                                                DropdownSetupFunction teamSetup = new DropdownSetupFunction(listViewBinding, dashboardFragment, teamSelection, 1);
                                                ObserverAdapter teamObserver = new ObserverAdapter(4, teamSetup);
                                                viewModel2.teamMembersData.observe(viewLifecycleOwner2, teamObserver);
                                            } else {
                                                teamMembersLayout.setVisibility(View.GONE);
                                            }
                                            // Apply receives both selection holders, the fragment
                                            // and the dialog.
                                            applyButton.setOnClickListener(new ClickAction(campaignSelection, teamSelection, dashboardFragment, sheetDialog, 2));
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                // Reaching here means one lookup returned null, and the message names the resource
                // held in missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            FragmentActivity activity = dashboardFragment.getActivity();
            if (activity != null) {
                // The dialog is shown only when the fragment is attached to an activity; otherwise
                // the click is consumed without effect.
                new DateRangeDialog(30, new DispatchingClickListener(4, dashboardFragment)).show(activity.getSupportFragmentManager(), DateRangeDialog.class.getName());
            }
        }
        return true;
    }
}
