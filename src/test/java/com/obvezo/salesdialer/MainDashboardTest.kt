package com.obvezo.salesdialer

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.dashboard.AllCallsFragment
import app.dashboard.CampaignsFragment
import app.dashboard.DashboardFragment
import app.dashboard.SettingsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvezo.salesdialer.R
import com.obvezo.salesdialer.ui.home.MainActivity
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

/** Signs in the seeded agent (or admin) by the session prefs and opens the main screen. */
internal fun openMain(admin: Boolean = false): ActivityController<MainActivity> {
    val (id, hash, pass) = if (admin) Triple("101", "h101ada", "p101ada") else Triple("102", "h102ben", "p102ben")
    RuntimeEnvironment.getApplication().getSharedPreferences("sd_saas_session_prefs", 0).edit()
        .putString("pref_user_id", id).putString("pref_user_hash", hash).putString("pref_user_pass_hash", pass)
        .putString("pref_user_base_plan", "pro").putString("pref_user_token", "ut$id").putString("pref_company_token", "ct1")
        .putBoolean("pref_is_admin", admin).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** The pager's page shown now, once laid out (ViewPager2 adds a page's fragment when it lays it out). */
internal fun MainActivity.shownPages(): List<Fragment> {
    val root = window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.fragments.filter { it.isResumed }
}

@RunWith(RobolectricTestRunner::class)
class MainDashboardTest {

    @Before
    fun startBackend() = Backend.start()

    @Test
    fun bottomNavigationOpensEachPage() {
        val activity = openMain().get()
        val pager = activity.getPager()
        assertEquals("102", FirebaseCrashlytics.getInstance().userId)
        assertFalse(pager.isUserInputEnabled)
        assertEquals(0, pager.currentItem)
        val nav = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(activity.shownPages().any { it is DashboardFragment })
        listOf(R.id.navigationCampaigns to CampaignsFragment::class, R.id.navigationAllCalls to AllCallsFragment::class,
            R.id.navigationSettings to SettingsFragment::class, R.id.navigationDashboard to DashboardFragment::class)
            .forEach { (item, page) ->
                nav.selectedItemId = item
                assertTrue(activity.shownPages().any { it::class == page })
            }
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
