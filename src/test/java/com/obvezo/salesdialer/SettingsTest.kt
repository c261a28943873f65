/*
 * Drives the settings page of the main activity under Robolectric against the Backend started
 * before each test, reading and changing its data directly. A helper selects the settings tab,
 * takes the single SettingsFragment among the shown pages and waits until its progress view is
 * INVISIBLE. The tests cover company details for an agent and an admin, a logout confirmed through
 * a dialog, and a web-content page whose post a custom WebView shadow records.
 */
package com.obvezo.salesdialer

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.app.AlertDialog
import android.webkit.WebView
import app.dashboard.SettingsFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvezo.salesdialer.R
import com.obvezo.salesdialer.ui.home.MainActivity
import com.obvezo.salesdialer.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun startBackend() = Backend.start()

    private fun settings(activity: MainActivity): View {
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
            .selectedItemId = R.id.navigationSettings
        val fragment = activity.shownPages().filterIsInstance<SettingsFragment>().single()
        val view = fragment.requireView()
        // Callers read fields only after this wait, so they never see the page while its progress
        // view still shows.
        Backend.waitUntil("get_comp_details_android") { view.findViewById<View>(R.id.progressSettings).visibility == View.INVISIBLE }
        return view
    }

    @Test
    fun companyDetailsLoadAndSave() {
        // With the company's cool-off off, its time field starts disabled; an agent's save is refused with the server's message.
        Backend.server!!.data.company["cool_off"] = "0"
        val agentView = settings(openMain().get())
        // Switched back to "1" only after the agent's page has loaded, so the admin pages opened
        // below load with cool-off on.
        Backend.server!!.data.company["cool_off"] = "1"
        assertFalse(agentView.findViewById<View>(R.id.twilioSid).isEnabled)
        agentView.findViewById<View>(R.id.twilioTestButton).performClick()
        Backend.waitUntil("the refusal") { ShadowToast.showedToast("Only an admin can change the company settings.") }

        val activity = openMain(admin = true).get()
        var view = settings(activity)
        val switch = view.findViewById<SwitchMaterial>(R.id.twilioSwitch)
        val time = view.findViewById<EditText>(R.id.twilioSid)
        val region = view.findViewById<AutoCompleteTextView>(R.id.textitemtType)
        assertTrue(switch.isChecked)
        assertEquals("5", time.text.toString())
        assertEquals("+14155550100", view.findViewById<EditText>(R.id.twilioNumbers).text.toString())
        // The region list holds eight entries and the field starts on the last of them, index 7.
        assertEquals(8, region.adapter.count)
        assertEquals(region.adapter.getItem(7), region.text.toString())
        switch.isChecked = false
        assertFalse(time.isEnabled)
        switch.isChecked = true
        assertTrue(time.isEnabled)

        // Saving 7 and then opening a fresh admin activity checks the value through the next load,
        // not only on screen.
        time.setText("7")
        view.findViewById<View>(R.id.twilioTestButton).performClick()
        Backend.waitUntil("save_comp_details_android") { ShadowToast.showedToast("Settings updated successfully.") }
        try {
            val again = openMain(admin = true).get()
            view = settings(again)
            assertEquals("7", view.findViewById<EditText>(R.id.twilioSid).text.toString())
        } finally {
            // Puts cool_off_time back to 5, the value read at the start, whether or not the reload
            // check passes.
            Backend.server!!.data.company["cool_off_time"] = "5"
        }
    }

    @Test
    fun logoutAsksThenSignsOut() {
        val activity = openMain().get()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sd_saas_session_prefs", 0)
        val view = settings(activity)
        // The first dialog is answered with its negative button: the user id must stay "102" and
        // no login activity may start.
        view.findViewById<View>(R.id.sidTestButton).performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("102", prefs.getString("pref_user_id", ""))
        // peek leaves the started-activity queue as it is, and a null from nothing started also
        // passes this check.
        assertTrue(shadowOf(activity).peekNextStartedActivity()?.component?.className != LoginActivity::class.java.name)

        view.findViewById<View>(R.id.sidTestButton).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Logout", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // After this click the activity must finish, start LoginActivity and leave pref_user_id
        // empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.waitUntil("updatePlayer_androidlive") { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", prefs.getString("pref_user_id", ""))
        // The expected list has exactly three events in order; logout pairs with null because the
        // map gives null for a missing bundle or a bundle without screen_name.
        val events = FirebaseAnalytics.getInstance(activity).events
        // The screens and the logout reach the analytics stand-in through the app's logger.
        assertEquals(listOf("screen_view" to "DashboardFragment", "screen_view" to "SettingsFragment", "logout" to null),
            events.map { it.first to it.second?.getString("screen_name") })
    }

    /** ShadowWebView keeps no postUrl call: this one keeps the URL and the body the page was posted with. */
    @Implements(WebView::class)
    class PostedWebView : ShadowWebView() {
        var posted: Pair<String, String>? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            posted = url to String(postData)
        }
    }

    @Test
    @Config(shadows = [PostedWebView::class])
    fun webContentButtonOpensThePostedPage() {
        // Set before the activity starts, so it is the player_id in the posted body checked below.
        com.onesignal.OneSignal.getDeviceState().userId = "player-7"
        val activity = openMain().get()
        val button = settings(activity).findViewById<android.widget.Button>(R.id.testCallButton)
        Backend.waitUntil("updatePlayer's web_content") { button.visibility == View.VISIBLE }
        assertEquals("What's new", button.text.toString())
        button.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebContentActivity::class.java.name, intent.component!!.className)
        // The double slash is part of the expected value, so the URL is compared exactly as built.
        assertEquals("https://web.example//api/web_content_mobile.php", intent.getStringExtra("key_url_to_open"))
        assertTrue(intent.getBooleanExtra("key_params_required", false))

        val web = org.robolectric.Robolectric.buildActivity(WebContentActivity::class.java, intent).setup().get()
        val view = web.findViewById<WebView>(R.id.wv_web_view)
        assertTrue(view.settings.javaScriptEnabled)
        // The body carries hash, app_version and player_id as form fields; only player_id comes
        // from this test.
        assertEquals("https://web.example//api/web_content_mobile.php" to "hash=h102ben&app_version=118&player_id=player-7",
            Shadow.extract<PostedWebView>(view).posted)
        // The bridge is fetched by the name registered on the WebView and called directly, as the
        // page's script would call it.
        val bridge = shadowOf(view).getJavascriptInterface("webContentAndroid") as app.web.WebJsBridge
        bridge.showLoader(true)
        // Each bridge call is followed by idling the main looper, so any work it posted to the UI
        // thread has run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, web.progressBar.visibility)
        bridge.showLoader(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, web.progressBar.visibility)
        bridge.onWorkDone("Thanks for reading.", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("Thanks for reading."))
        assertTrue(web.isFinishing)
        // Here the pair's second is the bundle itself, so null means the event carried no
        // parameters at all.
        assertEquals("web_content_submit" to null, FirebaseAnalytics.getInstance(web).events.last().let { it.first to it.second })
    }
}
