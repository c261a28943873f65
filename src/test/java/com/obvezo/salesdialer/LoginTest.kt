/*
 * Drives LoginActivity under Robolectric against the Backend, covering the email-then-password
 * flow, refusals, SSO return links and the SSO buttons. A successful login shows up in two places:
 * the activity starts MainActivity, and the session prefs gain a user id, hash and token. The
 * prefs getter reads the same file by name, so after a login a new LoginActivity can be checked to
 * go straight on. The idle helper runs queued main-looper work, so UI posted after a click has
 * happened before the next assertion.
 */
package com.obvezo.salesdialer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.login.LoginResponseListener
import com.obvezo.salesdialer.ui.home.MainActivity
import com.obvezo.salesdialer.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Mode 0 is MODE_PRIVATE; being a getter, it reads the prefs of the current test's
     * application.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("sd_saas_session_prefs", 0)

    @Before
    fun startBackend() = Backend.start()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun passwordAccountSignsInAfterRefusingBlanks() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.getBinding()
        // With an empty email the click only shows the error, and no activity is started.
        binding.passwordLoginButton.performClick()
        idle()
        assertTrue(shows(activity.window.decorView, "Email cannot be blank."))
        assertNull(shadowOf(activity).peekNextStartedActivity())

        binding.emailEditText.setText("agent@acme.example")
        // A filled-in email first triggers the SSO check; the password field appears only after it
        // completes.
        binding.passwordLoginButton.performClick()
        Backend.waitUntil("check_sso_login") { activity.settingsLoaded }
        assertEquals(View.VISIBLE, binding.passwordLayout.visibility)

        // Cleared so the next check cannot match the earlier snackbar.
        clearSnackbars()
        binding.passwordLoginButton.performClick()
        idle()
        assertTrue(shows(activity.window.decorView, "Password cannot be blank."))

        binding.passwordEditText.setText("secret")
        binding.passwordLoginButton.performClick()
        // The wait ends when any activity is started; the next line takes that intent and checks
        // it is MainActivity.
        Backend.waitUntil("login_androidlive") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(prefs.getString("pref_user_id", "")!!.isNotBlank())
        assertTrue(prefs.getString("pref_user_hash", "")!!.isNotBlank())
        assertTrue(prefs.getString("pref_user_token", "")!!.isNotBlank())
        // The default true makes this prove the flag was written as false rather than missing.
        assertEquals(false, prefs.getBoolean("pref_is_admin", true))

        // With the session saved, the login screen goes straight on to the main screen.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The new activity goes on at once and finishes, with no click needed.
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun unknownEmailGetsTheLoginError() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.getBinding()
        binding.emailEditText.setText("nobody@acme.example")
        binding.passwordLoginButton.performClick()
        Backend.waitUntil("check_sso_login") { activity.settingsLoaded }
        binding.passwordEditText.setText("secret")
        binding.passwordLoginButton.performClick()
        // The server's message for an unknown email is shown as given.
        Backend.waitUntil("the refusal") { shows(activity.window.decorView, "No account found for this email.") }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // The default "" makes this check that no user id was stored.
        assertEquals("", prefs.getString("pref_user_id", ""))
    }

    @Test
    fun ssoReturnLinkSignsInOrShowsItsError() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        // A return link with e=true shows its URL-decoded error_message.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("salesdialer://sso?e=true&error_message=Access%20denied")))
        idle()
        assertTrue(shows(activity.window.decorView, "Access denied"))

        // A nested reply without the session keys ends the loading with the login error.
        activity.setLoadingState(true)
        clearSnackbars()
        // The reply is successful at the top level, but the nested data has no session keys, so it
        // must end in the generic error.
        LoginResponseListener(activity, "sso@acme.example", 0).onResponse("{\"status\":\"success\",\"data\":{\"status\":\"success\"}}")
        idle()
        assertEquals(View.GONE, activity.getBinding().progressIndicator.visibility)
        assertTrue(shows(activity.window.decorView, activity.getString(R.string.something_went_wrong_please_try_again)))

        // A link with email, key and source goes through verify_sso_redirect and signs in as the
        // password path does.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("salesdialer://sso?email=sso%40acme.example&key=k1&source=google")))
        Backend.waitUntil("verify_sso_redirect") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(prefs.getString("pref_user_id", "")!!.isNotBlank())
    }

    @Test
    fun ssoButtonsOpenTheirCustomTabs() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.getBinding().backButton.performClick()
        // Only the auth path in each intent's data is checked, not the whole URL.
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().contains("/google/auth"))
        activity.getBinding().nextButton.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().contains("/microsoft/auth"))
    }
}
