/*
 * Builds and handles the options menu for two holder screens, chosen by menuType: 0 for
 * AnalyticsHolderFragment, any other value for CampaignContactsHolderFragment. onCreateMenu
 * inflates the matching menu, stores it on the holder, styles the SearchView's text and close
 * button, and gives query events to a StateHolder for that holder. onMenuItemSelected passes
 * selections into the holder's LiveData, and for menuType 0 it also opens the date range dialog.
 * The fragment must be of the type menuType names, since both methods cast it without a check.
 */
package app.campaignanalytics

import android.graphics.Color
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import com.obvezo.salesdialer.R
import app.calls.CampaignContactsHolderFragment
import app.dialogs.DateRangeDialog
import app.dialogs.DispatchingClickListener
import app.core.StateHolder

class AnalyticsMenuProvider(
    val menuType: Int, val fragment: Fragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (menuType) {
            0 -> {
                menuInflater.inflate(R.menu.menu_analytics_holder, menu)

                val holderFragment: AnalyticsHolderFragment = fragment as AnalyticsHolderFragment
                // Stored so that updateMenuVisibility and the call-logs filter icon can find menu
                // items later.
                holderFragment.menu = menu

                // Synced at creation because the menu can be built after the pager has already
                // settled on a page.
                AnalyticsHolderFragment.updateMenuVisibility(holderFragment, holderFragment.binding.pager.currentItem)

                val searchMenuItem = menu.findItem(
                    R.id.action_search
                )

                // findItem returns null when the inflated menu lacks the id, and then the styling
                // is skipped.
                if (searchMenuItem != null) {
                    // The item's action view must be an appcompat SearchView, or this cast throws.
                    val searchView = searchMenuItem.getActionView() as SearchView
                    // search_src_text and search_close_btn are the ids appcompat's SearchView
                    // gives its inner text field and close button.
                    val editText =
                        searchView.findViewById<EditText>(R.id.search_src_text)
                    editText.setTextAppearance(R.style.search_text)
                    editText.setTextColor(Color.WHITE)
                    editText.hint = holderFragment.getString(R.string.hint_search)
                    editText.setHintTextColor(Color.GRAY)
                    val closeButton =
                        searchView.findViewById<ImageView>(R.id.search_close_btn)
                    closeButton.setColorFilter(Color.WHITE)
                    searchView.setOnQueryTextListener(StateHolder(holderFragment))
                }
            }
            else -> {
                // Every menuType other than 0 lands here, so the fragment must then be a
                // CampaignContactsHolderFragment.
                menuInflater.inflate(R.menu.menu_call_holder, menu)

                val holderFragment: CampaignContactsHolderFragment =
                    fragment as CampaignContactsHolderFragment
                holderFragment.menu = menu
                val menuItemSearch = menu.findItem(
                    R.id.searchContacts
                )
                if (menuItemSearch != null) {
                    val searchView = menuItemSearch.getActionView() as SearchView
                    val editText = searchView.findViewById<EditText>(R.id.search_src_text)
                    editText.setTextAppearance(R.style.search_text)
                    editText.setTextColor(Color.WHITE)
                    editText.hint = holderFragment.getString(R.string.hint_search)
                    editText.setHintTextColor(Color.GRAY)
                    val closeButton =
                        searchView.findViewById<ImageView>(R.id.search_close_btn)
                    closeButton.setColorFilter(Color.WHITE)
                    searchView.setOnQueryTextListener(StateHolder(holderFragment))
                }
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuType) {
            0 -> {
                val holderFragment: AnalyticsHolderFragment = fragment as AnalyticsHolderFragment
                // Posted before the id is checked, so observers see every selection, even those
                // this method returns false for.
                holderFragment.menuSelection.value = menuItem.itemId
                if (menuItem.itemId == R.id.action_date_range) {
                    val activity = holderFragment.activity
                    // With no attached activity no dialog opens, yet the item is still reported as
                    // handled.
                    if (activity != null) {
                        DateRangeDialog(
                            null,
                            DispatchingClickListener(8, holderFragment)
                        ).show(
                            activity.supportFragmentManager,
                            DateRangeDialog::class.java.name
                        )
                    }

                    return true
                }
                // Returning false leaves the item to other menu handlers.
                return false
            }
            else -> {
                // Only items in the sort_by group are handled: the chosen one is checked and its
                // id posted to the holder's pagerStateData.
                if (menuItem.groupId == R.id.sort_by) {
                    menuItem.isChecked = true
                    (fragment as CampaignContactsHolderFragment).pagerStateData.setValue(menuItem.itemId)
                    return true
                }
                return false
            }
        }
    }

}
