/*
 * Tests the campaign analytics screen as a non-admin agent: open() starts FragmentHolderActivity
 * with the analytics holder, which must show the campaign name and host three tab fragments. The
 * tests read figures and reattempt rows from the details and reattempt tabs, and page, search and
 * filter the call logs tab. They also narrow the data with the date range dialog and check that
 * refused or failed fetches stop the spinners. activity, toolbar and holder are set by open(), so
 * it must run before any helper that reads them.
 */
package com.obvezo.salesdialer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.campaignanalytics.AnalyticsCallLogsFragment
import app.campaignanalytics.AnalyticsDetailsFragment
import app.campaignanalytics.AnalyticsHolderFragment
import app.campaignanalytics.AnalyticsReattemptLogsFragment
import app.dialogs.DateRangeDialog
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CampaignAnalyticsTest {

    @Before
    fun start() {
        Backend.start()
        signIn(admin = false)
    }

    private lateinit var activity: FragmentHolderActivity
    private lateinit var toolbar: Toolbar
    private lateinit var holder: AnalyticsHolderFragment

    private fun open(token: String, name: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
            .putExtra("FRAGMENT", "FRAGMENT_CAMPAIGN_ANALYTICS").putExtra("key_campaign_token", token).putExtra("key_campaign_name", name)
        activity = Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup().get()
        toolbar = activity.findViewById(R.id.holderToolbar)
        holder = activity.supportFragmentManager.findFragmentByTag("FRAGMENT_CAMPAIGN_ANALYTICS") as AnalyticsHolderFragment
        assertEquals(name, holder.binding.campaignName.text.toString())
        // The three tab fragments are not all in the child manager right after setup(), and tab()
        // needs each type present exactly once.
        Backend.waitUntil("the three tabs") { holder.childFragmentManager.fragments.size == 3 }
    }

    /**
     * single() throws unless exactly one child fragment has type T.
     */
    private inline fun <reified T> tab(): T = holder.childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Collects every TextView's text depth-first in layout order, so empty labels add "" entries.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives the visibility of search, filter and date range, in that order. The details tab shows
     * only the date range, and the call logs tab shows all three.
     */
    private fun menuShows() = listOf(R.id.action_search, R.id.action_filter, R.id.action_date_range).map { toolbar.menu.findItem(it).isVisible }

    /**
     * Opens the date range dialog from the toolbar, then idles so the dialog fragment is added and
     * can be found by its class name. It clicks the preset the caller picks from its binding, then
     * Apply, and idles again so the refetch starts.
     */
    private fun pickRange(preset: (app.binding.DateRangeBinding) -> View) {
        toolbar.menu.performIdentifierAction(R.id.action_date_range, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(DateRangeDialog::class.java.name) as DateRangeDialog
        preset(dialog.binding).performClick()
        dialog.binding.applyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun detailsAndReattemptsFollowTheDateRange() {
        open("c101", "Spring promo")
        val details = tab<AnalyticsDetailsFragment>()
        val reattempts = tab<AnalyticsReattemptLogsFragment>()
        assertEquals(listOf(false, false, true), menuShows())
        Backend.waitUntil("the figures") { reattempts.reattemptLogsPairs.isNotEmpty() }
        // The agent's six Spring promo calls: three contacts called twice each.
        assertEquals(listOf("Completed", "50%", "", "Total contacts", "6", "", "Valid contacts", "6", "", "Skipped contacts", "1", "",
            "Dialed calls", "6", "", "Answered calls", "3", "", "Unanswered calls", "3", "", "Answered by machine", "0", "",
            "Voicemail drops", "0", "", "Do not call again", "0", "", "Invalid contacts", "0", "", "Total call duration", "10:35"),
            texts(details.requireView()))
        // Each row is cast to Pair and compared as an (attempt, count) pair.
        assertEquals(listOf("2nd" to "3"), reattempts.reattemptLogsPairs.map { (it as Pair<*, *>).let { row -> row.first to row.second } })
        assertEquals(View.GONE, reattempts.binding.progressIndicator.visibility)

        pickRange { it.yesterdayView }
        assertEquals(View.VISIBLE, holder.binding.dateRangeGroup.visibility)
        Backend.waitUntil("the range's figures") { reattempts.reattemptLogsPairs.size == 1 && reattempts.reattemptLogsPairs[0].first == "1st" }
        // Yesterday: the one answered five-minute call to Dana Lee.
        val figures = texts(details.requireView())
        // Each label is followed by its value and an empty text, so indices 13, 16, 19 and 34 hold
        // the dialed, answered and unanswered counts and the total duration.
        assertEquals(listOf("1", "1", "0", "5:00"), listOf(13, 16, 19, 34).map { figures[it] })
        assertEquals(listOf("1st" to "1"), reattempts.reattemptLogsPairs.map { (it as Pair<*, *>).let { row -> row.first to row.second } })

        // Clearing the range refetches the whole campaign.
        holder.binding.backButton.performClick()
        assertEquals(View.GONE, holder.binding.dateRangeGroup.visibility)
        // The whole campaign's first row is the 2nd attempt again, so its return marks the
        // refetch.
        Backend.waitUntil("the whole campaign again") { reattempts.reattemptLogsPairs.firstOrNull()?.first == "2nd" }
    }

    @Test
    fun callLogsPageSearchFilterAndOpenCallDetails() {
        open("c101", "Spring promo")
        // Page 2 is the call logs tab, and idling lets the menu switch to all three items.
        holder.binding.pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, true), menuShows())
        val logs = tab<AnalyticsCallLogsFragment>()
        val list = logs.binding.callLogsList
        Backend.waitUntil("the first page") { logs.callLogs.size == 5 && !logs.fetching }
        // A 480 by 100 layout makes the list scrollable, so scrolling by 1000 reaches the end and
        // loads the next page, whose one row makes six.
        list.measure(0, 0); list.layout(0, 0, 480, 100)
        list.scrollBy(0, 1000)
        Backend.waitUntil("page 1") { logs.callLogs.size == 6 && !logs.fetching }
        assertFalse(logs.firstLoad)

        // Search, then the filter sheet: answered calls longer than 100 s.
        val search = toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        val searchView = search.actionView as SearchView
        // Two quick queries are followed by 900 ms of main-looper time. After that, only the last
        // query's result, two rows, is expected.
        searchView.setQuery("D", false)
        searchView.setQuery("Dana", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        Backend.waitUntil("the search") { !logs.fetching && logs.callLogs.size == 2 }

        toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        pick(sheet.findViewById(R.id.callTypeDropdown), "Answered")
        pick(sheet.findViewById(R.id.durationOperatorDropdown), "greater than")
        sheet.findViewById<EditText>(R.id.durationInput).setText("100")
        // The disposition choices load from the backend after the sheet opens, so more than one
        // entry must be there before picking.
        Backend.waitUntil("the dispositions") { (sheet.findViewById<AutoCompleteTextView>(R.id.callLogsDispositionDropdown).adapter?.count ?: 0) > 1 }
        pick(sheet.findViewById(R.id.callLogsDispositionDropdown), "Sale")
        clickText(sheet.window!!.decorView, "Apply")
        assertFalse(sheet.isShowing)
        // The search stays: Dana Lee's five-minute Sale, not Eli Moss's four-minute one.
        Backend.waitUntil("the filtered list") { !logs.fetching && logs.callLogs.size == 1 }
        assertEquals("Dana Lee", logs.callLogs[0].clientName)
        // The filter icon's resource marks an active filter; after Reset it is
        // ic_outline_no_filter.
        assertEquals(R.drawable.ic_baseline_filter, shadowOf(toolbar.menu.findItem(R.id.action_filter).icon).createdFromResId)

        // Reset drops the sheet's filters and keeps the search; a date range narrows it.
        toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        shadowOf(Looper.getMainLooper()).idle()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Reset")
        Backend.waitUntil("the reset list") { !logs.fetching && logs.callLogs.size == 2 }
        assertEquals(R.drawable.ic_outline_no_filter, shadowOf(toolbar.menu.findItem(R.id.action_filter).icon).createdFromResId)
        // Yesterday narrows the searched list from two rows to one.
        pickRange { it.yesterdayView }
        Backend.waitUntil("yesterday's calls") { !logs.fetching && logs.callLogs.size == 1 }

        // A row opens Call details from campaign analytics.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        // The list is laid out again at 800 tall so row 0 has a bound view holder. The click
        // starts Call details with page source 1, where CallDetailsTest opens it with 0.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("FRAGMENT_CALL_DETAILS", intent.getStringExtra("FRAGMENT"))
        assertEquals(logs.callLogs[0].callId, intent.getStringExtra("call_id"))
        assertEquals(1, intent.getIntExtra("call_details_page_source", -1))
    }

    /**
     * findViewsWithText matches text by case-insensitive containment, so single() fails unless
     * exactly one view in the tree contains the label.
     */
    private fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusedAndFailedRepliesEndTheLoading() {
        // A campaign the agent may not see: the server refuses every tab's request.
        open("c102", "Renewals Q2")
        // Every tab's request for this campaign is refused, and the toast shows that at least one
        // reply came back.
        Backend.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Failed to fetch the data" }
        holder.binding.pager.currentItem = 2
        val logs = tab<AnalyticsCallLogsFragment>()
        // The refused fetch must still clear fetching, hide the progress bar and show the empty
        // state.
        Backend.waitUntil("the refused call logs") { !logs.fetching }
        assertEquals(View.GONE, logs.binding.callLogsProgress.visibility)
        assertEquals(View.VISIBLE, logs.binding.emptyState.root.visibility)

        // No network: a new date range's fetches fail, and the spinners stop all the same.
        offline {
            // Today's range refetches the tabs while connects throw, and both the call logs and
            // the details shimmer must stop.
            pickRange { it.todayView }
            Backend.waitUntil("the failed call logs") { !logs.fetching }
            assertEquals(View.GONE, logs.binding.callLogsProgress.visibility)
            assertEquals(View.VISIBLE, logs.binding.emptyState.root.visibility)
            val details = tab<AnalyticsDetailsFragment>()
            Backend.waitUntil("the failed details") { !details.binding.shimmerLayout.isShimmerVisible }
        }
    }
}
