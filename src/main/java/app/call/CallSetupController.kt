package app.call

import androidx.activity.OnBackPressedCallback

/**
 * Back-press guard of a screen that runs a call session. While pending, back is taken by this
 * callback (to confirm first); callback is told when pending changes.
 */
abstract class CallSetupController : OnBackPressedCallback(true) {
    @JvmField
    var pending: Boolean = true

    @JvmField
    var callback: (() -> Unit)? = null
}
