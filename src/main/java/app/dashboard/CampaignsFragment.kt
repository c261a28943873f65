/*
 * Hosts the campaign tabs. It inflates the campaigns screen, binds its views by hand and pairs a
 * ViewPager2 of campaign pages with a TabLayout. onCreateView must succeed before onViewCreated
 * runs, because onViewCreated reads the lateinit campaignsBinding, which is assigned only after a
 * complete lookup. onViewCreated then wires the pager, the toolbar's search field and menu, and
 * the date-range bar, whose text comes from the range held by the activity-scoped MainViewModel.
 * Click, query and tab events go to listener objects that receive either this fragment or the
 * pager adapter.
 */
package app.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.obvezo.salesdialer.R
import app.adapters.CampaignPagerAdapter
import app.binding.CampaignsBinding
import app.core.StateHolder
import app.viewmodel.MainViewModel
import app.ui.ClickDispatcher
import app.ui.RefreshListener
import com.google.android.material.tabs.TabLayoutMediator
import app.util.DateUtils

class CampaignsFragment : Fragment() {

    /**
     * Assigned only in onCreateView after every child view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var campaignsBinding: CampaignsBinding
    // Shared with the hosting activity
    val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_campaigns, container, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.campaignsAppBar
        // Each step sets id before its lookup, so a null result falls through to the throw with id
        // naming that view. For example, a missing tab layout leaves id at R.id.campaignsTabs.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.campaignsAppBar) != null) {
            id = R.id.campaignsToolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.campaignsToolbar)
            if (toolbar != null) {
                id = R.id.clearDateRangeButton
                val actionButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.clearDateRangeButton)
                if (actionButton != null) {
                    id = R.id.dateRangeText
                    val dateRangeText = ViewBindings.findChildViewById<TextView>(view, R.id.dateRangeText)
                    if (dateRangeText != null) {
                        id = R.id.dateRangeLayout
                        val dateRangeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.dateRangeLayout)
                        if (dateRangeLayout != null) {
                            id = R.id.campaignsTabs
                            val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.campaignsTabs)
                            if (tabs != null) {
                                id = R.id.campaignsViewPager
                                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.campaignsViewPager)
                                if (viewPager != null) {
                                    // The cast requires the layout's root to be a
                                    // CoordinatorLayout; any other root type throws
                                    // ClassCastException.
                                    val root = view as CoordinatorLayout
                                    campaignsBinding = CampaignsBinding(
                                        root, toolbar, actionButton, dateRangeText,
                                        dateRangeLayout, tabs, viewPager
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val adapter = CampaignPagerAdapter(requireActivity())

        campaignsBinding.viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their views.
        campaignsBinding.viewPager.offscreenPageLimit = 2
        var tabConfiguration = RefreshListener(adapter, 12)
        // attach must run after the pager's adapter is set above, because TabLayoutMediator needs
        // an adapter when it attaches. The mediator then calls tabConfiguration for each tab.
        TabLayoutMediator(campaignsBinding.tabs, campaignsBinding.viewPager, tabConfiguration).attach()



        val searchMenuItem : MenuItem? = campaignsBinding.toolbar.menu.findItem(R.id.action_search)
        // findItem returns null when the toolbar menu lacks the search item, and the styling and
        // query listener are then skipped.
        if (searchMenuItem != null) {
            val searchView = searchMenuItem.actionView as SearchView
            // search_src_text and search_close_btn are the appcompat SearchView's internal views,
            // so these lookups depend on that library's layout.
            val searchEditText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)

            searchEditText.setTextAppearance(R.style.SearchViewTextStyle)
            // The color is set after the text appearance so that white overrides any color the
            // style applies.
            searchEditText.setTextColor(Color.WHITE)

            searchEditText.hint = getString(R.string.search_campaigns)
            searchEditText.setHintTextColor(Color.GRAY)

            val searchCancelBtn= searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            searchCancelBtn.setColorFilter(Color.WHITE)


            // StateHolder receives this fragment and handles the query text events.
            searchView.setOnQueryTextListener(StateHolder(this))

        }

        val navClickListener = RefreshListener(this, 13)


        campaignsBinding.toolbar.setOnMenuItemClickListener(navClickListener)
        // With no stored range the date bar is hidden. Otherwise both ends must be Strings, or the
        // casts throw ClassCastException, and each end goes through DateUtils.formatDate before
        // filling the two arguments of range_placeholder.
        if(viewModel.dateRange == null) {
            campaignsBinding.dateRangeLayout.visibility = View.GONE
        } else {
            val dataRange = viewModel.dateRange!!

            val key = DateUtils.formatDate(dataRange.first as String)
            val value = DateUtils.formatDate(dataRange.second as String)
            val formatArgs = arrayOf(key,value)
            val dateRange = resources.getString(R.string.range_placeholder, *formatArgs)
            campaignsBinding.dateRangeText.text = dateRange
        }
        // Clicks on the clear-date-range button go to ClickDispatcher, which is given this
        // fragment.
        campaignsBinding.actionButton.setOnClickListener(ClickDispatcher(this, 9))
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from another screen, switches the pager back to the
        // first tab.
        campaignsBinding.viewPager.currentItem = 0
    }

    /** The host activity, whose view models the campaign tabs share. */
    fun getOwner(): FragmentActivity = requireActivity()
}
