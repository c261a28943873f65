package app.dialer

import app.call.CallSetupController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvezo.salesdialer.ui.dialer.DialerActivity

/**
 * Back on the dialer first closes an opened bottom sheet, then asks before ending the session. Ending it (DialerDialogClickListener 0) clears
 * pending, which lets the next back leave the screen.
 */
class DialerBackPressedCallback(private val activity: DialerActivity) : CallSetupController() {

    init {
        callback = { isEnabled = pending }
    }

    override fun handleOnBackPressed() {
        if (activity.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            activity.collapseBottomSheet()
            return
        }
        MaterialAlertDialogBuilder(activity)
            .setTitle("End session?")
            .setMessage("Dialing stops and the session ends.")
            .setPositiveButton("End", DialerDialogClickListener(activity, 0))
            .setNegativeButton("Cancel", DismissDialogListener(0))
            .show()
    }
}
