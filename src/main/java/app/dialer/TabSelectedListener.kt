/*
 * Expands the dialer's bottom sheet through the activity's behavior when a tab is picked or picked
 * again.
 */
package app.dialer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.obvezo.salesdialer.ui.dialer.DialerActivity

/** Picking a tab of the dialer's bottom sheet opens the sheet. */
class TabSelectedListener(
    private val activity: DialerActivity,
    private val kind: Int,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Tapping the tab that is already selected fires no selection event, so this handler is what
     * reopens a sheet that was collapsed while its tab stayed current.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
