/*
 * Runs the sign-in screen. When a user id is already stored it jumps to MainActivity; otherwise it
 * wires the email field and four buttons to listener objects that drive the flow. Two paths send
 * an ApiRequest through the shared Volley queue with a paired response and error listener:
 * password sign-in through handleAuthentication, and a deep-link return handled in onNewIntent.
 * setLoadingState hides the inputs while a request is in flight. saveSession writes the returned
 * credentials into the same preferences file from which MainActivity and the push handler read the
 * user id.
 */
package com.obvezo.salesdialer.ui.login

import network.VolleySingleton
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.obvezo.salesdialer.R
import com.obvezo.salesdialer.ui.home.MainActivity
import databinding.LoginBinding
import app.login.LoginClickListener
import app.login.LoginErrorListener
import app.login.LoginResponseListener
import app.logging.AppLogger
import app.dialogs.ApiRequest
import app.text.InputTextWatcher
import api.ApiResponseUtils

internal class LoginActivity : AppCompatActivity() {

    private var isAuthenticating = false
    @JvmField var ssoEnabled = false
    @JvmField var ssoRedirectUrl: String? = null
    lateinit var loginBinding: LoginBinding

    /** Set once the server said which sign-in options the entered email has. */
    @JvmField var settingsLoaded = false

    fun getBinding(): LoginBinding = loginBinding

    /**
     * Delegates to handleAuthentication, so an empty password is rejected there before any request
     * is sent.
     */
    fun loginWithPassword(email: String, password: String) = handleAuthentication(email, password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disable screenshots and screen recordings in the login screen for security
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Load user session, if past session exists redirect to dashboard
        setTheme(R.style.Theme_SalesDialer_noActionBar)
        val preferences = getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE)
        val userId = preferences.getString("pref_user_id", "")
        // A non-blank id means an earlier saveSession ran.
        if (!(userId ?: "").isBlank()) {
            startActivity(Intent(this, MainActivity::class.java))
            // finish() does not return from onCreate, so the layout below is still inflated and
            // the listeners attached on the finishing activity.
            finish()
        }

        loginBinding = LoginBinding.inflate(layoutInflater)

        setContentView(loginBinding.root)

        // Watch email input changes
        loginBinding.emailEditText.addTextChangedListener(
            InputTextWatcher(this, 3)
        )

        // Handle login button
        loginBinding.loginButton.setOnClickListener(
            LoginClickListener(this, 0)
        )

        // Handle back button
        loginBinding.backButton.setOnClickListener(
            LoginClickListener(this, 1)
        )

        // Handle next button
        loginBinding.nextButton.setOnClickListener(
            LoginClickListener(this, 2)
        )

        // Handle password login button
        loginBinding.passwordLoginButton.setOnClickListener(
            LoginClickListener(this, 3)
        )

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent parameter is non-null, so the safe call only guards data; a new intent
        // without a URI does nothing.
        intent?.data?.let { uri ->
            if (uri.getBooleanQueryParameter("e", false)) {
                val errorMessage = uri.getQueryParameter("error_message")
                ApiResponseUtils.showSnackbar(
                    loginBinding.rootLayoutLogin,
                    errorMessage ?: getString(R.string.something_went_wrong_please_try_again),
                    true,
                    null,
                    3,
                )
                return
            }

            val email = uri.getQueryParameter("email")
            val key = uri.getQueryParameter("key")
            val source = uri.getQueryParameter("source")

            if (!email.isNullOrBlank()) {
                loginBinding.emailEditText.setText(email)
            }

            // A missing email is sent as an empty string and a missing key likewise, while source
            // may stay null; the request goes out regardless.
            val userEmail = email ?: ""
            ApiResponseUtils.hideKeyboard(this)
            setLoadingState(true)

            // Both listeners get 0 here, where the password path passes 1.
            val responseListener = LoginResponseListener(this, userEmail, 0)
            val errorListener = LoginErrorListener(this, 0)
            // This constructor takes the link's key and source, unlike the password overload in
            // handleAuthentication.
            val apiRequest = ApiRequest(userEmail, key ?: "", source, responseListener, errorListener)
            VolleySingleton.getInstance(this).addToRequestQueue(apiRequest)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("LoginActivity")
    }

    fun openUrlInCustomTab(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()

        // Set toolbar color
        val colorInt = getColor(R.color.colorPrimary)
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorInt or (0xFF shl 24)) // Ensure full opacity
            .build()
        customTabsIntent.setDefaultColorSchemeParams(defaultColors)

        // Build and launch the Custom Tab
        val customTabsIntentBuilt = customTabsIntent.build()
        customTabsIntentBuilt.launchUrl(this, Uri.parse(url))
    }

    fun handleAuthentication(email: String, password: String) {
        // isEmpty catches only null or zero length, so a whitespace-only password is still sent.
        if (TextUtils.isEmpty(password)) {
            ApiResponseUtils.showSnackbar(
                loginBinding.rootLayoutLogin,
                "Password cannot be blank.",
                false,
                null,
                null,
            )
            return
        }
        ApiResponseUtils.hideKeyboard(this)
        setLoadingState(true)

        val responseListener = LoginResponseListener(this, email, 1)
        val errorListener = LoginErrorListener(this, 1)
        val apiRequest = ApiRequest(email, this, password, responseListener, errorListener)
        VolleySingleton.getInstance(this).addToRequestQueue(apiRequest)

    }

    /**
     * true blocks typing and shows only the progress indicator. false restores passwordLoginButton
     * and the password group but leaves loginButton hidden, and does not request focus back.
     */
    fun setLoadingState(state: Boolean) {
        if (state) {
            loginBinding.emailEditText.isFocusableInTouchMode = false
            loginBinding.passwordEditText.isFocusableInTouchMode = false
            loginBinding.emailEditText.clearFocus()
            loginBinding.passwordEditText.clearFocus()
            loginBinding.passwordLoginButton.visibility = View.GONE
            loginBinding.loginButton.visibility = View.GONE
            loginBinding.passwordGroup.visibility = View.GONE
            loginBinding.progressIndicator.visibility = View.VISIBLE
        } else {
            loginBinding.emailEditText.isFocusableInTouchMode = true
            loginBinding.passwordEditText.isFocusableInTouchMode = true
            loginBinding.passwordLoginButton.visibility = View.VISIBLE
            loginBinding.passwordGroup.visibility = View.VISIBLE
            loginBinding.progressIndicator.visibility = View.GONE
        }
    }

    fun saveSession(userData: String, userToken: String, companyToken: String, isAdmin: Boolean) {
        // userData holds "userId-userHash-userPassHash-userBasePlan"
        val userDataArray = userData.split("-").toTypedArray()
        val sharedPreferences = this.getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE)
        // Each put uses its own editor and apply, so the seven writes are committed separately and
        // saved asynchronously. The non-blank user id is what this screen and the push handler
        // check to treat a user as logged in.
        sharedPreferences.edit().putString("pref_user_id", userDataArray[0]).apply()
        sharedPreferences.edit().putString("pref_user_hash", userDataArray[1]).apply()
        sharedPreferences.edit().putString("pref_user_pass_hash", userDataArray[2]).apply()
        sharedPreferences.edit().putString("pref_user_base_plan", userDataArray[3]).apply()
        sharedPreferences.edit().putString("pref_user_token", userToken).apply()
        sharedPreferences.edit().putString("pref_company_token", companyToken).apply()
        sharedPreferences.edit().putBoolean("pref_is_admin", isAdmin).apply()
    }
}
