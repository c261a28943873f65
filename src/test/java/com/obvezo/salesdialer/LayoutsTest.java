/*
 * Inflates each screen's layout with the app's theme under Robolectric and checks that a root view
 * comes back, so a layout that cannot inflate with that theme fails the test. Bindings are
 * inflated either with no parent or against a FrameLayout with attach false, which supplies layout
 * params without adding views to it. A few bindings are also checked for the nested include
 * bindings and views the screens read. Layouts without a binding in the build go straight through
 * the inflater in a loop at the end.
 */
package com.obvezo.salesdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.analytics.BottomSheetBinding;
import app.binding.ActivityDialerBinding;
import app.binding.ArchivedCampaignsListBinding;
import app.binding.CallFragmentBinding;
import app.binding.CallLogsFilterBinding;
import app.binding.CampaignContactListBinding;
import app.binding.CampaignsBinding;
import app.binding.DateRangeBinding;
import app.binding.ListLoadingBinding;
import app.binding.NotesBinding;
import app.binding.ReattemptLogsBinding;
import app.binding.SearchableListBinding;
import app.databinding.FilterAlertDialogBinding;
import app.databinding.FragmentAllCallsBinding;
import app.list.ContactDetailsBinding;
import app.list.CallScriptsBinding;
import app.viewbinding.CampaignContactsHolderBinding;
import app.views.ProgressDialogBinding;
import binding.DashboardFilterBinding;
import bindings.CallLogsBinding;
import bindings.FragmentHolderBinding;
import databinding.LoginBinding;
import views.AnalyticsHolderBinding;
import views.MainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen's root layout inflates with the app's theme, through its binding where that binding
 * is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyScreenInflatesWithTheAppTheme() {
        // Wrapping the application context with the no-action-bar theme lets theme attributes in
        // the layouts resolve during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SalesDialer_noActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Serves only as the parent for layout params; each inflate passes false, so nothing is
        // attached to it.
        FrameLayout parent = new FrameLayout(context);

        LoginBinding login = LoginBinding.inflate(inflater);
        assertRoot(login);
        // The login screen starts with the password field hidden.
        assertEquals(View.GONE, login.passwordLayout.getVisibility());
        assertRoot(MainBinding.inflate(inflater));
        assertRoot(FragmentHolderBinding.inflate(inflater));
        ActivityDialerBinding dialer = ActivityDialerBinding.inflate(inflater);
        assertRoot(dialer);
        // Reaching these through the dialer binding checks that its included layouts carry the
        // views the dialer reads.
        assertNotNull(dialer.content.callActionsPanel.getRoot());
        assertNotNull(dialer.content.dialerScreenHeader.focusedIcon);
        assertNotNull(dialer.content.contactCard.nameText);
        assertNotNull(dialer.bottomSheet.tabPager);

        // the home pages and the screens the fragment holder shows
        assertRoot(CampaignsBinding.inflate(inflater, parent, false));
        assertRoot(ListLoadingBinding.inflate(inflater, parent, false));
        assertRoot(FragmentAllCallsBinding.inflate(inflater, parent, false));
        assertRoot(AnalyticsHolderBinding.inflate(inflater, parent, false));
        assertRoot(CallLogsBinding.inflate(inflater, parent, false));
        assertRoot(ReattemptLogsBinding.inflate(inflater, parent, false));
        assertRoot(ArchivedCampaignsListBinding.inflate(inflater, parent, false));
        assertRoot(CampaignContactsHolderBinding.inflate(inflater, parent, false));
        assertRoot(CampaignContactListBinding.inflate(inflater, parent, false));

        // the dialer's bottom sheet tabs
        assertRoot(ContactDetailsBinding.inflate(inflater, parent, false));
        assertRoot(CallScriptsBinding.inflate(inflater, parent, false));
        assertRoot(NotesBinding.inflate(inflater, parent, false));

        // dialogs and bottom sheets
        assertRoot(CallFragmentBinding.inflate(inflater, parent, false));
        assertRoot(BottomSheetBinding.inflate(inflater, parent, false));
        assertRoot(SearchableListBinding.inflate(inflater, parent, false));
        assertRoot(DateRangeBinding.inflate(inflater, parent, false));
        assertRoot(CallLogsFilterBinding.inflate(inflater, parent, false));
        assertRoot(DashboardFilterBinding.inflate(inflater, parent, false));
        // These two use the overload without a parent view.
        assertRoot(FilterAlertDialogBinding.inflate(inflater));
        assertRoot(ProgressDialogBinding.inflate(inflater));

        // Screens whose binding reads the models, the chart or a library leftover (not in the build
        // yet), and screens the code builds by hand: their layouts inflate as they are.
        int[] layouts = {
                R.layout.fragment_call_details, R.layout.fragment_analytics_details, R.layout.fragment_settings,
                R.layout.fragment_dialer_up_next, R.layout.dialog_call_setup, R.layout.dialog_campaign_rerun,
                R.layout.dialog_dialer_paused, R.layout.view_dtmf_keypad, R.layout.activity_web_content,
        };
        // Raw inflate returns the root view or throws, so a null check is enough for each layout
        // id.
        for (int layout : layouts) {
            assertNotNull(inflater.inflate(layout, parent, false));
        }
    }

    /**
     * Only the root is checked; an inflation that fails has already thrown before this is reached.
     */
    private static void assertRoot(ViewBinding binding) {
        assertNotNull(binding.getRoot());
    }
}
