package com.obvezo.salesdialer

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.adapters.DialerPagerAdapter
import app.adapters.MultiTypeAdapter
import app.adapters.TransferMemberViewHolder
import app.campaign.CampaignStatusClosed
import app.campaign.CampaignStatusPaging
import app.dialogs.CampaignFilterDialog
import app.dialogs.SearchableListDialog
import app.quaronia.ui.CallDispositionDialogFragment
import app.quaronia.ui.CampaignListFragment
import app.quaronia.ui.ContactDetailsFragment
import app.quaronia.ui.ContactFormFragment
import app.quaronia.ui.ContactListFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvezo.salesdialer.models.CallScriptData
import com.obvezo.salesdialer.stub.server.Rec
import com.obvezo.salesdialer.stub.server.recs
import com.obvezo.salesdialer.ui.dialer.DialerActivity
import com.twilio.voice.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime

/** The dialer's bottom-sheet tabs, the disposition dialog, voicemail drop, transfer and re-run against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DialerPanelsTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val data get() = Backend.server!!.data
    /**
     * Controller of the dialer most recently opened by locked(); the notification test drives its
     * lifecycle directly.
     */
    private lateinit var controller: ActivityController<DialerActivity>

    @Before
    fun startBackend() {
        Backend.start()
        Backend.record()
    }

    /** A campaign of this test alone, assigned to the agent, with a script naming the contact; its contacts each have an office number. */
    private fun campaign(vararg names: String, script: Boolean = true, autoDial: String = "0"): String = synchronized(data) {
        val token = data.newId("c")
        // The script id is "s" plus the campaign token, which ties the script to this campaign
        // alone; {{NAME}} is filled with the contact's name, as "Hello Ria Sen!" shows.
        if (script) data.scripts.add(linkedMapOf("script_id" to "s$token", "script_name" to "Greeting", "script_text" to "Hello {{NAME}}!"))
        data.campaigns.add(linkedMapOf("token" to token, "name" to "Panels", "number" to 900, "assigned" to listOf("102"),
            "at" to LocalDateTime.now(), "country_code" to "+1", "country_ini" to "US", "dialfrom" to "11", "scripts" to if (script) listOf("s$token") else emptyList(),
            "recording" to "0", "auto_dial" to autoDial, "local_presence" to "0", "timezone_calling" to "0", "reason" to "", "source" to "csv"))
        // Numbers are +1415 or +1416 followed by the token minus its first character and the
        // contact's index; for a token c42, contact 1 would get +1415421 and office +1416421, so
        // tests get the office number by swapping the prefix.
        names.forEachIndexed { i, name ->
            data.contacts.add(linkedMapOf("token" to "$token-$i", "campaign" to token, "id" to 900 + i, "prior" to 1, "name" to name,
                "number" to "+1415${token.drop(1)}$i", "cc" to "US", "email" to "", "status" to "undialed", "custom_fields" to mutableListOf<Rec>(
                    linkedMapOf("label" to "Office", "value" to "+1416${token.drop(1)}$i", "field_token" to "f1", "token" to "cf$i", "field_type" to "1"))))
        }
        token
    }

    private fun locked(token: String): DialerActivity = lockedDialer(token, "Panels").also { controller = it }.get()

    /**
     * Clicking the contact image starts the call, and connected() then waits until the call is
     * live.
     */
    private fun dial(token: String): DialerActivity = locked(token).also {
        it.contentDialerScreenBinding.userImage.performClick()
        connected(it)
    }

    /**
     * contains is case-sensitive, so "Interested" does not match "Not interested". The listener is
     * called directly with a null parent view.
     */
    private fun pick(dialog: CallDispositionDialogFragment, label: String) {
        val dropdown = dialog.binding!!.dispositionDropdown as AutoCompleteTextView
        val position = (0 until dropdown.adapter.count).first { dropdown.adapter.getItem(it).toString().contains(label) }
        dropdown.onItemClickListener.onItemClick(null, dropdown, position, position.toLong())
    }

    /**
     * The !! throws if the server has no call with that sid.
     */
    private fun callOf(sid: String) = synchronized(data) { data.callBySid(sid)!! }

    private fun logged(event: String) = FirebaseAnalytics.getInstance(app).events.any { it.first == event }

    @Test
    fun bottomSheetTabsShowUpNextScriptNotesAndContactDetails() {
        // The first contact is the one dialed, so Up Next lists only the two after it.
        val a = dial(campaign("Ria Sen", "Sam Toms", "Tia Uri"))
        val tabs = ((a.bottomSheetBinding.tabPager as ViewPager2).adapter as DialerPagerAdapter).tabs
        assertEquals(listOf("Up Next", "Scripts", "Notes", "Contact Details"), tabs.keys.toList())

        val upNext = tabs.getValue("Up Next") as ContactListFragment
        assertEquals(listOf("Sam Toms", "Tia Uri"), upNext.contacts.map { it.name })
        upNext.binding.shuffleButton.performClick()
        assertEquals(setOf("Sam Toms", "Tia Uri"), upNext.contacts.map { it.name }.toSet())
        // Shuffling reorders only Up Next; the contact being dialed stays first in the view
        // model's list.
        assertEquals("Ria Sen", a.viewModel.contactsList[0].name)

        val scripts = (tabs.getValue("Scripts") as ContactDetailsFragment).binding.recyclerView
        // The scripts tab's adapter holds exactly one item, the script with the contact's name
        // filled in.
        Backend.waitUntil("the script") { ((scripts.adapter as MultiTypeAdapter).items.singleOrNull() as CallScriptData?)?.scriptText == "Hello Ria Sen!" }

        val details = tabs.getValue("Contact Details") as CampaignListFragment
        Backend.waitUntil("the contact details") { details.items.isNotEmpty() }
        assertTrue(details.items.contains("Name" to "Ria Sen"))
        // The contact details tab includes the Office custom field, whose value is the contact's
        // number with +1416 in place of +1415.
        assertTrue(details.items.contains("Office" to contact(a)!!.number!!.replace("+1415", "+1416")))
        Backend.waitUntil("the CRM card") { a.contentDialerScreenBinding.crmCard.cardView.visibility == View.VISIBLE }
        assertEquals("Ria Sen", a.contentDialerScreenBinding.crmCard.nameText.text.toString())
        a.contentDialerScreenBinding.crmCard.cardView.performClick()
        val profile = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, profile.action)
        assertTrue(profile.dataString!!.endsWith("/contacts/${contact(a)!!.contactToken}"))

        // Notes typed in the tab are the call's notes: the disposition dialog offers them and saves them.
        val notes = tabs.getValue("Notes") as ContactFormFragment
        (notes.binding.notesInput as TextView).text = "Call back on Friday"
        // The sid is read before hangUp so the saved call can be looked up afterwards.
        val sid = a.activeCall!!.sid
        val dialog = hangUp(a)
        assertEquals("Call back on Friday", (dialog.binding!!.noteEditText as TextView).text.toString())
        pick(dialog, "Interested")
        save(a, dialog)
        assertEquals("Call back on Friday", callOf(sid)["notes"])

        // A campaign without a script has no Scripts tab.
        val bare = locked(campaign("Uma Vos", script = false))
        assertEquals(listOf("Up Next", "Notes", "Contact Details"),
            ((bare.bottomSheetBinding.tabPager as ViewPager2).adapter as DialerPagerAdapter).tabs.keys.toList())
    }

    @Test
    fun dispositionSavesCallsAgainOnAnotherNumberAndEnds() {
        // With auto_dial "1" the dialer moves on to the next contact after the disposition is
        // saved.
        val a = dial(campaign("Vic Wu", "Wes Xi", autoDial = "1"))
        var call = a.activeCall!!
        var dialog = hangUp(a)
        val dropdown = dialog.binding!!.dispositionDropdown as AutoCompleteTextView
        val items = (0 until dropdown.adapter.count).map { dropdown.adapter.getItem(it).toString() }
        // The dropdown lists the Positive and Negative entries alongside the dispositions.
        assertTrue(items.toString(), items.containsAll(listOf("Positive", "Negative")))
        pick(dialog, "Not interested")
        (dialog.binding!!.dncaCheckBox as View).performClick()
        save(a, dialog)
        assertEquals("d3", callOf(call.sid!!)["disposition"])
        // The ticked DNC box marks the call's contact with dnc on the server.
        assertEquals(true, synchronized(data) { data.contact(callOf(call.sid!!)["contact"].toString())!!["dnc"] })

        // Auto-dial is on: the dialer goes on with the next contact.
        call = connected(a, call)
        assertEquals("Wes Xi", contact(a)!!.name)

        // Call again on the office number: the contact takes that number and is dialed again.
        val office = contact(a)!!.number!!.replace("+1415", "+1416")
        dialog = hangUp(a)
        pick(dialog, "Interested")
        dialog.binding!!.callAgainButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The second entry in the call-again menu is used here, which the test expects to be the
        // office number.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        Backend.waitUntil("call_again") { sent("/api/call_again.php") }
        call = connected(a, call)
        assertEquals(office, contact(a)!!.number)
        assertEquals("Wes Xi", contact(a)!!.name)

        // End closes the session.
        dialog = hangUp(a)
        pick(dialog, "Sale")
        (dialog.binding!!.endDialingCheckBox as View).performClick()
        save(a, dialog)
        Backend.waitUntil("the session to end") { sent("/api/session_end_custom_android.php") }
        assertEquals("aborted", (a.viewModel.statusLive.value as CampaignStatusClosed).reason)
    }

    @Test
    fun pendingDispositionNotificationReopensTheDialog() {
        val a = dial(campaign("Xia Yu"))
        // Paused with its state saved (split screen, or Android before 9): the call's disposition is asked for
        // as the status observer asks, but the dialog can't be committed now.
        controller.pause().saveInstanceState(android.os.Bundle())
        a.showCallDispositionDialog(null)
        assertTrue(a.supportFragmentManager.fragments.none { it is CallDispositionDialogFragment })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val reminder = notifications.getNotification(98787)!!
        assertEquals("dialer_events", reminder.channelId)
        // Tapping it brings the dialer back with the dialog.
        controller.newIntent(shadowOf(reminder.fullScreenIntent).savedIntent).resume()
        Backend.waitUntil("the disposition dialog") { a.supportFragmentManager.fragments.any { it is CallDispositionDialogFragment } }
        assertEquals(null, notifications.getNotification(98787))
    }

    @Test
    fun voicemailDropsOnTheLiveCall() {
        val a = dial(campaign("Yan Zo"))
        val sid = a.activeCall!!.sid!!
        a.contentDialerScreenBinding.fabVoicemail.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(2, picker.listView.adapter.count)
        assertEquals("Sorry I missed you", picker.listView.adapter.getItem(0).toString())
        // Sending with no voicemail selected only shows a toast and leaves the picker open.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Please select a voicemail to send", ShadowToast.getTextOfLatestToast())
        assertTrue(picker.isShowing)
        // Choosing the second entry sends the voicemail the server records as v2, and closes the
        // picker.
        picker.listView.performItemClick(null, 1, 1L)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.waitUntil("the drop") { callOf(sid)["voicemail"] == "v2" }
        assertFalse(picker.isShowing)
        assertTrue(logged("voicemail_drop"))
    }

    @Test
    fun transferPicksATeamMemberBySearch() {
        val a = dial(campaign("Zed Ames"))
        val sid = a.activeCall!!.sid!!
        a.contentDialerScreenBinding.fabTransfer.performClick()
        Backend.waitUntil("the team list") { a.supportFragmentManager.fragments.any { it is SearchableListDialog } }
        val picker = a.supportFragmentManager.fragments.filterIsInstance<SearchableListDialog>().single()
        val list = picker.binding.itemList
        // The team list shows two members, and typing "cara" filters it to one.
        assertEquals(2, list.adapter!!.itemCount)
        (picker.binding.searchInput as TextView).text = "cara"
        assertEquals(1, list.adapter!!.itemCount)
        // measure and layout create the view holders, so findViewHolderForAdapterPosition can find
        // one.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        (list.findViewHolderForAdapterPosition(0) as TransferMemberViewHolder).binding.removeButton.performClick()
        Backend.waitUntil("the transfer") { callOf(sid)["transferred_to"] == "+14155550103" }
        assertTrue(logged("call_transfer"))
        // During the transfer, the timer text is replaced by the transferring message.
        assertEquals(a.getString(R.string.transferring_call), a.contentDialerScreenBinding.dialerTimeText.text.toString())
    }

    @Test
    fun reRunFromTheActionPanelRestartsTheDialer() {
        val a = dial(campaign("Abe Bo"))
        save(a, hangUp(a).also { pick(it, "Sale") })
        // The list is done: Dial now (unless the session is closing by itself) finds no contact left, and the campaign completes.
        a.viewModel.statusLive.value.let { if (it !is CampaignStatusClosed && it !is CampaignStatusPaging) a.contentDialerScreenBinding.footerStartButton.performClick() }
        val panel = a.contentDialerScreenBinding.callActionsPanel
        // Status reason "sc" is what the test waits for as the campaign completing.
        Backend.waitUntil("the campaign to complete") { (a.viewModel.statusLive.value as? CampaignStatusClosed)?.reason == "sc" }
        (panel.primaryButton as View).performClick()
        Backend.waitUntil("the re-run dialog") { a.supportFragmentManager.fragments.any { it is CampaignFilterDialog } }
        val reRun = a.supportFragmentManager.fragments.filterIsInstance<CampaignFilterDialog>().single()
        reRun.dialog!!.findViewById<View>(R.id.rerunFilter0).performClick()
        reRun.binding.cancelButton.performClick()
        // Sending the re-run finishes this dialer, which then starts another one.
        Backend.waitUntil("the new dialer") { a.isFinishing }
        val copy = synchronized(data) { data.campaigns.last() }
        // Takes started intents one by one until it finds a DialerActivity, skipping any other
        // activities started before it.
        val started = generateSequence { shadowOf(a).nextStartedActivity }.first { it.component?.className == DialerActivity::class.java.name }
        assertEquals(copy["token"], started.getStringExtra("KEY_CAMPAIGN_TOKEN"))
    }

    @Test
    fun refusedDispositionSaveShowsTheServersMessage() {
        val a = dial(campaign("Bea Cy"))
        val sid = a.activeCall!!.sid!!
        val dialog = hangUp(a)
        pick(dialog, "Wrong number")
        // The disposition was deleted on the server since the dialog loaded it.
        synchronized(data) { data.groups[1].recs("dispositions").removeAt(1) }
        save(a, dialog)
        // The server refuses the save, its message is shown as a toast and the call keeps no
        // disposition.
        assertEquals("Unknown disposition.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, callOf(sid)["disposition"])
    }
}
