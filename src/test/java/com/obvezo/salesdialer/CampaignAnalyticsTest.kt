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
import app.analytics3.AnalyticsCallLogsFragment
import app.analytics3.AnalyticsDetailsFragment
import app.analytics3.AnalyticsHolderFragment
import app.analytics3.AnalyticsReattemptLogsFragment
import app.dialogs.DateRangeDialog
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CampaignAnalyticsTest {

    @Before
    fun start() {
        Backend.start()
        Backend.server?.log = { System.err.println("SRV " + it) }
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
        Backend.waitUntil("the three tabs") { holder.childFragmentManager.fragments.size == 3 }
    }

    private inline fun <reified T> tab(): T = holder.childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun menuShows() = listOf(R.id.action_search, R.id.action_filter, R.id.action_date_range).map { toolbar.menu.findItem(it).isVisible }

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
        System.err.println("FIGS all " + texts(details.requireView()))
        System.err.println("REAT all " + reattempts.reattemptLogsPairs)

        pickRange { it.yesterdayView }
        assertEquals(View.VISIBLE, holder.binding.dateRangeGroup.visibility)
        Backend.waitUntil("the range's figures") { reattempts.reattemptLogsPairs.size == 1 && reattempts.reattemptLogsPairs[0].first == "1st" }
        System.err.println("FIGS yday " + texts(details.requireView()))
        System.err.println("REAT yday " + reattempts.reattemptLogsPairs)

        // Clearing the range refetches the whole campaign.
        holder.binding.backButton.performClick()
        assertEquals(View.GONE, holder.binding.dateRangeGroup.visibility)
        Backend.waitUntil("the whole campaign again") { reattempts.reattemptLogsPairs.firstOrNull()?.first == "2nd" }
    }

    @Test
    fun callLogsPageSearchFilterAndOpenCallDetails() {
        open("c101", "Spring promo")
        holder.binding.pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, true), menuShows())
        val logs = tab<AnalyticsCallLogsFragment>()
        val list = logs.binding.callLogsList
        Backend.waitUntil("the first page") { logs.callLogs.size == 5 && !logs.fetching }
        list.measure(0, 0); list.layout(0, 0, 480, 100)
        list.scrollBy(0, 1000)
        Backend.waitUntil("page 1") { logs.callLogs.size == 6 && !logs.fetching }
        assertFalse(logs.firstLoad)

        // Search, then the filter sheet: answered calls longer than 100 s.
        val search = toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        val searchView = search.actionView as SearchView
        searchView.setQuery("D", false)
        searchView.setQuery("Dana", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        Backend.waitUntil("the search") { !logs.fetching && logs.callLogs.size == 2 }

        toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        val inputs = mutableListOf<View>()
        fun collect(v: View) { if (v is AutoCompleteTextView || v is EditText) inputs.add(v); if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(sheet.window!!.decorView)
        System.err.println("SHEET " + inputs.map { it.javaClass.simpleName + ":" + activity.resources.getResourceEntryName(it.id) })
        System.err.println("SHEETTEXT " + texts(sheet.window!!.decorView))
    }
}
