/*
 * Opens MainActivity already signed in by writing the session prefs, then checks the bottom
 * navigation, the dashboard's stats and chart, its date-range and filter dialogs, and how a
 * refused or unreachable stats request shows. openMain is the entry point of every test.
 * shownPages forces a measure and layout so the ViewPager2 adds the page fragment before the test
 * looks for it. Stats arrive asynchronously, so before each refetch the test sets the chart's data
 * to null and waits until it is set again. That null tells the new response apart from the one
 * already drawn.
 */
package com.obvezo.salesdialer

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.dashboard.AllCallsFragment
import app.dashboard.CampaignsFragment
import app.dashboard.DashboardFragment
import app.dashboard.SettingsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvezo.salesdialer.R
import app.dialogs.DateRangeDialog
import android.widget.AutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.obvezo.salesdialer.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Signs in the seeded agent (or admin) by the session prefs and opens the main screen. */
internal fun openMain(admin: Boolean = false, userHash: String? = null): ActivityController<MainActivity> {
    // Each role has its own seeded id, hash and pass hash: 101 for the admin, 102 for the agent. A
    // userHash argument replaces only the hash, as the refusal test does with "expired".
    val (id, seededHash, pass) = if (admin) Triple("101", "h101ada", "p101ada") else Triple("102", "h102ben", "p102ben")
    val hash = userHash ?: seededHash
    // commit writes synchronously, so the prefs are in place before the activity is built and
    // reads them.
    RuntimeEnvironment.getApplication().getSharedPreferences("sd_saas_session_prefs", 0).edit()
        .putString("pref_user_id", id).putString("pref_user_hash", hash).putString("pref_user_pass_hash", pass)
        .putString("pref_user_base_plan", "pro").putString("pref_user_token", "ut$id").putString("pref_company_token", "ct1")
        .putBoolean("pref_is_admin", admin).commit()
    // setup takes the activity through create, start and resume.
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** The pager's page shown now, once laid out (ViewPager2 adds a page's fragment when it lays it out). */
internal fun MainActivity.shownPages(): List<Fragment> {
    val root = window.decorView
    // An exact 1080 by 1920 measure and layout makes the pager lay out its current page. Idling
    // then runs the fragment work that adds it.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    shadowOf(Looper.getMainLooper()).idle()
    // Only resumed fragments count, so the result is the page shown now and not other fragments
    // the pager keeps.
    return supportFragmentManager.fragments.filter { it.isResumed }
}

@RunWith(RobolectricTestRunner::class)
class MainDashboardTest {

    @Before
    fun startBackend() = Backend.start()

    @Test
    fun bottomNavigationOpensEachPage() {
        Backend.record()
        val sent = Backend.requests
        val app = RuntimeEnvironment.getApplication()
        // Notifications are turned off before opening, so the activity must ask for
        // POST_NOTIFICATIONS as the only permission in its last request.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = openMain().get()
        val pager = activity.getPager()
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // On resume: both campaign lists and the push subscription.
        Backend.waitUntil("the resume's requests") { synchronized(sent) { sent.count { it.contains("campaign") } >= 2 && sent.any { it.contains("updatePlayer") } } }
        Backend.server!!.log = null
        // Crashlytics is given the signed-in user's id, 102 for the agent.
        assertEquals("102", FirebaseCrashlytics.getInstance().userId)
        // Swiping is off, so pages change only through the bottom navigation.
        assertFalse(pager.isUserInputEnabled)
        assertEquals(0, pager.currentItem)
        val nav = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(activity.shownPages().any { it is DashboardFragment })
        listOf(R.id.navigationCampaigns to CampaignsFragment::class, R.id.navigationAllCalls to AllCallsFragment::class,
            R.id.navigationSettings to SettingsFragment::class, R.id.navigationDashboard to DashboardFragment::class)
            .forEach { (item, page) ->
                nav.selectedItemId = item
                // Each item is selected in turn and its page must be the resumed one; the
                // dashboard comes last to check going back to it works.
                assertTrue(activity.shownPages().any { it::class == page })
            }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the main screen does not finish the activity.
        assertFalse(activity.isFinishing)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dashboard(admin: Boolean): DashboardFragment {
        // Each call opens a new MainActivity for the given role and returns its single resumed
        // DashboardFragment.
        val activity = openMain(admin).get()
        return activity.shownPages().filterIsInstance<DashboardFragment>().single()
    }

    private fun DashboardFragment.texts() = with(binding) {
        // The seven stats in a fixed order: success index, campaigns, contacts called, dialed
        // calls, answered calls, outbound minutes, voicemail drops.
        listOf(successIndexText, campaignsText, contactsCalledText, dialedCallsText, answeredCallsText, outboundMinutesText, voicemailDropsText)
            .map { it.text.toString() }
    }

    /**
     * Each data set as its label paired with its y values as ints, for example "Dialed Calls" to
     * [1].
     */
    private fun DashboardFragment.chartValues() = binding.chart.data.dataSets.map { set -> set.label to set.entries.map { it.y.toInt() } }

    @Test
    fun dashboardShowsTheServersStatsForTheChosenRange() {
        Backend.record()
        val sent = Backend.requests
        val fragment = dashboard(admin = false)
        Backend.waitUntil("chart_datav8_mobile") { fragment.binding.chart.data != null }
        assertEquals("Welcome, Ben Agent", fragment.binding.toolbar.title.toString())
        assertEquals("agent@acme.example", fragment.binding.toolbar.subtitle.toString())
        // The last seven days: six of the agent's calls, three answered, over two campaigns' contacts.
        assertEquals(listOf("50%", "1", "3", "6", "3", "11", "0"), fragment.texts())
        // One entry per day of the seven-day range; the sets sum to 6 dialed and 3 answered,
        // matching the texts.
        assertEquals(7, fragment.chartValues()[0].second.size)
        assertEquals(6, fragment.chartValues()[0].second.sum())
        assertEquals(3, fragment.chartValues()[1].second.sum())

        // The date-range menu: "Yesterday" refetches that day alone.
        fragment.binding.toolbar.menu.performIdentifierAction(R.id.dateRage, 0)
        idle()
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<DateRangeDialog>().single()
        // Cleared so the wait below ends only when the chosen range's data arrive.
        fragment.binding.chart.data = null
        dialog.requireView().findViewById<View>(R.id.presetYesterday).performClick()
        Backend.waitUntil("the range's stats") { fragment.binding.chart.data != null }
        assertEquals(listOf("100%", "1", "1", "1", "1", "5", "0"), fragment.texts())
        // A one-day range gives a single entry in each set.
        assertEquals(listOf("Dialed Calls" to listOf(1), "Answered Calls" to listOf(1)), fragment.chartValues())

        // Swipe to refresh refetches.
        fragment.binding.chart.data = null
        // Requests recorded so far are cleared, so the check below sees only the refetch.
        sent.clear()
        // Set by hand, as the gesture would; the refetch must turn it off again.
        fragment.binding.refreshLayout.isRefreshing = true
        // The swipe gesture's end: the layout calls its listener (no public way to read it).
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(fragment.binding.refreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Backend.waitUntil("the refetch") { fragment.binding.chart.data != null }
        assertFalse(fragment.binding.refreshLayout.isRefreshing)
        assertTrue(sent.any { it.contains("chart_datav8_mobile") })
        Backend.server!!.log = null
    }

    /** Opens the filter sheet from the toolbar's filter icon and returns its dropdowns' item lists. */
    private fun DashboardFragment.openFilterSheet(): BottomSheetDialog {
        // Waits for the first stats so the filter item acts on a loaded dashboard.
        Backend.waitUntil("the dashboard's first stats") { binding.chart.data != null }
        binding.toolbar.menu.performIdentifierAction(R.id.filter, 0)
        idle()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    private fun BottomSheetDialog.items(id: Int): List<String> {
        // A dropdown with no adapter yet yields an empty list, so polling waits keep waiting
        // instead of throwing.
        val adapter = findViewById<AutoCompleteTextView>(id)!!.adapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    @Test
    fun filterSheetOffersTeamMembersToAdminsOnly() {
        // An agent's sheet lists campaigns headed by "All Campaigns" but hides the team-member
        // field; Cancel closes it.
        val agent = dashboard(admin = false).openFilterSheet()
        Backend.waitUntil("the campaign filters") { agent.items(R.id.filterCampaignsDropdown).size > 1 }
        assertEquals("All Campaigns", agent.items(R.id.filterCampaignsDropdown)[0])
        assertEquals(View.GONE, agent.findViewById<View>(R.id.filterTeamMembersLayout)!!.visibility)
        agent.findViewById<View>(R.id.dashboardFilterCancel)!!.performClick()
        assertFalse(agent.isShowing)

        Backend.record()
        val sent = Backend.requests
        // A new activity for the admin, with recording turned on just before it so its requests
        // are captured.
        val fragment = dashboard(admin = true)
        val admin = fragment.openFilterSheet()
        Backend.waitUntil("the team members") { admin.items(R.id.filterTeamMembersDropdown).size > 1 }
        assertEquals(View.VISIBLE, admin.findViewById<View>(R.id.filterTeamMembersLayout)!!.visibility)
        assertEquals("All Team Members", admin.items(R.id.filterTeamMembersDropdown)[0])
        assertTrue(admin.items(R.id.filterTeamMembersDropdown).contains("Ben Agent"))
        // Pick the agent and the first campaign, then Apply: a filtered refetch.
        val team = admin.findViewById<AutoCompleteTextView>(R.id.filterTeamMembersDropdown)!!
        // The listener is called directly with the index of "Ben Agent" in the adapter, as a tap
        // on that row would.
        team.onItemClickListener.onItemClick(null, null, admin.items(R.id.filterTeamMembersDropdown).indexOf("Ben Agent"), 0)
        val campaigns = admin.findViewById<AutoCompleteTextView>(R.id.filterCampaignsDropdown)!!
        // Position 1 is the first campaign, since position 0 is "All Campaigns".
        campaigns.onItemClickListener.onItemClick(null, null, 1, 1)
        fragment.binding.chart.data = null
        sent.clear()
        admin.findViewById<View>(R.id.dashboardFilterApply)!!.performClick()
        Backend.waitUntil("the filtered stats") { fragment.binding.chart.data != null }
        assertFalse(admin.isShowing)
        assertNotNull(fragment.campaignFilter)
        // The filtered refetch must carry both filters, in the agent[0][value] and
        // camp_filter[0][value] form fields.
        assertTrue(sent.any { it.contains("chart_datav8_mobile") && it.contains("agent[0][value]") && it.contains("camp_filter[0][value]") })
        // The agent's calls in the first campaign.
        assertEquals(listOf("50%", "1", "3", "6", "3", "11", "0"), fragment.texts())

        // Reset clears both filters and refetches everything.
        val again = fragment.openFilterSheet()
        fragment.binding.chart.data = null
        // Reset clears both filters; the unfiltered admin totals are larger: 11 dialed and 5
        // answered over 2 campaigns.
        again.findViewById<View>(R.id.dashboardFilterReset)!!.performClick()
        Backend.waitUntil("the unfiltered stats") { fragment.binding.chart.data != null }
        assertNull(fragment.campaignFilter)
        assertNull(fragment.dateFilter)
        assertEquals(listOf("45%", "2", "6", "11", "5", "15", "1"), fragment.texts())
        Backend.server!!.log = null
    }

    @Test
    fun aRefusedStatsRequestShowsTheErrorAndStopsLoading() {
        // The "expired" hash gets the stats request refused; the toast text is checked as given.
        val fragment = openMain(userHash = "expired").get().shownPages().filterIsInstance<DashboardFragment>().single()
        Backend.waitUntil("the refusal") { ShadowToast.showedToast("Something went wrong.") }
        // After the refusal, both loading indicators are off and the title falls back to a
        // greeting with no name.
        assertFalse(fragment.binding.refreshLayout.isRefreshing)
        assertFalse(fragment.binding.shimmerLayout.isShimmerVisible)
        assertEquals("Hello there!", fragment.binding.toolbar.title.toString())

        // Unreachable, the error shows under the title.
        offline {
            // With no filters, the refetch inside offline must end with the failure text in the
            // subtitle.
            fragment.fetchStats(null, null)
            Backend.waitUntil("the failure") { fragment.binding.toolbar.subtitle?.toString() == "There was an error" }
        }
    }
}
