/*
 * Drives the dialer activity under Robolectric through whole sessions against the Backend. The
 * steps are opening a campaign until its session locks, placing calls, hanging up, saving
 * dispositions, letting auto-dial move on, and ending the session. Every test starts the Backend
 * and turns on request recording first, so sent(path) can check which endpoints a step reached.
 * The package helpers (lockedDialer, connected, hangUp, save) block on Backend.waitUntil, so each
 * step that goes to the network is followed by a wait on visible state before the next assertion.
 * The last tests call the view model or its response callback directly, with no activity.
 */
package com.obvezo.salesdialer

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.campaign.CampaignStatusClosed
import app.campaign.CampaignStatusFailed
import app.viewmodel.ContactsListCallback
import app.viewmodel.DialerViewModel
import app.dialer.CrashCallDisconnectHandler
import com.obvezo.salesdialer.models.CampaignContact
import com.obvezo.salesdialer.ui.dialer.DialerActivity
import com.twilio.voice.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The power dialer against the stand-in backend and the stand-in Twilio Call. */
@RunWith(RobolectricTestRunner::class)
class DialerSessionTest {

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the test now running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test and records from the start, so the setup requests the dialer sends
     * while opening are already captured when the first test checks them.
     */
    @Before
    fun startBackend() {
        Backend.start()
        Backend.record()
    }

    /** Hangs up, saves the first disposition offered (beforeSave runs just before Save) and waits until saved holds. */
    private fun hangUpAndSave(a: DialerActivity, beforeSave: () -> Unit = {}, saved: () -> Boolean = { dispositionSaved(a) }) {
        val dialog = hangUp(a)
        val dropdown = dialog.binding!!.dispositionDropdown as AutoCompleteTextView
        // Calls the dropdown's item listener directly with position 1 and id 1, as a tap on that
        // row would reach it; the parent view passed is null.
        dropdown.onItemClickListener.onItemClick(null, dropdown, 1, 1L)
        // Runs after the choice but before Save, so a test can hold animation frames before saving
        // starts the countdown, as the pause test does.
        beforeSave()
        save(a, dialog, saved)
    }

    @Test
    fun sessionDialsEachContactThroughTheCallAndCloses() {
        // lockedDialer signs in as a non-admin agent and returns only once the status is
        // CampaignStatusLocked, so the loop below can expect every setup endpoint to have been
        // requested by then.
        val a = lockedDialer("c101", "Spring promo").get()
        val header = a.dialerScreenHeaderBinding
        assertEquals("Spring promo", (header.disabledIcon as TextView).text.toString())
        // Each path is also the assertion's message, so a failure names the endpoint that was
        // never reached.
        for (path in listOf("/api/start_session_android.php", "/api/load_disposition_mobile.php", "/api/list_voicemail.php",
                "/api/get_transfer_list.php", "/calling/create_token_android.php", "/api/get_script_advanced.php",
                "/api/contacts_list_autodialer_android.php")) assertTrue(path, sent(path))
        val recording = header.focusedIcon as CompoundButton
        val autoDial = header.normalIcon as CompoundButton
        // Both toggles start checked and auto-dial is visible, so the rest of this test runs with
        // recording and auto-dial on.
        assertTrue(recording.isChecked && autoDial.isChecked && autoDial.visibility == View.VISIBLE)
        assertEquals(View.VISIBLE, a.bottomSheetBinding.sheetLayout.visibility)

        // Clicking the user image starts the first call; connected then blocks until that Call is
        // CONNECTED and the chronometer shows.
        a.contentDialerScreenBinding.userImage.performClick()
        val first = connected(a)
        assertEquals("Fay Ng", contact(a)?.name)
        // The activity's callSid matches the sid of the live Call object.
        assertEquals(first.sid, a.callSid)
        assertTrue(recording.isEnabled)
        for (path in listOf("/api/update_pause_v2.php", "/calling/lookup_auto_android.php", "/api/search_crm.php",
                "/api/update-contactid-v2.php", "/calling/call_status_callinsights_android.php")) assertTrue(path, sent(path))
        // The notification is read by id while the call is live and again after the session
        // closes, when it must be gone.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals("dialer", notifications.getNotification(433425)!!.channelId)

        // Auto-dial is on: after each disposition the countdown dials the next contact.
        hangUpAndSave(a)
                // Passing the previous Call makes connected wait for a new Call object, not the
                // one that just ended.
                val second = connected(a, first)
        assertEquals("Gus Ortiz", contact(a)?.name)
        hangUpAndSave(a)
        val third = connected(a, second)
        assertEquals("Hana Park", contact(a)?.name)

        // The last contact: Skip has no next contact to mark; the countdown asks for more, and the
        // server closes the session as the list is done.
        hangUpAndSave(a)
        a.contentDialerScreenBinding.footerEndButton.performClick()
        // Both conditions are needed: the status can turn closed before the end-session request
        // has been recorded.
        Backend.waitUntil("the session to close") {
            a.viewModel.statusLive.value is CampaignStatusClosed && sent("/api/end_session_android.php")
        }
        // The close reason is checked verbatim as "sc", unlike the "aborted" a user stop gives in
        // the next test.
        assertEquals("sc", (a.viewModel.statusLive.value as CampaignStatusClosed).reason)
        assertEquals("Campaign completed", (a.contentDialerScreenBinding.callActionsPanel.title as TextView).text.toString())
        assertFalse(sent("/api/mark_skipped_cloud.php"))
        assertNull(notifications.getNotification(433425))
        // The activity has dropped its Call reference and the third Call itself ended
        // disconnected.
        assertTrue(a.activeCall == null && third.state == Call.State.DISCONNECTED)
        // Back asks before ending the session.
        a.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming sends the custom session end even though the session has already closed.
        Backend.waitUntil("the abort") { sent("/api/session_end_custom_android.php") }
    }

    @Test
    fun callControlsThenPauseResumeAndStop() {
        // A second contact to go on to after the pause.
        Backend.server!!.data.contacts.add(linkedMapOf("token" to "k90", "campaign" to "c103", "id" to 90, "prior" to 2,
            "name" to "Rui Sousa", "number" to "+447700900090", "cc" to "GB", "status" to "undialed"))
        val a = lockedDialer("c103", "Webinar follow-up").get()
        a.contentDialerScreenBinding.userImage.performClick()
        val call = connected(a)
        val controls = a.contentDialerScreenBinding
        val header = a.dialerScreenHeaderBinding
        // The test treats tintPaint as the pause button; it is checked hidden during calls and
        // shown during the countdown.
        val pause = header.tintPaint as View
        // No pause while a call is live.
        assertEquals(View.GONE, pause.visibility)

        // Mute acts on the live Call itself, so the second click must bring it back to unmuted.
        controls.fabMute.performClick()
        assertTrue(call.isMuted)
        controls.fabMute.performClick()
        assertFalse(call.isMuted)

        controls.fabKeypad.performClick()
        val keypad = ShadowDialog.getLatestDialog() as AlertDialog
        // The key and display views are found by fixed numeric ids; the display must hold both
        // presses in order.
        keypad.findViewById<View>(2131231174)!!.performClick()
        keypad.findViewById<View>(2131231172)!!.performClick()
        assertEquals("1#", keypad.findViewById<TextView>(2131231181)!!.text.toString())
        keypad.dismiss()

        controls.fabAudioRoute.performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val devices = a.audioSwitch.availableAudioDevices
        // The chooser has one row per available audio device; clicking the last row must select
        // that same device.
        assertEquals(devices.size, chooser.listView.adapter.count)
        chooser.listView.performItemClick(null, devices.size - 1, 0L)
        assertEquals(devices.last(), a.audioSwitch.selectedAudioDevice)

        val recording = a.dialerScreenHeaderBinding.focusedIcon as CompoundButton
        val was = recording.isChecked
        // isPressed is true only around the click, as during a real touch; afterwards the toggle
        // is disabled until update_call_record answers and re-enables it with the flipped state.
        recording.isPressed = true
        recording.performClick()
        recording.isPressed = false
        assertFalse(recording.isEnabled)
        Backend.waitUntil("update_call_record") { recording.isEnabled }
        assertEquals(!was, recording.isChecked)
        assertTrue(sent("/calling/update_call_record.php"))

        // With auto-dial on, hang up; after the disposition, pause, resume on to the next contact, and stop.
        // The countdown to the next contact offers the pause button. Its progress animation's frames would move
        // the clock on to the next call within one idle, so they are held until the pause stops the countdown.
        (header.normalIcon as CompoundButton).isChecked = true
        // The wait ends once the pause button shows, meaning the countdown has started, rather
        // than when the dialog goes; frames stay held from just before Save.
        hangUpAndSave(a, { ShadowChoreographer.setPaused(true) }) { pause.visibility == View.VISIBLE }
        assertTrue(a.activeCall == null && call.state == Call.State.DISCONNECTED)

        pause.performClick()
        ShadowChoreographer.setPaused(false)
        // The pause dialog is the latest dialog; the lastseen update confirms the pause reached
        // the server.
        var paused = ShadowDialog.getLatestDialog()
        assertTrue(paused.isShowing)
        Backend.waitUntil("paused") { sent("/api/update-lastseen-v2.php") }
        // Kept so the check below can prove resume built a new countdown timer instead of reusing
        // the stopped one.
        val before = a.countdownTimer
        // This view of the pause dialog resumes, as the closed dialog and the new timer after it
        // show.
        paused.findViewById<View>(2131231502).performClick()
        assertFalse(paused.isShowing)
        // Resume carries on: a countdown to the next contact runs again and dials it.
        assertTrue(a.countdownTimer != null && a.countdownTimer !== before)
        // Six seconds of looper time lets the new countdown run out and dial the added contact.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        val second = connected(a, call)
        assertEquals("Rui Sousa", contact(a)?.name)
        assertEquals(View.GONE, pause.visibility)
        hangUpAndSave(a, { ShadowChoreographer.setPaused(true) }) { pause.visibility == View.VISIBLE }
        assertTrue(second.state == Call.State.DISCONNECTED)

        pause.performClick()
        paused = ShadowDialog.getLatestDialog()
        // This time the pause dialog's other view ends the session; frames run again only
        // afterwards, so the countdown cannot dial in between.
        paused.findViewById<View>(2131231503).performClick()
        ShadowChoreographer.setPaused(false)
        // A user stop sends both the session end and the custom end, and the reason becomes
        // "aborted".
        Backend.waitUntil("the abort") { sent("/api/end_session_android.php") && sent("/api/session_end_custom_android.php") }
        assertEquals("aborted", (a.viewModel.statusLive.value as CampaignStatusClosed).reason)
    }

    /** The user refuses every permission of the request in flight; returns the dialog that follows. */
    private fun refuse(a: DialerActivity): AlertDialog {
        // Robolectric records the permission request as a started activity for result; its intent
        // carries the permission names asked for.
        val request = shadowOf(a).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // The reply echoes the same names with PERMISSION_DENIED for each, in the extras the
        // platform's permission result uses, so every permission asked for is refused.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun startWithoutTheMicrophoneAsksForItAndSaysWhy() {
        // The microphone is denied when opening, so the dialer asks at start; that first refusal's
        // dialog is dismissed with its negative button.
        val a = lockedDialer("c101", "Spring promo", audio = false).get()
        refuse(a).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Starting a call asks again; the second refusal's dialog names the microphone permission
        // and offers settings.
        a.contentDialerScreenBinding.userImage.performClick()
        val dialog = refuse(a)
        assertTrue(dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.endsWith(" needed"))
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains(a.getString(R.string.permission_microphone)))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens the app's details screen in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).nextStartedActivityForResult.intent.action)
        // No pause update was sent, so no dialing began without the microphone.
        assertFalse(sent("/api/update_pause_v2.php"))
    }

    @Test
    fun timeZoneCheckAheadDropsEachBlockedContact() {
        signIn(admin = false)
        val vm = DialerViewModel(app)
        // Before the first contact the check looks five ahead: k10, k11 (outside its calling hours) and k5.
        val tokens = listOf("k1", "k2", "k3", "k4", "k10", "k11", "k5")
        // Every contact starts with timezoneStage -1; the kept contacts that were checked are
        // expected at stage 1.
        vm.contacts.addAll(tokens.map { CampaignContact(token = it, timezoneStage = -1) })
        vm.fetchTimezones()
        // The wait ends as soon as the list shrinks, meaning a blocked contact has been dropped.
        Backend.waitUntil("the time zones") { vm.contacts.size < tokens.size }
        // drop(4) skips k1 to k4; of k10, k11 and k5 only k10 and k5 remain, both at stage 1, so
        // k11 was removed.
        assertEquals(listOf("k10" to 1, "k5" to 1), vm.contacts.drop(4).map { (it as CampaignContact).token to it.timezoneStage })
    }

    @Test
    fun refusedSessionShowsTheServersReason() {
        signIn(admin = false)
        val a = openDialer("c102", "Renewals Q2").get()
        Backend.waitUntil("the refusal") { a.viewModel.statusLive.value is CampaignStatusFailed }
        // The failed status carries the server's message as given, and no voice token is requested
        // after a refusal.
        assertEquals("Campaign not found.", (a.viewModel.statusLive.value as CampaignStatusFailed).message)
        assertFalse(sent("/calling/create_token_android.php"))
    }

    @Test
    fun anEmptyFirstBatchAbortsTheSession() {
        signIn(admin = false)
        val vm = DialerViewModel(app)
        // With true as the first argument and an empty contacts array, the view model closes the
        // session with reason "aborted".
        ContactsListCallback(true, vm).onResponse("{\"status\":\"success\",\"country_code\":\"US\",\"contacts\":[]}")
        assertEquals("aborted", (vm.statusLive.value as CampaignStatusClosed).reason)
    }

    @Test
    fun closingTheDialerGivesBackTheCrashHandler() {
        // The handler in place before opening is kept so the end can check the same object
        // returns, by identity, after destroy.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val controller = lockedDialer("c101", "Spring promo")
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashCallDisconnectHandler)
        // The controller walks the activity through pause, stop and destroy, the order the
        // lifecycle needs.
        controller.pause().stop().destroy()
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() === before)
    }
}
