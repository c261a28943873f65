package app.dialer

import android.os.CountDownTimer
import com.obvezo.salesdialer.ui.dialer.DialerActivity

/**
 * Countdown to the next call: each second shows the time left and the share of totalMillis left
 * on the ring, and keeps the time left for a resume after a pause; at zero the next contact is
 * dialed.
 */
class DialerCountDownTimer(
    startMillis: Long,
    private val activity: DialerActivity,
    private val totalMillis: Long,
) : CountDownTimer(startMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.pausedState = millisUntilFinished
        activity.showTimeLeft(millisUntilFinished)
        if (totalMillis > 0) {
            activity.updateProgress((millisUntilFinished * 100 / totalMillis).toInt())
        }
    }

    override fun onFinish() {
        activity.pausedState = -1L
        activity.showTimeLeft(0L)
        activity.dialNow()
    }
}
