/*
 * Shows the call log as a paged list. loadPage marks a load in progress, copies searchText to
 * currentQuery and queues a CallLogsRequest tagged with the screen name, and the answers reach
 * AllCallsCallbacks. Those callbacks append to callLogs, the same list the adapter displays, and
 * report the new range through updateList. resetList empties the list before each fresh load from
 * page 0. Search and filter values live in public fields that the callbacks, the request and the
 * click handlers read and change, and onStop cancels any request still carrying the tag.
 */
package app.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CallLogAdapter
import app.core.StateHolder
import app.viewmodel.MainViewModel
import app.databinding.FragmentAllCallsBinding
import app.dialogs.DispatchingClickListener
import dispositions.Disposition
import network.VolleySingleton
import app.logging.AppLogger
import com.obvezo.salesdialer.R
import com.obvezo.salesdialer.models.CallLogModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Calendar
import org.json.JSONObject

class AllCallsFragment : BaseFragment() {

    lateinit var fragmentAllCallsBinding: FragmentAllCallsBinding
    lateinit var allCallsRecyclerAdapter: CallLogAdapter
    @JvmField
    var pageNumber = 0
    @JvmField
    val callLogs = ArrayList<CallLogModel>()
    val objectMapper: Moshi = Moshi.Builder().build()
    /**
     * True from loadPage until a response or error callback clears it.
     */
    @JvmField
    var isLoading = false
    /**
     * Set from each response's fetch_next flag, and set to false on a failed response, a parse
     * error or an empty page.
     */
    @JvmField
    var hasMoreData = true
    @JvmField
    var searchText: String? = null
    @JvmField
    var selectedStatus: String? = null
    @JvmField
    var selectedDisposition: Disposition? = null
    @JvmField
    var selectedCampaign: String? = null
    /**
     * The start and end of the date filter. AllCallsCallbacks sets both together or neither.
     */
    @JvmField
    var dateRange: Pair<Calendar, Calendar>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentAllCallsBinding = FragmentAllCallsBinding.inflate(inflater, container, false)
        return fragmentAllCallsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val searchItem: MenuItem? =
            fragmentAllCallsBinding.toolbar.menu.findItem(R.id.search_recent_calls)
        if (searchItem != null) {
            val searchView = searchItem.actionView as SearchView
            val searchEditText =
                searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            searchEditText.setTextAppearance(com.google.android.material.R.style.TextAppearance_Material3_LabelLarge)
            searchEditText.setTextColor(Color.WHITE)
            searchEditText.hint = getString(R.string.search)
            searchEditText.setHintTextColor(Color.GRAY)
            val icon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            icon.setColorFilter(Color.WHITE)

            searchView.setOnQueryTextListener(StateHolder(this))
        }

        // AllCallsCallbacks keeps no state besides the fragment, so the separate instances used
        // for the toolbar, refresh and requests behave alike.
        val clicks = AllCallsCallbacks(this)
        fragmentAllCallsBinding.toolbar.setOnMenuItemClickListener(clicks)
        // Stays visible until the first answer hides it.
        fragmentAllCallsBinding.circularIndicator.visibility = View.VISIBLE

        fragmentAllCallsBinding.emptyState.root.visibility = View.INVISIBLE

        fragmentAllCallsBinding.linearIndicator.visibility = View.INVISIBLE
        val layoutManager = LinearLayoutManager(context)
        fragmentAllCallsBinding.recyclerView.layoutManager = layoutManager
        // With no item animator, inserted and removed ranges appear at once.
        fragmentAllCallsBinding.recyclerView.itemAnimator = null

        allCallsRecyclerAdapter = CallLogAdapter(callLogs, DispatchingClickListener(1, this))
        fragmentAllCallsBinding.recyclerView.adapter = allCallsRecyclerAdapter

        fragmentAllCallsBinding.recyclerView.addOnScrollListener(ScrollListener(layoutManager, this, 0))
        fragmentAllCallsBinding.swipeRefresh.setOnRefreshListener(AllCallsCallbacks(this))
    }

    override fun onResume() {
        super.onResume()
        // Fetches only when nothing is loaded or a page was cut off by onStop, so coming back to
        // the screen keeps rows already shown.
        if (callLogs.isEmpty() || isLoading) {
            loadPage(pageNumber)
        }
        AppLogger.logScreen("AllCallsFragment")
    }

    override fun onStop() {
        super.onStop()
        // Cancels by the tag that loadPage sets. Volley delivers no callback for a cancelled
        // request, so isLoading stays true.
        VolleySingleton.getInstance(requireContext()).requestQueue.cancelAll("AllCallsFragment")
    }

    fun loadPage(page: Int) {
        isLoading = true
        // Records the search in force for this load before the request is built.
        currentQuery = searchText
        val request =
            CallLogsRequest(this, page, AllCallsCallbacks(this), AllCallsCallbacks(this))
        request.tag = "AllCallsFragment"
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(request)
    }

    /**
     * The data array is turned back into text and parsed by Moshi into models. A missing array
     * throws JSONException, which onResponse catches.
     */
    fun parseCallLogs(json: JSONObject): List<CallLogModel>? {
        val data = json.getJSONArray("data")
        val type = Types.newParameterizedType(List::class.java, CallLogModel::class.java)
        val adapter: JsonAdapter<List<CallLogModel>> = objectMapper.adapter(type)
        return adapter.fromJson(data.toString())
    }

    fun resetList() {
        fragmentAllCallsBinding.circularIndicator.visibility = View.VISIBLE
        fragmentAllCallsBinding.linearIndicator.visibility = View.GONE
        fragmentAllCallsBinding.emptyState.root.visibility = View.GONE
        // The list is hidden and the circular indicator shown until updateList reports the next
        // page.
        fragmentAllCallsBinding.recyclerView.visibility = View.INVISIBLE
        pageNumber = 0
        // The old size is read before clear so the adapter learns how many rows went. For example,
        // 30 rows gives notifyItemRangeRemoved(0, 30).
        val previousSize = callLogs.size
        callLogs.clear()
        allCallsRecyclerAdapter.notifyItemRangeRemoved(0, previousSize)
    }

    /**
     * start and count describe rows already added to callLogs. When the list is empty, the empty
     * state is shown in its place.
     */
    fun updateList(start: Int, count: Int) {
        if (callLogs.isEmpty()) {
            fragmentAllCallsBinding.emptyState.root.visibility = View.VISIBLE
            fragmentAllCallsBinding.recyclerView.visibility = View.INVISIBLE
        } else {
            fragmentAllCallsBinding.recyclerView.visibility = View.VISIBLE
            allCallsRecyclerAdapter.notifyItemRangeInserted(start, count)
        }
        fragmentAllCallsBinding.linearIndicator.visibility = View.GONE
        fragmentAllCallsBinding.circularIndicator.visibility = View.GONE
    }

    fun updateFilterIcon() {
        val menu = fragmentAllCallsBinding.toolbar.menu
        val icon = menu.findItem(R.id.filter)
        // A disposition whose id is -1 counts as no filter. Any other set value turns the icon
        // green.
        val hasFilter = (selectedDisposition != null && selectedDisposition?.id != "-1") ||
                selectedStatus != null ||
                selectedCampaign != null ||
                dateRange != null
        icon.setIcon(if (hasFilter) R.drawable.baseline_filter_green_24 else R.drawable.baseline_filter_white_24)
    }

    /**
     * Scoped to the activity, so other fragments of that activity get the same instance.
     */
    val viewModel: MainViewModel by activityViewModels()

    // The filter dialog's Clear button (ClickHandler kind 5) works through the members below. Its
    // status, type and date fields are cleared with the filters above by resetFilters().
    @JvmField var statusFilter: String? = null
    @JvmField var typeFilter: String? = null
    @JvmField var fromDate: Calendar? = null
    @JvmField var toDate: Calendar? = null
    /** The search the list was last loaded with. */
    @JvmField var currentQuery: String? = null

    /** Clears every filter of the list; loadCalls then shows the list unfiltered. */
    fun resetFilters() {
        // Only fields change here. The rows and the filter icon stay as they are until loadCalls
        // and updateFilterBadge run.
        selectedStatus = null
        selectedDisposition = null
        selectedCampaign = null
        dateRange = null
        statusFilter = null
        typeFilter = null
        fromDate = null
        toDate = null
    }

    /** Reloads the list from its first page for the search text query (none when null). */
    fun loadCalls(query: String?) {
        // searchText is set first so loadPage copies it to currentQuery. resetList has made
        // pageNumber 0 by the time loadPage reads it.
        searchText = query
        resetList()
        loadPage(pageNumber)
    }

    /** updateFilterIcon under the name the Clear button uses. */
    fun updateFilterBadge() = updateFilterIcon()

}
