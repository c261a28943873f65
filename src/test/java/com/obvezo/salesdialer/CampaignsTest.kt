package com.obvezo.salesdialer

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calls.ArchivedCampaignsFragment
import app.dashboard.CampaignsFragment
import app.dashboard2.CampaignDataSuccess
import app.dashboard.CompletedCampaignsFragment
import app.dashboard.RemainingCampaignsFragment
import app.dialogs.CallSetupDialog
import app.dialogs.CampaignFilterDialog
import app.dialogs.DateRangeDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvezo.salesdialer.models.CampaignData
import com.obvezo.salesdialer.stub.server.Rec
import com.obvezo.salesdialer.ui.dialer.DialerActivity
import com.obvezo.salesdialer.ui.home.MainActivity
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity
import org.junit.After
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CampaignsTest {

    private val server get() = Backend.server!!.data
    private val added = ArrayList<Rec>()

    @Before
    fun signIn() {
        Backend.start()
        signInAs("h101ada")
    }

    @After
    fun dropAdded() {
        server.campaigns.removeAll(added)
    }

    private fun signInAs(hash: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE).edit()
            .putString("pref_user_id", "101").putString("pref_user_hash", hash).putString("pref_user_pass_hash", "p101ada")
            .putString("pref_user_base_plan", "pro").putString("pref_user_token", "ut101").putString("pref_company_token", "ct1")
            .putBoolean("pref_is_admin", true).commit()
    }

    /** A campaign of this test alone on the server: without contacts it counts as completed. */
    private fun addCampaign(name: String, archived: Boolean = false): Rec {
        val c: Rec = linkedMapOf("token" to server.newId("c"), "name" to name, "number" to 900 + added.size, "assigned" to listOf("101"),
            "at" to LocalDateTime.now().minusDays(added.size.toLong()), "country_code" to "+1", "country_ini" to "US", "dialfrom" to "11",
            "scripts" to listOf("s1"), "reason" to "", "source" to "csv", "archived" to archived)
        added += c
        server.campaigns.add(c)
        return c
    }

    private fun <T> FragmentActivity.find(type: Class<T>): T =
        supportFragmentManager.fragments.first { type.isInstance(it) }.let(type::cast)

    private fun openCampaigns(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigationCampaigns
        Backend.waitUntil("both lists") {
            activity.supportFragmentManager.fragments.any { it is RemainingCampaignsFragment && it.campaigns.size > 1 } &&
                activity.supportFragmentManager.fragments.any { it is CompletedCampaignsFragment && it.campaigns.isNotEmpty() }
        }
        return activity
    }

    /** The row views, laid out in a short list so that there is something to scroll. */
    private fun rows(list: RecyclerView): Map<String, View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        val items = (list.adapter as app.adapters.CampaignListAdapter).items
        return (0 until list.childCount).map(list::getChildAt).associateBy { v ->
            when (val item = items[list.getChildAdapterPosition(v)]) {
                is CampaignData -> item.campaignName!!
                else -> "title"
            }
        }
    }

    private fun button(row: View) = row.findViewById<TextView>(R.id.campaignActionButton)

    private fun menu(row: View, item: Int) {
        row.findViewById<View>(R.id.campaignOptionsButton).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    private fun pull(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    private fun idleFor(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun listsShowTheirButtonsPageSearchRefreshAndDateRange() {
        val activity = openCampaigns()
        val remaining = activity.find(RemainingCampaignsFragment::class.java)
        val completed = activity.find(CompletedCampaignsFragment::class.java)
        val open = rows(remaining.binding.recyclerView)
        assertEquals("Start", button(open.getValue("Webinar follow-up")).text.toString())
        assertEquals("Resume", button(open.getValue("Spring promo")).text.toString())
        assertEquals("Re-run", button(rows(completed.binding.recyclerView).getValue("Renewals Q2")).text.toString())

        // Search (after 800 ms) filters both lists; the completed one pages on until fetch_next is false.
        repeat(7) { addCampaign("Zeta $it") }
        val campaigns = activity.find(CampaignsFragment::class.java)
        val search = campaigns.campaignsBinding.toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("Zeta", false)
        idleFor(700)
        assertTrue(completed.campaigns.none { it.campaignName!!.startsWith("Zeta") })
        idleFor(200)
        Backend.waitUntil("first search page") { completed.campaigns.size == 5 && completed.campaigns.all { it.campaignName!!.startsWith("Zeta") } }
        assertEquals(listOf("title"), remaining.campaigns.map { if (it is CampaignData) it.campaignName else "title" })
        completed.binding.recyclerView.let { rows(it); it.scrollBy(0, 5000) }
        Backend.waitUntil("second search page") { completed.campaigns.size == 7 }
        completed.binding.recyclerView.let { rows(it); it.scrollBy(0, 5000) }
        idleFor(100)
        assertFalse(completed.viewModel.hasMoreCompleted)

        // Pulling to refresh the remaining list, which holds no campaign now, loads its first page again.
        (search.actionView as SearchView).setQuery("", false)
        Backend.waitUntil("search cleared") { remaining.campaigns.size == 3 }
        pull(remaining.binding.refreshLayout)
        assertEquals(1, remaining.campaigns.size)
        Backend.waitUntil("remaining again") { remaining.viewModel.remainingCampaignsData.value is CampaignDataSuccess }
        assertEquals(3, remaining.campaigns.size)

        // A date range shows in the banner and narrows both lists; its X clears it and refreshes both.
        campaigns.campaignsBinding.toolbar.menu.performIdentifierAction(R.id.dateRage, 0)
        idleFor(10)
        val dialog = activity.supportFragmentManager.findFragmentByTag(DateRangeDialog::class.java.name) as DateRangeDialog
        dialog.binding.last7DaysView.performClick()
        dialog.binding.applyButton.performClick()
        assertEquals(View.VISIBLE, campaigns.campaignsBinding.dateRangeLayout.visibility)
        assertTrue(campaigns.campaignsBinding.dateRangeText.text.isNotBlank())
        Backend.waitUntil("ranged lists") { remaining.campaigns.size == 2 && completed.campaigns.all { it.campaignName!!.startsWith("Zeta") } }
        campaigns.campaignsBinding.actionButton.performClick()
        assertEquals(View.GONE, campaigns.campaignsBinding.dateRangeLayout.visibility)
        Backend.waitUntil("unranged lists") { remaining.campaigns.size == 3 && completed.viewModel.hasMoreCompleted }
    }
}
