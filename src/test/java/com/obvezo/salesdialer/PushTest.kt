/*
 * Feeds notifications to OneSignal's received and opened entry points under Robolectric and counts
 * what the shadow NotificationManager holds, so each assert checks whether the latest one was
 * posted. Opening a notification must start the activity named by the package's launch intent;
 * only the component is compared.
 */
package com.obvezo.salesdialer

import android.app.NotificationManager
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun notificationIsShownOnlyWhenAllowedAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Signed out: one that needs a session is dropped, one that does not is shown.
        OneSignal.notificationReceived(OSNotification("New lead", "Call back", JSONObject()))
        assertEquals(0, shown.allNotifications.size)
        OneSignal.notificationReceived(OSNotification("Hello", "News", JSONObject().put("is_auth_required", false)))
        assertEquals(1, shown.allNotifications.size)
        // Once pref_user_id is in the session preferences, the same kind of notification that was
        // dropped is shown, taking the count from 1 to 2.
        app.getSharedPreferences("sd_saas_session_prefs", 0).edit().putString("pref_user_id", "102").commit()
        OneSignal.notificationReceived(OSNotification("New lead", "Call back", JSONObject()))
        assertEquals(2, shown.allNotifications.size)

        OneSignal.notificationOpened(OSNotification("New lead", "Call back", JSONObject()))
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component,
            shadowOf(app).nextStartedActivity.component)
    }
}
