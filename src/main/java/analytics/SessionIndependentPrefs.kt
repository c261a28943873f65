package analytics

import android.content.Context
import android.content.SharedPreferences

/** The preferences that outlive a sign-in (first run, last in-app update prompt). */
class SessionIndependentPrefs(context: Context) {
    @JvmField
    val prefs: SharedPreferences =
        context.getSharedPreferences("sd_saas_session_independent_prefs", Context.MODE_PRIVATE)

    val preferences: SharedPreferences get() = prefs
}
