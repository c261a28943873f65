package logging

import android.util.Log

/** The app's error log: a failed step's name and its message, under the screen's tag. */
object Logger {
    @JvmStatic
    fun logError(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }

    @JvmStatic
    fun log(prefix: String, message: String?, tag: String) = logError(prefix, message, tag)

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
