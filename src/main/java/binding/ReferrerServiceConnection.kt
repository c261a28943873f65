/*
 * Records the install referrer service's binder and a state value on the client as the bound
 * service connects or drops, then tells the listener.
 */
package binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import logging.InstallReferrerCommons
import referrer.ReferrerClient
import tracking.InstallReferrerStateListener

/** Connection to the Play Store's install referrer service; kind 1 reports to the setup listener. */
class ReferrerServiceConnection(
    private val client: ReferrerClient,
    private val kind: Int,
    private val listener: InstallReferrerStateListener
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        InstallReferrerCommons.logVerbose("Install Referrer service connected.")
        // The client is updated before the listener runs, so a listener that reads it sees the new
        // binder and state.
        client.service = binder
        client.state = 2
        listener.onSetupFinished(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        InstallReferrerCommons.logWarning("Install Referrer service disconnected.")
        client.service = null
        client.state = 0
        listener.onServiceDisconnected()
    }
}
