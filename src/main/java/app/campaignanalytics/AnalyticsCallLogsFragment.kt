/*
 * Shows a campaign's call logs in a paged list and reloads it when the screen resumes. The parent
 * AnalyticsHolderFragment holds the search text and date range in LiveData. This fragment reads
 * them on each fetch so that later pages keep the same filters. onResume runs resetCallLogs, which
 * cancels requests tagged TAG, shows the spinner and empties the list, and then runs
 * fetchCallLogs, which queues an AnalyticsRequest whose listeners are given this fragment. The
 * call-type, duration and disposition filters live in fields here, and updateFilterIcon shows on
 * the holder's menu whether any of them is set.
 */
package app.campaignanalytics

import app.adapters.CallLogAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.CallLogsBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.obvezo.salesdialer.R
import layouts.EmptyStateBinding
import com.squareup.moshi.Moshi
import app.dialogs.DispatchingClickListener
import dispositions.Disposition
import app.dashboard.ScrollListener
import app.logging.AppLogger
import network.VolleySingleton
import app.quaronia.ui.ObserverAdapter
import com.obvezo.salesdialer.models.CallLogModel

class AnalyticsCallLogsFragment : BaseFragment() {
    /**
     * Built by hand in onCreateView, so it exists before onViewCreated and onResume use it.
     */
    lateinit var binding: CallLogsBinding
    /**
     * Created in onViewCreated over callLogs itself, so every change to that list must be followed
     * by a notify call on this adapter.
     */
    lateinit var callLogsRecyclerAdapter: CallLogAdapter

    @JvmField
    val jsonMapper = Moshi.Builder().build()
    @JvmField
    val callLogs = ArrayList<CallLogModel>()

    @JvmField
    var campaignToken: String? = null
    @JvmField
    var page = 0

    @JvmField
    var fetching = false
    @JvmField
    var firstLoad = true

    /**
     * A key of callTypeOptions; null means all calls and counts as no filter in updateFilterIcon.
     */
    @JvmField
    var callType: String? = null
    /**
     * A key of durationOptions; null means no duration filter.
     */
    @JvmField
    var durationOperator: String? = null
    @JvmField
    var durationFilter: Int = 0
    /**
     * Null, or a disposition whose kind is "-1", counts as no disposition filter in
     * updateFilterIcon.
     */
    @JvmField
    var selectedDisposition: Disposition? = null
    /**
     * A LinkedHashMap keeps insertion order, so iterating it yields the options in the order the
     * init block adds them, with the null key first.
     */
    @JvmField
    val callTypeOptions = LinkedHashMap<String?, String>()
    @JvmField
    val durationOptions: LinkedHashMap<String?, String> = LinkedHashMap()

    /**
     * Starts with a null value until a list is posted.
     */
    @JvmField
    val dispositionOptions = MutableLiveData<List<Disposition>?>()

    /**
     * The null key in each map is the entry for no filter, matching the null checks in
     * updateFilterIcon.
     */
    init {
        callTypeOptions[null] = "All calls"
        callTypeOptions["answered"] = "Answered"
        callTypeOptions["unanswered"] = "Unanswered"

        durationOptions[null] = "None"
        durationOptions["equals"] = "equals to"
        durationOptions["greater-than-equal"] = "greater than equals to"
        durationOptions["less-than-equal"] = "less than equals to"
        durationOptions["less-than"] = "less than"
        durationOptions["greater-than"] = "greater than"
    }

    override fun onResume() {
        super.onResume()

        AppLogger.logScreen("AnalyticsCallLogsFragment")

        // Falls back to no start and no end date when the parent is not an
        // AnalyticsHolderFragment or its filter has not been set yet.
        var requestFilters: Pair<String?, String?> = Pair(null, null)
        val holderFragment = parentFragment
        if (holderFragment is AnalyticsHolderFragment) {
            val dateRange = holderFragment.dateRangeLiveData.value
            if (dateRange != null) {
                requestFilters = dateRange
            }
        }

        // Reset before fetching so the results start at page 0 on an empty list; the search
        // argument is left to its default, the holder's current query.
        resetCallLogs()
        fetchCallLogs(startDate = requestFilters.first, endDate = requestFilters.second)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The default "" applies only when the bundle lacks the key; a missing bundle still gives
        // null.
        campaignToken = arguments?.getString("key_campaign_token", "")

        callLogsRecyclerAdapter = CallLogAdapter(callLogs, DispatchingClickListener(7,this))

        val layoutManager = LinearLayoutManager(requireContext())
        binding.callLogsList.layoutManager = layoutManager
        binding.callLogsList.adapter = callLogsRecyclerAdapter

        binding.callLogsList.addOnScrollListener(ScrollListener(layoutManager, this, 3))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again if the view is recreated.
        val holderFragment = parentFragment
        if (holderFragment is AnalyticsHolderFragment) {
            holderFragment.menuSelection.observe(viewLifecycleOwner, ObserverAdapter(5 ,FilterDialogAction(this, 0)))

            holderFragment.searchQueryLiveData.observe(viewLifecycleOwner, ObserverAdapter(5 ,FilterDialogAction(this, 1)))
            holderFragment.dateRangeLiveData.observe(viewLifecycleOwner, ObserverAdapter(5 ,FilterDialogAction(this, 2)))
        }
    }

    fun resetCallLogs() {
        // Cancels queued requests from an earlier fetch before the list is cleared.
        VolleySingleton.getInstance(requireContext()).requestQueue.cancelAll(TAG)
        binding.callLogsProgress.visibility = View.VISIBLE
        binding.emptyState.root.visibility = View.GONE
        binding.linearProgress.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the list's layout space while the spinner shows.
        binding.callLogsList.visibility = View.INVISIBLE
        page = 0
        // The size must be taken before clear; with 20 items the adapter is told to remove
        // positions 0 to 19, whereas after clear it would be 0.
        val size = callLogs.size
        callLogs.clear()
        callLogsRecyclerAdapter.notifyItemRangeRemoved(0, size)
    }

    /**
     * Defaults apply only to Kotlin callers: search falls back to the holder's query, but the
     * dates fall back to null, not to the holder's range.
     */
    fun fetchCallLogs(
        search: String? = currentSearch(),
        startDate: String? = null,
        endDate: String? = null
    ) {

        fetching = true
        val requestQueue = VolleySingleton.getInstance(requireContext())

        // The response and error listeners are the same handler class built with different second
        // arguments.
        val responseListener = CallLogsResponseHandler(this, 0)

        val errorListener = CallLogsResponseHandler(this, 2)

        val request = AnalyticsRequest(this,
            search,
            startDate,
            endDate,
            responseListener,
            errorListener)
        // The tag is what lets resetCallLogs cancel this request.
        request.setTag(TAG)
        requestQueue.addToRequestQueue(request)
    }

    /** Fetches the next page for the holder's current search and date range. */
    fun fetchCallLogs() = fetchCallLogs(currentSearch(), currentDateRange()?.first, currentDateRange()?.second)

    /** The search text the holder's toolbar holds, so that every page and reload keeps it. */
    fun currentSearch(): String? = (parentFragment as? AnalyticsHolderFragment)?.searchQueryLiveData?.value

    /** The date range (API dates) the holder holds, so that every page and reload keeps it. */
    fun currentDateRange(): Pair<String?, String?>? = (parentFragment as? AnalyticsHolderFragment)?.dateRangeLiveData?.value

    /** Clears the list before a new fetch; see [resetCallLogs]. */
    fun resetList() = resetCallLogs()

    /** Clears the list before the filter sheet's reset reloads it. */
    fun resetFilters() = resetCallLogs()

    /** Shows on the filter icon whether any filter is set; see [updateFilterIcon]. */
    fun updateFilterBadge() = updateFilterIcon()

    fun updateFilterIcon() {
        val holderFragment = parentFragment

        if (holderFragment is AnalyticsHolderFragment) {
            val menu = holderFragment.menu

            if (menu != null) {
                val menuItem = menu.findItem(R.id.action_filter)
                // Example: callType "answered" with the other two unset picks the filled icon; all
                // three unset, or only a disposition of kind "-1", picks the outline icon.
                if ((callType == null) && (durationOperator == null) && (selectedDisposition == null || selectedDisposition?.kind == "-1")) {
                    menuItem.setIcon(R.drawable.ic_outline_no_filter)
                } else {
                    menuItem.setIcon(R.drawable.ic_baseline_filter)
                }
            }
        }
    }

    /**
     * Swaps the list for the empty-state view when callLogs holds nothing, and back otherwise.
     */
    fun updateEmptyState() {
        if (callLogs.isEmpty()) {
            binding.emptyState.root.visibility = View.VISIBLE
            binding.callLogsList.visibility = View.GONE
        } else {
            binding.emptyState.root.visibility = View.GONE
            binding.callLogsList.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up each required child in turn; missingId is updated before each lookup so the
     * exception names the first view that is absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_analytics_call_logs, container, false)
        // Bind each required child view; report the first one missing
        var missingId = R.id.callLogsProgress
        val callLogsProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.callLogsProgress)
        if (callLogsProgress != null) {
            missingId = R.id.callLogsEmptyState
            val emptyStateView = ViewBindings.findChildViewById<View>(view, R.id.callLogsEmptyState)
            if (emptyStateView != null) {
                val emptyState = EmptyStateBinding.bind(emptyStateView)
                missingId = R.id.callLogsLinearProgress
                val linearProgress = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.callLogsLinearProgress)
                if (linearProgress != null) {
                    missingId = R.id.callLogsRecyclerView
                    val callLogsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.callLogsRecyclerView)
                    if (callLogsList != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws.
                        val root = view as ConstraintLayout
                        binding = CallLogsBinding(root, callLogsProgress, emptyState, linearProgress, callLogsList)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Fetches for [fragment] with the search text and the date range given; the mask names
         * the arguments the caller left out, which keep the holder's current search and range.
         */
        @JvmStatic
        @JvmName("fetchCallLogs\$default")
        fun fetchCallLogsDefault(fragment: AnalyticsCallLogsFragment, search: String?, startDate: String?, endDate: String?, mask: Int) {
            // Each set bit replaces its argument with the holder's value: bit 1 the search, bit 2
            // the start date, bit 4 the end date. Example: mask 6 keeps the given search and takes
            // both dates from the holder's range, while mask 0 uses all three arguments as given.
            fragment.fetchCallLogs(
                if (mask and 1 != 0) fragment.currentSearch() else search,
                if (mask and 2 != 0) fragment.currentDateRange()?.first else startDate,
                if (mask and 4 != 0) fragment.currentDateRange()?.second else endDate
            )
        }

        /** The same fetch, as the filter sheet's reset button calls it. */
        @JvmStatic
        fun loadCallLogs(fragment: AnalyticsCallLogsFragment, search: String?, startDate: String?, endDate: String?, mask: Int) =
            fetchCallLogsDefault(fragment, search, startDate, endDate, mask)

        /**
         * Shared by every fetch from this fragment, so cancelAll stops all of them at once.
         */
        private const val TAG = "AnalyticsCallLogsFragment:fetchCampaignCallLogs"
    }
}
