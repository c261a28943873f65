/*
 * Gives each tab of the bottom-sheet pager its title and ends the active call when a Boolean
 * activity result arrives, whether it is true or false.
 */
package app.dialer

import androidx.activity.result.ActivityResultCallback

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.adapters.DialerPagerAdapter
import com.obvezo.salesdialer.ui.dialer.DialerActivity

class BottomSheetTabListener(
    private val activity: DialerActivity,
) : TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Boolean> {

    /**
     * The title is the key at this position in the pager adapter's tabs, in key order, so removing
     * a key moves every later title one position down.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val act = activity
        (act.bottomSheetBinding.tabPager.adapter as DialerPagerAdapter)
            .tabs.keys.toList()[position].let { title ->
                tab.text = title
            }
    }

    override fun onActivityResult(result: Boolean) {
        val act = activity
        if (act.isCallActive()) act.endActiveCall()
    }
}
