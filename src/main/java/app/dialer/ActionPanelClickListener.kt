package app.dialer

import android.view.View
import com.obvezo.salesdialer.ui.dialer.DialerActivity
import connection.ConnectionStatusBinding

/**
 * Secondary button of the call-actions panel, shown when the session was suspended: closes the
 * panel and carries on with the contacts that are left.
 */
class ActionPanelClickListener(
    private val panel: ConnectionStatusBinding,
    private val kind: Int,
    private val activity: DialerActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        panel.rootView.visibility = View.GONE
        activity.viewModel.loadNextContact()
    }
}
