/*
 * Hosts the signed-in home screen: a ViewPager2 with swiping turned off, paired with a bottom
 * navigation that starts on the dashboard item. On creation it tags Crashlytics with the stored
 * user id and asks for notification permission on Android 13 and later. It also makes back send
 * the task to the background, and runs an in-app update check when no check time is recorded or
 * the last one is more than six hours old. Each resume refetches remaining and completed campaigns
 * and subscribes to push notifications.
 */
package com.obvezo.salesdialer.ui.home

import app.adapters.CampaignDetailPagerAdapter
import analytics.SessionIndependentPrefs
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.quaronia.ui.ActionDispatcher
import app.ui.RefreshListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvezo.salesdialer.R
import java.util.concurrent.TimeUnit
import app.viewmodel.MainViewModel
import views.MainBinding

internal class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainBinding
    /**
     * Assigned in onCreate before any read; its preferences supply the last update-check time.
     */
    private lateinit var updateManager: SessionIndependentPrefs
    private val viewModel: MainViewModel by viewModels()

    /** The same preferences helper, for the in-app update listener. */
    @JvmField
    var sharedPrefHelperSessionIndependent: SessionIndependentPrefs? = null

    /** The home pages, which the bottom navigation switches. */
    fun getPager(): ViewPager2 = binding.viewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Match navigation bar color to app theme
        val primaryColor = ContextCompat.getColor(this, R.color.colorPrimary)
        window.navigationBarColor = primaryColor

        // Configuring Firebase Crash Reporting with the logged in user_id.
        val crashlytics = FirebaseCrashlytics.getInstance()
        // An absent or null id becomes an empty string, so a logged-out start gives Crashlytics an
        // empty user id rather than null.
        val userId = getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE)
            .getString("pref_user_id", "") ?: ""
        crashlytics.setUserId(userId)

        // Request notification permission on Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                // Only asked while notifications are off; the user's answer arrives
                // asynchronously, after onCreate has finished.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0
                )
            }
        }

        // Back press
        val dispatcher = onBackPressedDispatcher
        dispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back never finishes this activity; it only sends the whole task to the
                // background.
                moveTaskToBack(true)
            }
        })

        // Check for app updates
        updateManager = SessionIndependentPrefs(this)
        sharedPrefHelperSessionIndependent = updateManager
        val prefs = updateManager.preferences
        // -1 is the default that marks "no check time stored yet".
        val lastCheckTime = prefs.getLong("pref_in_app_update_notification_timestamp", -1L)

        if (lastCheckTime == -1L) {
            checkForUpdate()
        } else {
            val diffInMillis = System.currentTimeMillis() - lastCheckTime
            // toHours truncates, so a gap of 6 h 59 min gives 6 and is skipped, and the check runs
            // only from 7 whole hours on. A negative gap, from a clock set back, also skips it.
            val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis)

            if (diffInHours > 6) {
                checkForUpdate()
            }
        }

        // ViewPager setup
        val pagerAdapter = CampaignDetailPagerAdapter(
            supportFragmentManager,
            lifecycle
        )

        binding.viewPager.adapter = pagerAdapter
        // With user swiping off, pages change only from code, for example through getPager().
        binding.viewPager.isUserInputEnabled = false

        // BottomNavigationView listener
        binding.bottomNavigation.setOnItemSelectedListener(RefreshListener(this, 7))

        // Default tab
        binding.bottomNavigation.selectedItemId = R.id.navigationDashboard
    }

    override fun onResume() {
        super.onResume()
        // Refresh campaign lists on resume
        // onResume also runs right after onCreate and on every return to the screen, so both lists
        // are refetched with refresh each time.
        viewModel.fetchRemainingCampaigns(true)
        viewModel.fetchCompletedCampaigns(true)
        viewModel.subscribeToPushNotifications()
    }

    /**
     * Each call asks Play for fresh update info and acts only when an update is available and the
     * flexible type is allowed. When nothing qualifies, nothing here records the time, so every
     * later onCreate checks again.
     */
    fun checkForUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // Stores the check's time, then starts the flow.
                ActionDispatcher(this, 2, appUpdateManager).invoke(appUpdateInfo)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
