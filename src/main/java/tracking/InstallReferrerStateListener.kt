package tracking

import logging.InstallReferrerCommons
import referrer.ReferrerClient

/**
 * Listener of the install referrer setup (kind 16). Response codes: 0 ok, 1 service unavailable,
 * 2 feature not supported, 3 developer error, 4 permission error.
 */
class InstallReferrerStateListener(private val client: ReferrerClient, private val kind: Int) {

    @JvmField
    var lastResponse: Int = -1

    fun onSetupFinished(responseCode: Int) {
        lastResponse = responseCode
        InstallReferrerCommons.logVerbose("Install referrer setup finished with code $responseCode")
        // The referrer is read once: a connected client is released at once, any other ends here.
        if (responseCode == 0) {
            client.endConnection()
        }
    }

    fun onServiceDisconnected() {
        InstallReferrerCommons.logVerbose("Install referrer service disconnected before the referrer was read.")
    }
}
