package app.dashboard

import com.obvezo.salesdialer.R
import java.util.Calendar

/**
 * The dashboard's filter icon opens the filter sheet that DashboardCallbacks builds (campaigns, and
 * team members for admins); its Apply and Reset set the fragment's filters and refetch themselves,
 * so the callback is not needed.
 */
fun DashboardFragment.showFilterDialog(
    date: Pair<Calendar, Calendar>?,
    campaign: String?,
    callback: FilterCallback
) {
    DashboardCallbacks(this).onMenuItemClick(binding.toolbar.menu.findItem(R.id.filter_by))
}
