/*
 * Builds the low-importance "dialer" notification channel once, without a badge, and caches it so
 * later calls return that same object.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/** Channel "dialer" of the ongoing-session notification (API 26+). */
object DialerNotificationChannel {
    private var channel: NotificationChannel? = null

    @JvmStatic
    fun prepare() {
        if (channel == null) {
            channel = NotificationChannel("dialer", "Dialer", NotificationManager.IMPORTANCE_LOW).apply {
                description = "The dialing session in progress"
                setShowBadge(false)
            }
        }
    }

    @JvmStatic
    fun create(): NotificationChannel {
        prepare()
        // prepare has just filled channel if it was null, so the assertion holds.
        return channel!!
    }
}
