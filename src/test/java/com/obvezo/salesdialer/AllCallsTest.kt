/*
 * Robolectric tests of the All Calls screen against the test backend, signed in as a non-admin
 * agent. Each test opens the screen from the home shell's bottom navigation and waits for its
 * first page. One test walks through paging, the delayed search, the empty state, pull to refresh
 * and opening a row. The other drives the filter dialog through save, cancel and clear. Idling the
 * main looper runs posted work and the search delay, and the waitUntil calls wait for network
 * replies.
 */
package com.obvezo.salesdialer

import android.app.DatePickerDialog
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.AllCallsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvezo.salesdialer.ui.home.MainActivity
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AllCallsTest {

    @Before
    fun start() {
        Backend.start()
        signIn(admin = false)
    }

    /**
     * Kept so the first test can drive the activity through pause, stop and restart.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun openAllCalls(): AllCallsFragment {
        // setup takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigationAllCalls
        // Runs the fragment transaction and other work the tab switch posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails the test unless exactly one All Calls fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AllCallsFragment>().single()
        Backend.waitUntil("the first page") { fragment.callLogs.isNotEmpty() && !fragment.isLoading }
        return fragment
    }

    private fun names(fragment: AllCallsFragment) = fragment.callLogs.map { it.clientName }

    @Test
    fun callLogPagesSearchesRefreshesAndShowsEmptyState() {
        val fragment = openAllCalls()
        val b = fragment.fragmentAllCallsBinding
        // The agent's six calls, five a page, newest first; scrolling to the end fetches page 1.
        assertEquals(5, fragment.callLogs.size)
        assertTrue(fragment.hasMoreData)
        // A 100-pixel-high list shows only part of page 0, so scrolling by 1000 reaches its end
        // and requests page 1.
        b.recyclerView.measure(0, 0); b.recyclerView.layout(0, 0, 480, 100)
        b.recyclerView.scrollBy(0, 1000)
        // Leaving the screen while page 1 loads and coming back asks for it again.
        main.pause().stop().restart().start().resume()
        Backend.waitUntil("page 1") { fragment.callLogs.size == 6 && !fragment.isLoading }
        assertEquals(1, fragment.pageNumber)
        assertFalse(fragment.hasMoreData)
        assertEquals(View.VISIBLE, b.recyclerView.visibility)

        // The search waits 800 ms for typing to stop, then reloads from page 0.
        val search = b.toolbar.menu.findItem(R.id.search_recent_calls)
        search.expandActionView()
        val searchView = search.actionView as SearchView
        searchView.setQuery("E", false)
        searchView.setQuery("Eli", false)
        // 500 ms after the last keystroke falls short of the 800 ms pause, so the list still holds
        // the unfiltered six.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(6, fragment.callLogs.size)
        // 400 ms more makes 900 ms since the last keystroke, past the pause, so the search runs
        // once with the final query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        Backend.waitUntil("the search") { !fragment.isLoading && fragment.callLogs.isNotEmpty() }
        assertEquals(listOf("Eli Moss", "Eli Moss"), names(fragment))

        searchView.setQuery("Nobody", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        // An empty result shows the included empty-state layout instead of rows.
        Backend.waitUntil("the empty search") { !fragment.isLoading && b.emptyState.root.visibility == View.VISIBLE }
        assertTrue(fragment.callLogs.isEmpty())

        // Pull to refresh reloads page 0 with the search kept.
        searchView.setQuery("Dana", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        Backend.waitUntil("the second search") { !fragment.isLoading && fragment.callLogs.isNotEmpty() }
        // A nonzero page, so the check below proves the refresh resets paging to page 0.
        fragment.pageNumber = 3
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(b.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The list is emptied at once, before the reload's reply arrives.
        assertTrue(fragment.callLogs.isEmpty())
        Backend.waitUntil("the refresh") { !fragment.isLoading && fragment.callLogs.isNotEmpty() }
        assertEquals(0, fragment.pageNumber)
        assertEquals(listOf("Dana Lee", "Dana Lee"), names(fragment))

        // A row opens Call details for that call, from All Calls.
        b.recyclerView.measure(0, 0); b.recyclerView.layout(0, 0, 480, 800)
        b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(FragmentHolderActivity::class.java.name, intent.component!!.className)
        assertEquals("FRAGMENT_CALL_DETAILS", intent.getStringExtra("FRAGMENT"))
        assertEquals(fragment.callLogs[0].callId, intent.getStringExtra("call_id"))
        // Source 0 marks All Calls as the screen the details were opened from.
        assertEquals(0, intent.getIntExtra("call_details_page_source", -1))
    }

    @Test
    fun filterDialogSavesClearsAndCancels() {
        val fragment = openAllCalls()
        val b = fragment.fragmentAllCallsBinding
        val filter = b.toolbar.menu.findItem(R.id.filter)
        // Taps the filter menu item, runs the posted work and returns the dialog shown last.
        fun openDialog(): android.app.Dialog {
            b.toolbar.menu.performIdentifierAction(R.id.filter, 0)
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog()
        }

        var dialog = openDialog()
        pick(dialog.findViewById(R.id.statusFilterInput), "Completed")
        val dispositions = dialog.findViewById<AutoCompleteTextView>(R.id.companyFilterInput)
        // The disposition choices load over the network, so picking waits until the dropdown has
        // entries.
        Backend.waitUntil("the dispositions") { dispositions.adapter != null && dispositions.adapter.count > 0 }
        pick(dispositions, "Sale")
        pick(dialog.findViewById(R.id.campaignFilterInput), "Spring promo")
        dialog.findViewById<View>(R.id.filterStartDate).performClick()
        val weekAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(weekAgo.get(Calendar.YEAR), weekAgo.get(Calendar.MONTH), weekAgo.get(Calendar.DAY_OF_MONTH))
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        dialog.findViewById<View>(R.id.filterEndDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.filterSaveButton).performClick()
        assertFalse(dialog.isShowing)
        // The agent's completed Sale calls of Spring promo in the last week, from page 0.
        Backend.waitUntil("the filtered list") { !fragment.isLoading && fragment.callLogs.isNotEmpty() }
        assertEquals(listOf("Dana Lee", "Eli Moss"), names(fragment))
        assertEquals(0, fragment.pageNumber)
        assertEquals("completed", fragment.selectedStatus)
        // The stored filter is the picked Disposition object, checked here by its id.
        assertEquals("d2", fragment.selectedDisposition!!.id)
        assertEquals("c101", fragment.selectedCampaign)
        // The green filter icon marks that filters are applied; after Clear the white one returns.
        assertEquals(R.drawable.baseline_filter_green_24, shadowOf(filter.icon).createdFromResId)

        // Cancel keeps the filters; Clear drops them all and reloads page 0.
        dialog = openDialog()
        dialog.findViewById<View>(R.id.filterCancelButton).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("completed", fragment.selectedStatus)
        dialog = openDialog()
        dialog.findViewById<View>(R.id.filterClearButton).performClick()
        assertFalse(dialog.isShowing)
        assertNull(fragment.selectedStatus)
        assertNull(fragment.dateRange)
        // Five rows is one full unfiltered page, so the list is back to its first page.
        Backend.waitUntil("the cleared list") { !fragment.isLoading && fragment.callLogs.size == 5 }
        assertEquals(R.drawable.baseline_filter_white_24, shadowOf(filter.icon).createdFromResId)
    }
}
