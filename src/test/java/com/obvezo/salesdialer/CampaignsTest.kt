/*
 * Robolectric tests drive MainActivity's campaign lists (remaining, completed and archived), their
 * row menus and their dialogs against the backend held by Backend.server, checking what the lists
 * show and what the server data records. start() starts the backend, signs in as admin and
 * snapshots the server's campaign and contact records; dropAdded() then removes every record that
 * is not one of those snapshot objects, so each test starts from the same seed. Helpers add
 * campaigns and contacts, lay out a RecyclerView so its rows can be found by campaign name, click
 * row menus, trigger pull-to-refresh and advance the main looper. Server replies arrive
 * asynchronously, so the tests poll with Backend.waitUntil before they assert.
 */
package com.obvezo.salesdialer

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calls.ArchivedCampaignsFragment
import app.dashboard.CampaignsFragment
import app.viewmodel.CampaignDataError
import app.viewmodel.CampaignDataLoading
import app.viewmodel.CampaignDataSuccess
import app.dashboard.CompletedCampaignsFragment
import app.dashboard.RemainingCampaignsFragment
import app.dialogs.CallSetupDialog
import app.dialogs.CampaignFilterDialog
import app.dialogs.DateRangeDialog
import app.dialogs.RerunCallback
import com.android.volley.VolleyError
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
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

    /**
     * The getter reads Backend.server on each access, so it always returns the data of the server
     * most recently started; the !! throws if no server has been started.
     */
    private val server get() = Backend.server!!.data
    /**
     * Campaigns made by addCampaign in this test, in the order they were added; the list's size
     * also sets the next campaign's number and age.
     */
    private val added = ArrayList<Rec>()
    /**
     * The server's campaign records as they stood after sign-in; dropAdded compares against them
     * by identity, so seed records that a test changes in place are still kept.
     */
    private lateinit var before: List<Rec>
    private lateinit var beforeContacts: List<Rec>

    @Before
    fun start() {
        Backend.start()
        signIn(admin = true)
        before = server.campaigns.toList()
        beforeContacts = server.contacts.toList()
    }

    /** Takes this test's campaigns (added, or made by a re-run) and contacts off the shared server again. */
    @After
    fun dropAdded() {
        // Any campaign object not in the snapshot was added by this test or made by a re-run;
        // those are gathered by token and then removed by token.
        val made = server.campaigns.filter { c -> before.none { it === c } }.map { it["token"] }
        server.campaigns.removeAll { it["token"] in made }
        // A contact survives only if that very object was in the snapshot, so contacts added
        // through addContact or copied by a re-run are dropped.
        server.contacts.retainAll { k -> beforeContacts.any { it === k } }
    }

    /** A campaign of this test alone on the server: without a contact to dial it counts as completed. */
    private fun addCampaign(name: String, archived: Boolean = false, open: Boolean = false): Rec {
        // Both number and date depend on added.size: the first campaign added gets 900 and is
        // dated now, and the third gets 902 and is dated two days back, so later additions are
        // older. Every added campaign is assigned to user "101".
        val c: Rec = linkedMapOf("token" to server.newId("c"), "name" to name, "number" to 900 + added.size, "assigned" to listOf("101"),
            "at" to LocalDateTime.now().minusDays(added.size.toLong()), "country_code" to "+1", "country_ini" to "US", "dialfrom" to "11",
            "scripts" to listOf("s1"), "reason" to "", "source" to "csv", "archived" to archived)
        added += c
        server.campaigns.add(c)
        // One undialed contact puts the campaign among the remaining ones, as
        // searchPagesOnFromItsOwnFirstPage expects.
        if (open) addContact(c["token"], "undialed")
        return c
    }

    /**
     * The id is 900 plus the current contact count, so ids grow as contacts are added; every such
     * contact has the same phone number. also() puts the map on the server before it is returned.
     */
    private fun addContact(campaign: Any?, status: String) = linkedMapOf<String, Any?>("token" to server.newId("k"), "campaign" to campaign,
        "id" to 900 + server.contacts.size, "prior" to 1, "name" to "Contact $status", "number" to "+14155550190", "status" to status).also(server.contacts::add)

    /**
     * Returns the first fragment of the given class; first() throws NoSuchElementException if the
     * activity holds none.
     */
    private fun <T> FragmentActivity.find(type: Class<T>): T =
        supportFragmentManager.fragments.first { type.isInstance(it) }.let(type::cast)

    private fun openCampaigns(): MainActivity {
        // setup() takes the activity through create, start and resume before the campaigns tab is
        // selected.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigationCampaigns
        // The remaining list has to hold more than one entry because it can contain a title row
        // that is not a CampaignData, as the "title" mapping in rows() shows.
        Backend.waitUntil("both lists") {
            activity.supportFragmentManager.fragments.any { it is RemainingCampaignsFragment && it.campaigns.size > 1 } &&
                activity.supportFragmentManager.fragments.any { it is CompletedCampaignsFragment && it.campaigns.isNotEmpty() }
        }
        return activity
    }

    /** The row views, laid out in a short list so that there is something to scroll. */
    private fun rows(list: RecyclerView, height: Int = 4000): Map<String, View> {
        // Both sizes are measured EXACTLY, so the RecyclerView creates children only for rows that
        // fit; at a height of 600 the later rows stay off screen, and a scroll can then reach the
        // end of the list and ask for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        // Each laid-out child maps through its adapter position to an item. Items that are not
        // CampaignData are keyed "title", and associateBy keeps the last child when two keys are
        // the same.
        val items = (list.adapter as app.adapters.CampaignListAdapter).items
        return (0 until list.childCount).map(list::getChildAt).associateBy { v ->
            when (val item = items[list.getChildAdapterPosition(v)]) {
                is CampaignData -> item.campaignName!!
                else -> "title"
            }
        }
    }

    private fun button(row: View) = row.findViewById<TextView>(R.id.campaignActionButton)

    /**
     * Clicks the row's options button, then calls the listener of the latest popup directly with
     * the chosen item, the way a tap on that item would.
     */
    private fun menu(row: View, item: Int) {
        row.findViewById<View>(R.id.campaignOptionsButton).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /**
     * Reads SwipeRefreshLayout's private mListener by reflection and runs the same onRefresh a
     * user's pull would run, without simulating touches; this depends on that field's name in the
     * library.
     */
    private fun pull(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Runs the main-looper tasks that fall due within the given time, which moves the clock across
     * the search delay.
     */
    private fun idleFor(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun listsShowTheirButtonsPageSearchRefreshAndDateRange() {
        val activity = openCampaigns()
        val remaining = activity.find(RemainingCampaignsFragment::class.java)
        val completed = activity.find(CompletedCampaignsFragment::class.java)
        // The default height of 4000 lays out every row, so each campaign can be looked up by
        // name.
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
        // At 700 ms the 800 ms delay has not run out, so no Zeta row may show yet; the 200 ms
        // after that crosses it.
        idleFor(700)
        assertTrue(completed.campaigns.none { it.campaignName!!.startsWith("Zeta") })
        idleFor(200)
        // The first page of the search holds five of the seven matches; the second page brings the
        // count to seven.
        Backend.waitUntil("first search page") { completed.campaigns.size == 5 && completed.campaigns.all { it.campaignName!!.startsWith("Zeta") } }
        // No Zeta campaign has a contact to dial, so the remaining list keeps only its title row.
        assertEquals(listOf("title"), remaining.campaigns.map { if (it is CampaignData) it.campaignName else "title" })
        completed.binding.recyclerView.let { rows(it, 600); it.scrollBy(0, 5000) }
        Backend.waitUntil("second search page") { completed.campaigns.size == 7 }
        // A further scroll after the last page must not raise hasMoreCompleted again.
        completed.binding.recyclerView.let { rows(it, 600); it.scrollBy(0, 5000) }
        idleFor(100)
        assertFalse(completed.viewModel.hasMoreCompleted)

        // Pulling to refresh the remaining list, which holds no campaign now, loads its first page again.
        (search.actionView as SearchView).setQuery("", false)
        // Clearing the query fetches again, and the remaining list is back to its three entries.
        Backend.waitUntil("search cleared") { remaining.campaigns.size == 3 }
        pull(remaining.binding.refreshLayout)
        // The pull resets the list to a single entry at once, before any reply arrives.
        assertEquals(1, remaining.campaigns.size)
        Backend.waitUntil("remaining again") { remaining.viewModel.remainingCampaignsData.value is CampaignDataSuccess }
        assertEquals(3, remaining.campaigns.size)

        // A date range shows in the banner and narrows both lists; its X clears it and refreshes both.
        campaigns.campaignsBinding.toolbar.menu.performIdentifierAction(R.id.dateRage, 0)
        // The 10 ms idle lets the dialog's fragment transaction run so that findFragmentByTag can
        // find it.
        idleFor(10)
        val dialog = activity.supportFragmentManager.findFragmentByTag(DateRangeDialog::class.java.name) as DateRangeDialog
        dialog.binding.last7DaysView.performClick()
        dialog.binding.applyButton.performClick()
        assertEquals(View.VISIBLE, campaigns.campaignsBinding.dateRangeLayout.visibility)
        assertTrue(campaigns.campaignsBinding.dateRangeText.text.isNotBlank())
        // Added campaigns are dated between zero and six days back, so all of them fall inside the
        // last seven days; the remaining list drops to two entries.
        Backend.waitUntil("ranged lists") { remaining.campaigns.size == 2 && completed.campaigns.all { it.campaignName!!.startsWith("Zeta") } }
        // The banner's action button clears the range, which hides the banner and fetches both
        // lists again.
        campaigns.campaignsBinding.actionButton.performClick()
        assertEquals(View.GONE, campaigns.campaignsBinding.dateRangeLayout.visibility)
        Backend.waitUntil("unranged lists") { remaining.campaigns.size == 3 && completed.viewModel.hasMoreCompleted }

        // Campaigns archived meanwhile leave the next page empty: the rows shown stay.
        Backend.waitUntil("completed first page") { completed.viewModel.completedPage == 1 && completed.campaigns.size == 5 }
        // Sets every test campaign archived on the server records directly, so the page that is
        // asked for next comes back empty.
        added.forEach { it["archived"] = true }
        // Scrolling up and then down again reaches the end of the list once more, which asks for
        // page 2.
        completed.binding.recyclerView.let { rows(it, 600); it.scrollBy(0, -5000); it.scrollBy(0, 5000) }
        Backend.waitUntil("the empty page") { completed.viewModel.completedPage == 2 }
        assertEquals(View.VISIBLE, completed.binding.recyclerView.visibility)
    }

    @Test
    fun searchPagesOnFromItsOwnFirstPage() {
        // Each campaign gets an undialed contact, so all six go to the remaining list.
        repeat(6) { addCampaign("Open $it", open = true) }
        val activity = openCampaigns()
        val remaining = activity.find(RemainingCampaignsFragment::class.java)
        val list = remaining.binding.recyclerView
        // The first page shows six entries and the next shows nine.
        Backend.waitUntil("first page") { remaining.campaigns.size == 6 }
        list.let { rows(it, 600); it.scrollBy(0, 5000) }
        Backend.waitUntil("second page") { remaining.campaigns.size == 9 }

        // The search's first page is as long as the list was when its second page was asked for.
        val search = activity.find(CampaignsFragment::class.java).campaignsBinding.toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("Open", false)
        idleFor(900)
        // Six entries means the title row plus five matches; drop(1) skips the title at index 0.
        Backend.waitUntil("first search page") { remaining.campaigns.size == 6 && remaining.campaigns.drop(1).all { (it as CampaignData).campaignName!!.startsWith("Open") } }
        list.let { rows(it, 600); it.scrollBy(0, -5000); it.scrollBy(0, 5000) }
        // The search's second page adds the last of the six matches, giving seven entries.
        Backend.waitUntil("second search page") { remaining.campaigns.size == 7 }
    }

    private fun started(activity: FragmentActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun rowMenuOpensContactsDetailsSetUpAndArchives() {
        // The three campaigns have no contacts, so they show in the completed list.
        addCampaign("Archive me")
        val refused = addCampaign("Refused")
        addCampaign("Set me up")
        val activity = openCampaigns()
        val remaining = activity.find(RemainingCampaignsFragment::class.java)
        val completed = activity.find(CompletedCampaignsFragment::class.java)
        Backend.waitUntil("added rows") { completed.campaigns.any { it.campaignName == "Set me up" } }

        // c103 and c102 are the seed campaigns' tokens for these two names.
        menu(rows(remaining.binding.recyclerView).getValue("Webinar follow-up"), R.id.action_contacts)
        started(activity).let {
            assertEquals("FRAGMENT_CAMPAIGN_CONTACTS", it.getStringExtra("FRAGMENT"))
            assertEquals("c103", it.getStringExtra("CAMPAIGN_TOKEN"))
        }
        menu(rows(completed.binding.recyclerView).getValue("Renewals Q2"), R.id.action_details)
        started(activity).let {
            assertEquals("FRAGMENT_CAMPAIGN_ANALYTICS", it.getStringExtra("FRAGMENT"))
            assertEquals("c102", it.getStringExtra("key_campaign_token"))
            assertEquals("Renewals Q2", it.getStringExtra("key_campaign_name"))
        }

        // Set-up: the dialog sends the new name and the lists are fetched again.
        menu(rows(completed.binding.recyclerView).getValue("Set me up"), R.id.action_delete)
        idleFor(10)
        val setUp = activity.supportFragmentManager.findFragmentByTag(CallSetupDialog::class.java.name) as CallSetupDialog
        // The wait lets the dialog's view be created so its binding exists before it is used.
        Backend.waitUntil("set-up choices") { setUp.binding != null }
        (setUp.binding.disabledIcon as TextView).text = "Set up now"
        (setUp.binding.pressedIcon as View).performClick()
        Backend.waitUntil("set-up saved") { completed.campaigns.any { it.campaignName == "Set up now" } }

        // Archive takes the row off at once; a refusal puts it back.
        menu(rows(completed.binding.recyclerView).getValue("Archive me"), R.id.action_unarchive)
        // The row is removed before the server replies.
        assertTrue(completed.campaigns.none { it.campaignName == "Archive me" })
        Backend.waitUntil("archived") { added[0]["archived"] == true }
        // With its record gone from the server, the archive request fails; the row is then put
        // back and a toast is shown.
        server.campaigns.remove(refused)
        menu(rows(completed.binding.recyclerView).getValue("Refused"), R.id.action_unarchive)
        assertTrue(completed.campaigns.none { it.campaignName == "Refused" })
        Backend.waitUntil("row back") { completed.campaigns.any { it.campaignName == "Refused" } }
        assertEquals("Failed to archive campaign.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startAndReRunOpenTheDialer() {
        // Clears the recorded analytics events so that only this test's events are compared at the
        // end.
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.apply { clear() }
        val activity = openCampaigns()
        button(rows(activity.find(RemainingCampaignsFragment::class.java).binding.recyclerView).getValue("Webinar follow-up")).performClick()
        idleFor(10)
        started(activity).let {
            assertEquals(DialerActivity::class.java.name, it.component!!.className)
            assertEquals("c103", it.getStringExtra("KEY_CAMPAIGN_TOKEN"))
            assertEquals("Webinar follow-up", it.getStringExtra("KEY_CAMPAIGN_NAME"))
        }

        button(rows(activity.find(CompletedCampaignsFragment::class.java).binding.recyclerView).getValue("Renewals Q2")).performClick()
        idleFor(10)
        // Re-run on a completed row opens CampaignFilterDialog, found by its class name as the
        // tag.
        val reRun = activity.supportFragmentManager.findFragmentByTag(CampaignFilterDialog::class.java.name) as CampaignFilterDialog
        // The skipped contact is added before the filter is chosen, so the re-run has exactly one
        // contact to copy.
        val skipped = addContact("c102", "skipped")
        reRun.dialog!!.findViewById<View>(R.id.rerunFilter2).performClick()
        // In this dialog, the click on cancelButton is what sends the re-run, as the wait for the
        // started dialer shows.
        reRun.binding.cancelButton.performClick()
        // A failed request would unlock the dialog for another try, as the reply does.
        RerunCallback(reRun, 1).onErrorResponse(VolleyError("offline"))
        assertTrue(reRun.binding.submitButton.isEnabled && reRun.binding.cancelButton.isEnabled)
        assertEquals(View.GONE, reRun.binding.progressBar.visibility)
        // peek leaves the started intent in place so that started() can still read it below.
        Backend.waitUntil("re-run") { shadowOf(activity).peekNextStartedActivity() != null }
        // single() requires exactly one new campaign whose parent is c102.
        val copy = server.campaigns.single { it["parent"] == "c102" && before.none { b -> b === it } }
        // "Skipped contacts" re-runs the skipped contact alone.
        assertEquals(listOf(skipped["name"]), server.contacts.filter { it["campaign"] == copy["token"] }.map { it["name"] })
        started(activity).let {
            assertEquals(DialerActivity::class.java.name, it.component!!.className)
            assertEquals(copy["token"], it.getStringExtra("KEY_CAMPAIGN_TOKEN"))
        }
        // The screens shown, the start and the re-run reach the analytics stand-in through the app's logger.
        assertEquals(listOf("screen_view" to "DashboardFragment", "screen_view" to "RemainingCampaignsFragment", "campaign" to "start", "campaign" to "re_run"),
            events.map { it.first to (it.second!!.getString("screen_name") ?: it.second!!.getString("update_type")) })
    }

    @Test
    fun archivedCampaignsLoadDeleteAndUnarchive() {
        val gone = addCampaign("Shelved A", archived = true)
        val back = addCampaign("Shelved B", archived = true)
        val refused = addCampaign("Shelved C", archived = true)
        val main = openCampaigns()
        // The archived action starts FragmentHolderActivity; started(main) below returns that
        // intent.
        main.find(CampaignsFragment::class.java).campaignsBinding.toolbar.menu.performIdentifierAction(R.id.action_archived, 0)
        // Leaving the screen while the list loads and coming back still shows it.
        val holder = Robolectric.buildActivity(FragmentHolderActivity::class.java, started(main)).setup().pause().stop().restart().start().resume().get()
        val archived = holder.find(ArchivedCampaignsFragment::class.java)
        // Four rows show, three of them the campaigns added above.
        Backend.waitUntil("archived list") { archived.archivedCampaigns.size == 4 }
        assertEquals(View.GONE, archived.binding.progress.visibility)
        val list = archived.binding.recyclerView
        // Lays the list out 3000 tall and takes the child at the item's index; this works only
        // while every row fits, so that child indexes match adapter positions.
        fun row(name: String): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 3000)
            return list.getChildAt(archived.archivedCampaigns.indexOfFirst { it.name == name })
        }

        row("Shelved A").findViewById<View>(R.id.archivedDeleteButton).performClick()
        assertTrue(archived.archivedCampaigns.none { it.name == "Shelved A" })
        // The deleted record is checked for by identity on the server.
        Backend.waitUntil("deleted") { server.campaigns.none { it === gone } }
        row("Shelved B").findViewById<View>(R.id.archivedUnarchiveButton).performClick()
        assertTrue(archived.archivedCampaigns.none { it.name == "Shelved B" })
        Backend.waitUntil("unarchived") { back["archived"] == false }

        // Taking C off the server makes its unarchive request fail, so the row comes back with a
        // toast.
        server.campaigns.remove(refused)
        row("Shelved C").findViewById<View>(R.id.archivedUnarchiveButton).performClick()
        assertTrue(archived.archivedCampaigns.none { it.name == "Shelved C" })
        Backend.waitUntil("row back") { archived.archivedCampaigns.any { it.name == "Shelved C" } }
        assertEquals("Failed to unarchive.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedListRequestShowsTheErrorAndCanBePulledAgain() {
        // The server no longer knows the session's hash, as when it has expired.
        val admin = server.users.first { it["hash"] == "h101ada" }
        admin["hash"] = "h101ada-expired"
        // The finally block puts the hash back, because dropAdded restores only campaigns and
        // contacts, and the server data is shared by every test.
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigationCampaigns
            // The wait lasts until the completed tab has a view, so both fragments exist before
            // find() is called.
            Backend.waitUntil("tabs") { activity.supportFragmentManager.fragments.any { it is CompletedCampaignsFragment && it.view != null } }
            val remaining = activity.find(RemainingCampaignsFragment::class.java)
            val completed = activity.find(CompletedCampaignsFragment::class.java)
            // Both lists must end in CampaignDataError with the server's session message.
            Backend.waitUntil("both refused") {
                listOf(remaining.viewModel.remainingCampaignsData.value, completed.viewModel.completedCampaignsData.value).all {
                    (it as? CampaignDataError)?.error == "Invalid session. Please log in again."
                }
            }
            // After the error, neither fragment is loading, no spinner shows and the completed
            // list stays visible.
            assertFalse(remaining.isLoading || completed.isLoading)
            assertEquals(View.GONE, completed.binding.progressBar.visibility)
            assertEquals(View.GONE, remaining.binding.progressBar.visibility)
            assertEquals(View.VISIBLE, completed.binding.recyclerView.visibility)
            assertTrue(remaining.campaigns.isEmpty())
            // Pulling the empty list asks for its first page again.
            pull(remaining.binding.refreshLayout)
            // The pull sets the page back to 0 and puts the data into the loading state at once.
            assertEquals(0, remaining.viewModel.remainingPage)
            assertTrue(remaining.viewModel.remainingCampaignsData.value is CampaignDataLoading)
        } finally {
            admin["hash"] = "h101ada"
        }
    }
}
