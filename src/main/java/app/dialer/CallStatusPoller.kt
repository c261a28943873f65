package app.dialer

import com.obvezo.salesdialer.ui.dialer.DialerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.URL
import java.util.Locale

// ---------- Call status poller ----------
suspend fun pollCallStatus(activity: DialerActivity, callSid: String) {
    try {
        // Polls once a second until the status reads in-progress or the call has ended (completed,
        // busy, failed, no-answer or canceled); any other status, or a reply without "data:",
        // keeps looping.
        while (true) {
            val statusUrl = String.format(
                "https://calls.example/calling/call_status_callinsights_android.php?hash=%s&callsid=%s",
                activity.userSession().hash,
                callSid
            )
            val statusResp = URL(statusUrl).readText()
            if (statusResp.contains("data:")) {
                val statusVal = statusResp.substringAfter("data:").lowercase(Locale.ROOT)
                    .trim()
                if (statusVal == "in-progress") {
                    withContext(Dispatchers.Main) {
                        CallTimerStartContinuation(activity, null).invoke(this, null)
                    }
                    break
                }
                if (statusVal in listOf("completed", "busy", "failed", "no-answer", "canceled")) {
                    break
                }
            }
            // wait before polling again
            delay(1000)
        }
    } catch (e: Exception) {
        // Any failure, network errors included, ends polling, and the listener is then created on
        // the main thread.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            CallTimerResumeContinuation(activity, null).invoke(this, null)
        }
    }
}

/**
 * Runs once a call has connected: its SID becomes the session the recording switch acts on, then
 * the call is polled until it is answered.
 */
suspend fun trackConnectedCall(activity: DialerActivity, callSid: String) {
    withContext(Dispatchers.Main) {
        activity.setSession(callSid)
    }
    pollCallStatus(activity, callSid)
}
