/*
 * Checks under Robolectric that launching the application leaves push, analytics and first-run
 * state set up. It reads the static state of OneSignal, ApiResponseUtils and the Flurry classes,
 * then the session-independent preferences, once App has started.
 */
package com.obvezo.salesdialer

import android.content.Context
import api.ApiResponseUtils
import app.analytics.FlurryObservers
import app.ui.RefreshListener
import com.onesignal.OneSignal
import flurry.FlurryCore
import flurry.FlurrySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun appStartsPushAnalyticsAndFirstRunReferrer() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)

        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId)
        assertTrue(OneSignal.initialized)
        // The cast throws unless the notification-opened handler is a RefreshListener, and its
        // kind must be 2.
        assertEquals(2, (OneSignal.notificationOpenedHandler as RefreshListener).kind)

        assertTrue(ApiResponseUtils.isAnalyticsEnabled())
        assertTrue(FlurryCore.initialized.get())
        assertEquals("YOUR_FLURRY_API_KEY", FlurrySettings.getInstance().activeApiKey)
        assertNotNull(FlurryObservers.instance)

        // No Play Store answers here: the referrer setup ends unavailable, and the first run is over.
        val prefs = app.getSharedPreferences("sd_saas_session_independent_prefs", Context.MODE_PRIVATE)
        // The default true makes a missing key fail, so the flag must have been written as false.
        assertFalse(prefs.getBoolean("pref_is_first_app_run", true))
    }
}
