/*
 * Decides whether an incoming OneSignal push is shown. It is shown when the stored user id is
 * non-blank or the payload marks it as not needing auth. Otherwise the event is completed with
 * null, which drops it.
 */
package com.obvezo.salesdialer.services

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OSRemoteNotificationReceivedHandler
import org.json.JSONObject

class OneSignalNotificationServiceExtension : OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent) {
        val notification = notificationReceivedEvent.notification
        val additionalData: JSONObject? = notification.additionalData
        // A missing payload and a missing key both count as requiring auth.
        val isAuthRequired = additionalData?.optBoolean("is_auth_required", true) ?: true

        val sharedPreferences = context.getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE)
        val userId = sharedPreferences.getString("pref_user_id", "")

        // Drop notifications that need a logged in user while no user is logged in
        if (!(userId ?: "").isBlank() || !isAuthRequired) {
            notification.let {
                notificationReceivedEvent.complete(notification)
            }
        } else {
            notificationReceivedEvent.complete(null)
        }
    }
}
