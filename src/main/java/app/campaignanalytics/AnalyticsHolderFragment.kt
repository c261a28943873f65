/*
 * Hosts one campaign's analytics pages behind tabs and keeps the menu and date range label in step
 * with them. onCreateView binds the views, and onViewCreated fills the title, wires the back
 * button and pager and registers AnalyticsMenuProvider. That provider's onCreateMenu stores the
 * inflated menu in the menu field, after which updateMenuVisibility can show or hide items for the
 * current page. updateDateRange shows or hides the label for a picked range. Child pages find this
 * fragment through parentFragment and read or observe its LiveData fields.
 */
package app.campaignanalytics

import app.adapters.CallPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.ClickDispatcher
import app.ui.RefreshListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvezo.salesdialer.R
import app.util.DateUtils
import pager.PageChangeCallback
import views.AnalyticsHolderBinding
import java.util.Calendar
import org.json.JSONObject

/**
 * Hosts the analytics pages for one campaign in a ViewPager2. It shares the reattempts log, search
 * query, date range and menu selection with child fragments through LiveData.
 */
class AnalyticsHolderFragment : BaseFragment() {
    /**
     * Built by hand in onCreateView before onViewCreated uses it.
     */
    lateinit var binding: AnalyticsHolderBinding
    @JvmField
    var menu: Menu? = null
    @JvmField
    val reattemptsLogLiveData = MutableLiveData<JSONObject?>()
    @JvmField
    val searchQueryLiveData = MutableLiveData<String?>()
    /**
     * Holds a start and end pair; the call-logs page passes these to its requests, and each side
     * may be null.
     */
    @JvmField
    val dateRangeLiveData = MutableLiveData<Pair<String?, String?>?>()
    /**
     * AnalyticsMenuProvider posts the id of every selected menu item here, including items it does
     * not handle itself.
     */
    @JvmField
    val menuSelection = MutableLiveData<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the menu provider is removed when this view is destroyed.
        requireActivity().addMenuProvider(AnalyticsMenuProvider(0, this), viewLifecycleOwner)

        // The !! throws when there is no arguments bundle; a missing key gives "".
        val campaignToken = arguments?.getString("key_campaign_token", "")!!
        val campaignName = arguments?.getString("key_campaign_name", "")!!

        val campaignNameView = binding.campaignName
        campaignNameView.text = campaignName
        // A TextView's marquee ellipsize, if the layout sets one, only scrolls while the view is
        // selected.
        campaignNameView.isSelected = true

        binding.backButton.setOnClickListener(ClickDispatcher(this, 11))

        // Given childFragmentManager and this fragment's lifecycle, so each page is a child whose
        // parentFragment is this holder.
        val pagerAdapter = CallPagerAdapter(childFragmentManager, lifecycle, campaignToken)
        val viewPager = binding.pager
        viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so off-screen pages
        // remain created along with their observers.
        viewPager.offscreenPageLimit = 3

        TabLayoutMediator(binding.tabs, binding.pager, RefreshListener(pagerAdapter, 16)).attach()

        binding.pager.registerOnPageChangeCallback(PageChangeCallback(this, 2))
    }

    /**
     * Both dates are needed to show the label; if either is null the text is cleared and the group
     * hidden.
     */
    fun updateDateRange(fromDate: Calendar?, toDate: Calendar?) {
        if (fromDate != null && toDate != null) {
            var formattedFromDate = DateUtils.format(fromDate, true)
            val formattedToDate = DateUtils.format(toDate, true)
            // When both dates format to the same text, as for a single day, the label shows that
            // one date; otherwise both go into the text_time_period string.
            if (formattedFromDate != formattedToDate) {
                formattedFromDate =
                    resources.getString(R.string.text_time_period, formattedFromDate, formattedToDate)
            }
            binding.dateRangeText.text = formattedFromDate
            binding.dateRangeGroup.visibility = View.VISIBLE
            return
        }
        binding.dateRangeText.text = ""
        binding.dateRangeGroup.visibility = View.GONE
    }

    /** Applies a date range picked elsewhere; nulls clear it. */
    fun applyFilter(fromDate: Calendar?, toDate: Calendar?) = updateDateRange(fromDate, toDate)

    /**
     * Looks up each required child in turn; missingId is updated before each lookup so the
     * exception names the first view that is absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_analytics_holder, container, false)
        // Bind each required child view; report the first one missing
        var missingId = R.id.analyticsCampaignName
        val campaignName = ViewBindings.findChildViewById<TextView>(view, R.id.analyticsCampaignName)
        if (campaignName != null) {
            missingId = R.id.analyticsClearDateButton
            val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.analyticsClearDateButton)
            if (backButton != null) {
                missingId = R.id.analyticsDateRangeText
                val dateRangeText = ViewBindings.findChildViewById<TextView>(view, R.id.analyticsDateRangeText)
                if (dateRangeText != null) {
                    missingId = R.id.analyticsDateRangeGroup
                    val dateRangeGroup = ViewBindings.findChildViewById<Group>(view, R.id.analyticsDateRangeGroup)
                    if (dateRangeGroup != null) {
                        missingId = R.id.analyticsTabs
                        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.analyticsTabs)
                        if (tabs != null) {
                            missingId = R.id.analyticsViewPager
                            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.analyticsViewPager)
                            if (pager != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                val root = view as ConstraintLayout
                                binding = AnalyticsHolderBinding(root, campaignName, backButton, dateRangeText,
                                    dateRangeGroup, tabs, pager)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * position is the pager position. Tabs 0 and 1 show only date range, and tab 2 also shows search
         * and filter. Any other position leaves visibility unchanged, and a null menu makes this a
         * no-op.
         */
        fun updateMenuVisibility(fragment: AnalyticsHolderFragment, position: Int) {
            // A null menu means onCreateMenu has not run yet, so nothing changes.
            val menu = fragment.menu
            if (menu != null) {
                val searchMenuItem = menu.findItem(R.id.action_search)
                val filterMenuItem = menu.findItem(R.id.action_filter)
                val dateRangeMenuItem = menu.findItem(R.id.action_date_range)
                when (position) {
                    0 -> {
                        searchMenuItem.setVisible(false)
                        filterMenuItem.setVisible(false)
                        dateRangeMenuItem.setVisible(true)
                    }
                    1 -> {
                        searchMenuItem.setVisible(false)
                        filterMenuItem.setVisible(false)
                        dateRangeMenuItem.setVisible(true)
                    }
                    2 -> {
                        searchMenuItem.setVisible(true)
                        filterMenuItem.setVisible(true)
                        dateRangeMenuItem.setVisible(true)
                    }
                }
            }
        }
    }
}
