package logging

import android.util.Log

/** Log lines of the install referrer client. */
object InstallReferrerCommons {
    private const val TAG = "InstallReferrerClient"

    @JvmStatic
    fun logVerbose(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun logWarning(message: String) {
        Log.w(TAG, message)
    }
}
