/*
 * Tracks one install referrer connection on the application context; endConnection closes it and
 * releases any held binding.
 */
package referrer

import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

/** Install referrer client state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
class ReferrerClient(context: Context) {
    @JvmField
    val context: Any = context.applicationContext

    @JvmField
    var state: Int = 0

    @JvmField
    var service: IBinder? = null

    @JvmField
    var connection: ServiceConnection? = null

    fun endConnection() {
        state = 3
        // The context is stored as Any, so it is cast back before unbinding.
        connection?.let { (context as Context).unbindService(it) }
        connection = null
        service = null
    }
}
