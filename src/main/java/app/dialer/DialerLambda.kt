/*
 * Packs one of five actions into a no-argument function whose branch is picked by kind and applied
 * to target: a notification manager, a forced campaign refresh (completed or remaining), a Volley
 * queue, or a fully-drawn report.
 */
package app.dialer

import android.app.NotificationManager
import android.content.Context
import androidx.activity.ComponentActivity
import app.dashboard.CompletedCampaignsFragment
import app.dashboard.RemainingCampaignsFragment
import com.android.volley.toolbox.Volley
import com.obvezo.salesdialer.ui.dialer.DialerActivity

/**
 * Target is cast only inside invoke, so a target of the wrong type for its kind fails with
 * ClassCastException when called, not when built.
 */
class DialerLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = this.target as DialerActivity
                return activity.getSystemService("notification") as NotificationManager
            }
            1 -> {
                (target as CompletedCampaignsFragment).viewModel.refreshCompletedCampaigns(true)
                return Unit
            }
            2 -> {
                (target as RemainingCampaignsFragment).viewModel.refreshRemainingCampaigns(true)
                return Unit
            }
            3 -> {
                val context = target as Context
                return Volley.newRequestQueue(context.applicationContext)
            }
            else -> {
                (target as ComponentActivity).reportFullyDrawn()
                return null
            }
        }
    }
}
