/*
 * Shows a dashboard of dialed and answered call counts as a two-line chart, with a toolbar
 * greeting and a filter menu. onViewCreated wires the toolbar, styles the chart once and hooks
 * swipe-to-refresh. onResume, refresh and the filter dialog all call fetchStats, which sends a
 * tagged ApiRequest through VolleySingleton that onPause cancels. On success the response's labels
 * and counts go to showChart and the user name to the activity-scoped MainViewModel, after which
 * updateToolbar reads the view model again; on error only a subtitle is set. dateFilter and
 * campaignFilter persist between dialogs and decide the filter icon's look.
 */
package app.dashboard

import android.graphics.Color
import logging.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.binding.FragmentDashboardBinding
import app.viewmodel.MainViewModel
import app.dialogs.ApiRequest
import app.logging.AppLogger
import network.VolleySingleton
import app.util.ChartMarkerView
import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.android.volley.VolleyError
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.obvezo.salesdialer.R
import com.squareup.moshi.Moshi
import java.util.ArrayList
import java.util.Calendar

class DashboardFragment : Fragment() {
    /**
     * Set in onCreateView, so every method that touches views must run after it.
     */
    lateinit var binding : FragmentDashboardBinding
    /**
     * Holds either a full start and end pair or null; onApply never stores a range with one end
     * missing.
     */
    @JvmField var dateFilter : Pair<Calendar, Calendar>? = null
    @JvmField var campaignFilter : String? = null
    /**
     * Scoped to the host activity, so the user name and subtitle outlive this fragment's view.
     */
    val viewModel : MainViewModel by activityViewModels()
    @JvmField val moshi: Moshi = Moshi.Builder().build()
    /**
     * Assigned in onViewCreated, so showChart must not run before the view exists.
     */
    private lateinit var lineChart: LineChart

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // The filter item opens the dialog seeded with the current filters and is always
                // consumed.
                if (item.itemId == R.id.filter) {
                    showFilterDialog(dateFilter, campaignFilter, object : FilterCallback {
                        override fun onApply(
                            date: Pair<Calendar?, Calendar?>?,
                            campaign: String?
                        ) {
                            // Clearing first means a range missing either end drops the date
                            // filter, e.g. a start picked without an end leaves dateFilter null
                            // and the next fetch has no range.
                            dateFilter = null
                            if (date != null && date.first != null && date.second != null) {
                                dateFilter = Pair(date.first!!, date.second!!)
                            }
                            campaignFilter = campaign
                            updateFilterIcon()
                            // Only the date range goes to the request; with no range both
                            // arguments are null.
                            fetchStats(dateFilter?.first, dateFilter?.second)
                        }
                    })
                    return true
                }
                // Any other menu item goes to DashboardCallbacks, whose result decides whether the
                // click was handled.
                return DashboardCallbacks(this@DashboardFragment).onMenuItemClick(item)
            }
        })
        // Shows whatever name and subtitle the view model already holds, before any response
        // arrives.
        updateToolbar()
        lineChart = binding.chart
        lineChart.setNoDataText(getString(R.string.calls_not_connecting_please))
        lineChart.setNoDataTextColor(Color.BLACK)
        val xAxis: XAxis = lineChart.getXAxis()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.labelRotationAngle = -80f
        // Granularity 1 keeps x labels on whole indices, which is what IndexAxisValueFormatter
        // maps to label strings.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        val axisLeft: YAxis = lineChart.getAxisLeft()
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.axisLineColor = Color.BLACK
        axisLeft.setDrawGridLines(true)
        axisLeft.gridColor = Color.LTGRAY
        // Counts are whole numbers, so y steps are kept at 1 or more.
        axisLeft.granularity = 1f
        axisLeft.isGranularityEnabled = true
        // A minimum just below zero draws a run of zero counts slightly above the axis line
        // instead of on it.
        axisLeft.setAxisMinimum(-0.05f)
        val axisRight: YAxis = lineChart.getAxisRight()
        // Only the left axis is shown; the right one is hidden along with its labels and grid.
        axisRight.isEnabled = false
        axisRight.setDrawLabels(false)
        axisRight.setDrawGridLines(false)

        val description = lineChart.getDescription()
        description.isEnabled = false
        val legend: Legend = lineChart.getLegend()
        legend.form = Legend.LegendForm.LINE
        lineChart.setBackgroundColor(Color.WHITE)
        lineChart.setTouchEnabled(true)
        lineChart.setDragEnabled(true)
        lineChart.setHighlightPerTapEnabled(true)
        lineChart.setHighlightPerDragEnabled(true)
        lineChart.setDoubleTapToZoomEnabled(false)
        // Users can zoom and drag horizontally only; the y range stays fixed.
        lineChart.setScaleYEnabled(false)

        // Setup Swipe Refresher
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Refresh asks for no date range, whatever dateFilter currently holds.
                fetchStats(null, null)
            }
        })
    }

    /**
     * Call after changing either filter; the active icon shows while at least one filter is set.
     */
    fun updateFilterIcon() {
        val item: MenuItem = binding.toolbar.getMenu().findItem(R.id.filter)
        if (dateFilter == null && campaignFilter == null) {
            item.setIcon(R.drawable.ic_baseline_filter_list_24)
        } else {
            item.setIcon(R.drawable.ic_baseline_filter_list_24_active)
        }
    }

    fun fetchStats(dateStart: Calendar?, dateEnd: Calendar?) {
        binding.progressIndicator.show()
        val onSuccess : Listener<DashboardStatsResponse?> = object : Listener<DashboardStatsResponse?> {
            override fun onResponse(response: DashboardStatsResponse?) {
                Logger.logDebug("DashboardFragment", "Got response")
                // Labels and both count lists are read as parallel lists, one item per x position.
                val labels = response!!.getDateRange()
                val calls = response.getCountCalls()
                val connected = response.getCountConnectedCalls()
                showChart(labels, calls, connected)

                // The name is stored first so the following updateToolbar builds the greeting from
                // it.
                viewModel.updateUserName(response.getUserName())
                updateToolbar()
                // The spinner is stopped on both success and error so refresh can be pulled again.
                binding.refreshLayout.setRefreshing(false)
            }
        }
        val onError : ErrorListener = object : ErrorListener {
            override fun onErrorResponse(error: VolleyError?) {
                Logger.logDebug("DashboardFragment", "Got error")
                viewModel.updateToolbarSubtitle("There was an error")
                updateToolbar()
                binding.refreshLayout.setRefreshing(false)
            }
        }
        val request : ApiRequest = ApiRequest(this, dateStart, dateEnd, onSuccess, onError)
        // The tag equals TAG, so cancelAll(TAG) in onPause cancels this request and Volley then
        // delivers neither listener, keeping callbacks away from a paused view.
        request.setTag("DashboardFragment")
        VolleySingleton.getInstance(requireContext()).dispatch(request)
    }
    override fun onResume() {
        super.onResume()
        AppLogger.logScreen(TAG)
        // Reloads unfiltered stats every time the fragment returns to the foreground.
        fetchStats(null, null)
    }

    override fun onPause() {
        super.onPause()
        VolleySingleton.getInstance(requireContext()).cancelAll(TAG)
    }

    fun updateToolbar() {
        // A blank user name falls back to a generic greeting.
        val title : String = if (viewModel.userName.isBlank()) "Hello there!" else "Welcome, " + viewModel.userName
        binding.toolbar.setTitle(title)
        binding.toolbar.setSubtitle(viewModel.toolbarSubtitle)
    }

    /**
     * Needs countCalls and countConnectedCalls at least as long as labels with no null items,
     * since each is read at every label index; x is the index and y is truncated, e.g. 3.7 becomes
     * 3.
     */
    fun showChart(labels: ArrayList<String?>, countCalls: ArrayList<Number?>, countConnectedCalls: ArrayList<Number?>) {
        var entries: ArrayList<Entry> = ArrayList()
        for (i in labels.indices) entries.add(
            Entry(
                i.toFloat(),
                countCalls.get(i)!!.toInt().toFloat()
            )
        )
        val callsCountHex: Int = android.graphics.Color.parseColor("#6DBDBF")
        // The dialed line is filled and shows value labels but cannot be highlighted, so taps
        // select the answered line.
        var callsSet: LineDataSet? = LineDataSet("Dialed Calls", entries)
        callsSet!!.setColor(callsCountHex)
        callsSet.setLineWidth(1.5f)
        callsSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        callsSet.setDrawFilled(true)
        callsSet.setFillColor(callsCountHex)
        callsSet.setFillAlpha(80)
        callsSet.setDrawCircles(false)
        callsSet.setValueTextColor(Color.BLACK)
        callsSet.setValueTextSize(10f)
        callsSet.setValueFormatter(IntegerAxisFormatter())
        callsSet.setHighlightEnabled(false)
        callsSet.setDrawHorizontalHighlightIndicator(false)
        callsSet.setDrawVerticalHighlightIndicator(false)
        entries = ArrayList()
        for (i in labels.indices) entries.add(
            Entry(
                i.toFloat(),
                countConnectedCalls.get(i)!!.toInt().toFloat()
            )
        )
        val connectedCallsCountHex: Int = android.graphics.Color.parseColor("#14449C")
        // The answered line shows no values and is the one that can be highlighted, drawing a
        // vertical indicator in its own color.
        var connectedCallsSet : LineDataSet? = LineDataSet("Answered Calls", entries)
        connectedCallsSet!!.setColor(connectedCallsCountHex)
        connectedCallsSet.setLineWidth(1.5f)
        connectedCallsSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        connectedCallsSet.setDrawFilled(false)
        connectedCallsSet.setDrawCircles(false)
        connectedCallsSet.setDrawValues(false)
        connectedCallsSet.setHighlightEnabled(true)
        connectedCallsSet.setDrawHorizontalHighlightIndicator(false)
        connectedCallsSet.setDrawVerticalHighlightIndicator(true)
        connectedCallsSet.setHighlightLineWidth(1f)
        connectedCallsSet.setHighLightColor(connectedCallsCountHex)
        val xAxis: XAxis = lineChart.getXAxis()
        // Label count is capped at 25 and raised to at least 2, e.g. 40 labels gives 25, 10 gives
        // 10 and 1 gives 2.
        var count = Math.min(labels.size, 25)
        xAxis.setLabelCount(if (count < 2) 2 else count)
        // Maps x index i to labels[i].
        xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        lineChart.setMarker(
            ChartMarkerView(
                requireContext(),
                countCalls
            )
        )
        lineChart.setData(LineData(callsSet, connectedCallsSet))
        // Drops any highlight left from the previous data set before the new lines animate in over
        // 1000 ms.
        lineChart.highlightValues(null)
        lineChart.animateY(1000, Easing.EaseInOutQuad)
        lineChart.invalidate()
    }

    /** fetchStats under the name the filter sheet's Reset button uses. */
    fun loadStats(dateStart: Calendar?, dateEnd: Calendar?) = fetchStats(dateStart, dateEnd)

    /** updateFilterIcon under the name the filter sheet's Reset button uses. */
    fun updateFilterBadge() = updateFilterIcon()

    companion object {
        private val TAG: String = "DashboardFragment"
    }
}
