package app.logging

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics facade: screens and events go to Firebase Analytics. App gives it the
 * application context when it starts; before that nothing is logged.
 */
object AppLogger {
    private var analytics: FirebaseAnalytics? = null

    @JvmStatic
    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    /** Logs an event; params, when given, fills the event's Bundle. */
    @JvmStatic
    fun logEvent(name: String, params: ((Bundle) -> Any?)?) {
        val bundle = if (params == null) null else Bundle().also { params(it) }
        analytics?.logEvent(name, bundle)
    }

    /** Logs that a screen was shown, under its name. */
    @JvmStatic
    fun logScreen(screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenName)
        analytics?.logEvent("screen_view", bundle)
    }

    @JvmStatic
    fun log(screenName: String) = logScreen(screenName)
}
