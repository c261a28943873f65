/*
 * Tests the campaign contacts screen as a non-admin agent: open() starts the contacts holder,
 * checks its three tab titles and returns the list fragments once none shows a progress bar. One
 * test checks each tab's names and that a search reloads all three lists. The other checks that
 * the toolbar's sort group filters the Contacts tab.
 */
package com.obvezo.salesdialer

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.adapters.ContactListAdapter
import app.calls.CampaignContactListFragment
import app.calls.CampaignContactsHolderFragment
import com.obvezo.salesdialer.models.ContactData
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CampaignContactsTest {

    @Before
    fun start() {
        Backend.start()
        signIn(admin = false)
    }

    private lateinit var toolbar: Toolbar

    /** Opens the campaign's contacts screen and returns its Contacts, DNCA and Invalid lists once loaded. */
    private fun open(token: String): List<CampaignContactListFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
            .putExtra("FRAGMENT", "FRAGMENT_CAMPAIGN_CONTACTS").putExtra("CAMPAIGN_TOKEN", token)
        val activity = Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup().get()
        toolbar = activity.findViewById(R.id.holderToolbar)
        val holder = activity.supportFragmentManager.findFragmentByTag("FRAGMENT_CAMPAIGN_CONTACTS") as CampaignContactsHolderFragment
        val tabs = holder.binding.tabs
        assertEquals(listOf("Contacts", "DNCA", "Invalid"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Reassigned on every poll, so the returned lists are those of the check that passed.
        // Sorting by contactListType puts them in the order Contacts, DNCA, Invalid, types 0, 2
        // and 3.
        lateinit var lists: List<CampaignContactListFragment>
        Backend.waitUntil("the three lists") {
            lists = holder.childFragmentManager.fragments.filterIsInstance<CampaignContactListFragment>().sortedBy { it.contactListType }
            lists.size == 3 && lists.none(::loading)
        }
        return lists
    }

    private fun loading(list: CampaignContactListFragment) = list.binding.progressBar.visibility == View.VISIBLE

    /**
     * A visible empty state counts as no names, whatever the adapter still holds. Otherwise the
     * adapter's items are cast to ContactData.
     */
    private fun names(list: CampaignContactListFragment): List<String?> =
        if (list.binding.emptyState.root.visibility == View.VISIBLE) emptyList()
        else (list.binding.recyclerView.adapter as ContactListAdapter).contacts.map { (it as ContactData).name }

    /**
     * Runs queued main-looper work, then waits until no list shows its progress bar.
     */
    private fun settle(lists: List<CampaignContactListFragment>) {
        shadowOf(Looper.getMainLooper()).idle()
        Backend.waitUntil("the reload") { lists.none(::loading) }
    }

    @Test
    fun eachTabListsItsContactsAndSearchFiltersAll() {
        val (contacts, dnca, invalid) = open("c103")
        assertEquals(listOf(0, 2, 3), listOf(contacts, dnca, invalid).map { it.contactListType })
        assertEquals(listOf("Max Upton", "Nia Vale"), names(contacts))
        assertEquals(View.VISIBLE, dnca.binding.emptyState.root.visibility)
        assertEquals(listOf("Oto West"), names(invalid))

        val search = toolbar.menu.findItem(R.id.searchContacts)
        search.expandActionView()
        val searchView = search.actionView as SearchView
        // After the last query "to" and 900 ms of looper time, Max Upton and Oto West match and
        // Nia Vale drops out, while DNCA stays empty.
        searchView.setQuery("t", false)
        searchView.setQuery("to", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        settle(listOf(contacts, dnca, invalid))
        assertEquals(listOf("Max Upton"), names(contacts))
        assertEquals(emptyList<String>(), names(dnca))
        assertEquals(listOf("Oto West"), names(invalid))
    }

    @Test
    fun sortGroupFiltersTheContactsTab() {
        val lists = open("c101")
        val contacts = lists[0]
        assertEquals(6, names(contacts).size)
        // Taps a sort item, waits for the reload, checks that the item is now checked and returns
        // the Contacts tab's names.
        fun sort(id: Int): List<String?> {
            toolbar.menu.performIdentifierAction(id, 0)
            settle(lists)
            assertTrue(toolbar.menu.findItem(id).isChecked)
            return names(contacts)
        }
        // Of campaign c101's six contacts, one is skipped, two are dialed and three are undialed,
        // and All brings back all six.
        assertEquals(listOf("Ivo Quinn"), sort(R.id.sortSkipped))
        assertEquals(listOf("Dana Lee", "Eli Moss"), sort(R.id.sortDialed))
        assertEquals(listOf("Fay Ng", "Gus Ortiz", "Hana Park"), sort(R.id.sortUndialed))
        assertEquals(6, sort(R.id.sortAll).size)
    }
}
