package app.dialer

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obvezo.salesdialer.ui.dialer.DialerActivity

/**
 * Dialer bottom sheet: the call controls behind it are dimmed while the sheet is opened over them.
 */
class BottomSheetCallback(
    private val activity: DialerActivity,
    private val kind: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset runs from 0 (collapsed) to 1 (expanded).
        if (slideOffset >= 0f) {
            activity.contentDialerScreenBinding.rootLayout.alpha = 1f - 0.5f * slideOffset
        }
    }
}
