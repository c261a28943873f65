/*
 * Builds the high-importance "dialer_events" notification channel on first use and caches it;
 * createChannel prepares it if needed and returns that one shared instance.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/** Channel "dialer_events" of the dialer's reminders, such as a pending call disposition (API 26+). */
object NotificationChannelFactory {
    private var channel: NotificationChannel? = null

    @JvmStatic
    fun prepareChannel() {
        if (channel == null) {
            channel = NotificationChannel("dialer_events", "Dialer events", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Reminders of the dialer, such as a call disposition left to save"
            }
        }
    }

    @JvmStatic
    fun createChannel(): NotificationChannel {
        prepareChannel()
        // The non-null assertion relies on prepareChannel having just set the field.
        return channel!!
    }
}
