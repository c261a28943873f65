/*
 * Drives the call details screen against the stub backend: each test opens FragmentHolderActivity
 * with the call-details fragment and waits until its content shows. It then clicks the binding's
 * views and polls Backend.waitUntil for each reply. The main test plays the recording, saves a
 * disposition, notes and a rating, checks the analytics event sent on destroy and reopens the call
 * to see the saved values. Failure paths swap the default HTTPS socket factory for Offline, so
 * saves fail at connect, or change the session hash so the server refuses.
 */
package com.obvezo.salesdialer

import android.content.Intent
import android.os.Looper
import android.view.View
import app.calls.CallDetailsFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvezo.salesdialer.models.CallDetailsModel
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/** Connections that fail as when the network is down. */
object Offline : SSLSocketFactory() {
    /**
     * No suites are offered, and every createSocket overload below throws before any connection is
     * made.
     */
    override fun getDefaultCipherSuites() = emptyArray<String>()
    override fun getSupportedCipherSuites() = emptyArray<String>()
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket = throw IOException("offline")
    override fun createSocket(host: String?, port: Int): Socket = throw IOException("offline")
    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket = throw IOException("offline")
    override fun createSocket(host: InetAddress?, port: Int): Socket = throw IOException("offline")
    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket = throw IOException("offline")
}

/** Runs block with every connection failing as when the network is down, then connects as before. */
fun offline(block: () -> Unit) {
    // The default factory is global static state, so restoring it in finally keeps a block that
    // throws from leaving every later test offline. Only connections created while Offline is the
    // default pick it up.
    val saved = HttpsURLConnection.getDefaultSSLSocketFactory()
    HttpsURLConnection.setDefaultSSLSocketFactory(Offline)
    try {
        block()
    } finally {
        HttpsURLConnection.setDefaultSSLSocketFactory(saved)
    }
}

@RunWith(RobolectricTestRunner::class)
class CallDetailsTest {

    @Before
    fun start() {
        // Each test gets a fresh ViewModel factory and snackbar manager, then the seeded admin's
        // session prefs.
        Backend.start()
        signIn(admin = true)
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so the
     * fragment is attached by then. The cast fails if the tag holds another fragment. Source 0 is
     * the one the update event later reports as all_calls.
     */
    private fun open(callId: String): Pair<ActivityController<FragmentHolderActivity>, CallDetailsFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
            .putExtra("FRAGMENT", "FRAGMENT_CALL_DETAILS").putExtra("call_id", callId).putExtra("call_details_page_source", 0)
        val controller = Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("FRAGMENT_CALL_DETAILS") as CallDetailsFragment
        return controller to fragment
    }

    /**
     * The scroll container turns visible once the details have loaded; waitUntil fails after
     * thirty seconds otherwise.
     */
    private fun loaded(fragment: CallDetailsFragment) =
        Backend.waitUntil("the call details") { fragment.binding.scrollContainer.visibility == View.VISIBLE }

    @Test
    fun showsPlaysEditsSavesAndLogsTheChange() {
        val url = "https://app.example/recordings/CA0005.mp3"
        // Registers the URL with ShadowMediaPlayer as a 60,000 ms clip with no preparation delay,
        // so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val (controller, fragment) = open("cl5")
        val b = fragment.binding
        val root = fragment.requireView()
        loaded(fragment)
        assertEquals(View.GONE, b.shimmerLayout.visibility)
        assertTrue(shows(root, "+14155550117 (Jo Reyes)"))
        assertTrue(shows(root, "[2] - Renewals Q2"))
        assertTrue(shows(root, "Interested : Positive"))

        // The recording plays and pauses; the seek bar follows it.
        Backend.waitUntil("the prepared recording") { b.photoView.visibility == View.VISIBLE }
        b.photoView.performClick()
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        // Lets three seconds of playback pass on the shadowed clock, after which the seek bar must
        // be above 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(b.volumeSeekBar.progress > 0)
        b.photoView.performClick()
        assertFalse(fragment.mediaPlayer!!.isPlaying)

        // Disposition: open, cancel, open again, pick and save.
        b.avatarImage.performClick()
        assertEquals(View.VISIBLE, b.footerGroup.visibility)
        Backend.waitUntil("the dispositions") { (b.dispositionDropdown.adapter?.count ?: 0) > 0 }
        b.redialButton.performClick()
        assertEquals(View.GONE, b.footerGroup.visibility)
        b.avatarImage.performClick()
        pick(b.dispositionDropdown, "Sale")
        b.saveButton.performClick()
        // The save button stays disabled while the request is out and is enabled again by the
        // reply, which is what the wait polls.
        assertFalse(b.saveButton.isEnabled)
        Backend.waitUntil("the disposition save") { b.saveButton.isEnabled }
        assertEquals(View.GONE, b.footerGroup.visibility)
        assertTrue(shows(root, "Sale : Positive"))

        // Notes: open, cancel, open again, type and save.
        b.iconImage.performClick()
        assertEquals(View.VISIBLE, b.headerGroup.visibility)
        b.hangupButton.performClick()
        assertEquals(View.GONE, b.headerGroup.visibility)
        b.iconImage.performClick()
        // The spaces around the text are gone by the time the notes show, so they read "Call back
        // in May".
        b.notesInput.setText("  Call back in May ")
        b.cancelButton.performClick()
        assertFalse(b.cancelButton.isEnabled)
        Backend.waitUntil("the notes save") { b.cancelButton.isEnabled }
        assertTrue(shows(root, "Call back in May"))

        // Rating: open, cancel, open again, rate and save.
        b.statusIcon.performClick()
        assertEquals(View.VISIBLE, b.actionsGroup.visibility)
        b.transferButton.performClick()
        assertEquals(View.GONE, b.actionsGroup.visibility)
        b.statusIcon.performClick()
        b.ratingBarSecondary.rating = 2f
        b.deleteButton.performClick()
        assertFalse(b.deleteButton.isEnabled)
        Backend.waitUntil("the rating save") { b.deleteButton.isEnabled }
        assertEquals(2f, b.ratingBar.rating)

        // Leaving logs the change with the source screen; opening again shows the saved values.
        val events = FirebaseAnalytics.getInstance(controller.get()).events
        // Cleared so that single() sees only events from the destroy below; it throws on none or
        // on more than one.
        events.clear()
        controller.pause().stop().destroy()
        val logged = events.single { it.first == "call_details_updated" }
        assertEquals("all_calls", logged.second!!.getString("source_screen"))
        // A fresh activity refetches the call, so the values must come back from the backend
        // rather than from the first screen's state.
        val (_, again) = open("cl5")
        loaded(again)
        assertTrue(shows(again.requireView(), "Sale : Positive"))
        assertTrue(shows(again.requireView(), "Call back in May"))
        assertEquals(2f, again.binding.ratingBar.rating)
    }

    @Test
    fun aCallWithAnEmptyStatusAndRatingStillShows() {
        val (_, fragment) = open("cl6")
        loaded(fragment)
        // Replaces the loaded call with one whose status and rating are empty strings. The screen
        // must then show an empty subtitle and a zero rating.
        fragment.callsData.value = CallDetailsModel(clientNumber = "+14155550117", callStatus = "", callRating = "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shows(fragment.requireView(), "+14155550117"))
        assertEquals("", fragment.binding.subtitleText.text.toString())
        assertEquals(0f, fragment.binding.ratingBar.rating)
    }

    @Test
    fun refusedAndFailedSavesEndTheBusyState() {
        val (controller, fragment) = open("cl6")
        val b = fragment.binding
        loaded(fragment)
        val events = FirebaseAnalytics.getInstance(controller.get()).events

        // Another user's session: the server refuses the notes, which stay as they were.
        RuntimeEnvironment.getApplication().getSharedPreferences("sd_saas_session_prefs", 0).edit()
            .putString("pref_user_hash", "h102ben").commit()
        b.iconImage.performClick()
        b.notesInput.setText("Not mine")
        b.cancelButton.performClick()
        Backend.waitUntil("the refusal") { b.cancelButton.isEnabled }
        assertEquals("Call not found.", ShadowToast.getTextOfLatestToast())
        assertTrue(shows(fragment.requireView(), "Asked not to be called again."))
        // Restores the admin's hash before the offline part, so those saves fail only for lack of
        // network.
        signIn(admin = true)

        // No network: each save's spinner stops and its buttons work again.
        b.avatarImage.performClick()
        Backend.waitUntil("the dispositions") { (b.dispositionDropdown.adapter?.count ?: 0) > 0 }
        pick(b.dispositionDropdown, "Sale")
        // Inside the block every HTTPS connect throws. Each save must still end with its buttons
        // enabled, and the shown rating stays 1 instead of the 5 just chosen.
        offline {
            b.statusIcon.performClick()
            b.ratingBarSecondary.rating = 5f
            b.deleteButton.performClick()
            Backend.waitUntil("the failed rating") { b.deleteButton.isEnabled }
            assertEquals(View.GONE, b.ringIndicator.visibility)
            assertEquals(1f, b.ratingBar.rating)
            b.iconImage.performClick()
            b.cancelButton.performClick()
            // Both buttons of the section must be enabled again, not only the one that was
            // pressed.
            Backend.waitUntil("the failed notes") { b.cancelButton.isEnabled && b.hangupButton.isEnabled }
            b.saveButton.performClick()
            Backend.waitUntil("the failed disposition") { b.saveButton.isEnabled && b.redialButton.isEnabled }
        }
        // No save succeeded, so destroying the activity must log no update event.
        events.clear()
        controller.pause().stop().destroy()
        assertTrue(events.none { it.first == "call_details_updated" })
    }
}
