/*
 * Handles the call list screen's events for AllCallsFragment and holds no state besides that
 * fragment reference. Swipe refresh and the filter dialog's Save button both empty the list and
 * start a load from page 0. The network answer then arrives in onResponse, which appends the
 * parsed rows to fragment.callLogs, sets hasMoreData and isLoading, and tells the fragment which
 * row range to show. The filter dialog keeps its choices in local variables and writes them into
 * the fragment's filter fields only on Save, so dismissing it leaves the active filters as they
 * were.
 */
package app.dashboard

import android.app.DatePickerDialog
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.ClickHandler
import app.databinding.FilterAlertDialogBinding
import app.util.DateUtils
import app.reports.ReportData
import app.quaronia.ui.ObserverAdapter
import logging.Logger
import dispositions.Disposition
import api.isSuccess
import api.showError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvezo.salesdialer.R
import java.io.IOException
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

// ── Listeners ────────────────────────────────────────

class AllCallsCallbacks(
    val fragment: AllCallsFragment
) : Response.Listener<String>, Response.ErrorListener, Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * resetList sets pageNumber to 0 before loadPage reads it, so a swipe refresh always reloads
     * from the first page.
     */
    override fun onRefresh() {
        fragment.resetList()
        fragment.loadPage(fragment.pageNumber)
        // The swipe spinner is hidden after a fixed 1000 ms whether or not the answer has arrived.
        // The circular indicator that resetList shows stays up until onResponse or onErrorResponse
        // hides it.
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.fragmentAllCallsBinding.swipeRefresh.isRefreshing = false
        }, 1000)
    }

    /**
     * Parses one page of results. For example, with 20 rows shown and a page of 10 arriving, the
     * rows are appended and updateList(20, 10) inserts positions 20 to 29. hasMoreData then
     * follows the response's fetch_next flag.
     */
    override fun onResponse(response: String) {
        fragment.fragmentAllCallsBinding.circularIndicator.visibility = View.GONE
        fragment.fragmentAllCallsBinding.linearIndicator.visibility = View.GONE
        try {
            val json = JSONObject(response)
            // A response that does not report success stops further paging and shows the generic
            // error.
            if (!json.isSuccess()) {
                fragment.hasMoreData = false
                showError(R.string.error, fragment)
            } else {
                val total = json.getInt("count")
                val currentSize = fragment.callLogs.size
                // A count below 1 means no results. updateList with zero rows shows the empty
                // state when the list holds nothing.
                if (total < 1) {
                    fragment.hasMoreData = false
                    fragment.updateList(currentSize, 0)
                } else {
                    val newItems = fragment.parseCallLogs(json)
                    // A null or empty data array ends paging without calling updateList.
                    if (newItems.isNullOrEmpty()) {
                        fragment.hasMoreData = false
                    } else {
                        // The old size is read before addAll because it is the first position of
                        // the inserted range.
                        val start = currentSize
                        fragment.callLogs.addAll(newItems)
                        fragment.hasMoreData = json.getBoolean("fetch_next")
                        fragment.updateList(start, newItems.size)
                    }
                }
            }
        } catch (e: JSONException) {
            // JSONException covers a missing or mistyped count, data or fetch_next field.
            // IOException is the exception Moshi's fromJson, used in parseCallLogs, declares.
            Logger.log("parseResponse: ", e.message, "AllCallsFragment")
            fragment.hasMoreData = false
            showError(R.string.error, fragment)
        } catch (e: IOException) {
            Logger.log("parseResponse: ", e.message, "AllCallsFragment")
            fragment.hasMoreData = false
            showError(R.string.error, fragment)
        }
        // Cleared after every caught outcome so a new load can start. onResume treats a value
        // still true as an interrupted load.
        fragment.isLoading = false
    }

    /**
     * Hides the indicators and clears isLoading. It leaves hasMoreData and the rows unchanged and
     * shows the user no message.
     */
    override fun onErrorResponse(error: VolleyError) {
        fragment.fragmentAllCallsBinding.circularIndicator.visibility = View.GONE
        fragment.fragmentAllCallsBinding.linearIndicator.visibility = View.GONE
        Logger.log("fetchAllCallsData: ", error.message, "AllCallsFragment")
        fragment.isLoading = false
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Menu items other than the filter are reported as handled without any action.
        if (item.itemId != R.id.filter) return true
        val dialog = BottomSheetDialog(fragment.requireContext())
        val dialogBinding = FilterAlertDialogBinding.inflate(fragment.layoutInflater)
        // ReportData is filled here only with the dialog's inputs, so the observers and pickers
        // below reach them through one object.
        val holder = ReportData()
        holder.dispositionInput = dialogBinding.companyFilterInput
        holder.campaignInput = dialogBinding.campaignFilterInput
        holder.startDateInput = dialogBinding.filterStartDate
        holder.endDateInput = dialogBinding.filterEndDate
        // Dialog-local choices that stay null until the user picks something. A null value means
        // Save keeps the fragment's current value.
        var selectedStatus: String? = null
        var selectedDisposition: Disposition? = null
        var selectedCampaign: String? = null
        var startDate: Calendar? = null
        var endDate: Calendar? = null
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialogBinding.filterCancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.filterClearButton.setOnClickListener(ClickHandler(fragment, 5, dialog))

        val viewModel = fragment.viewModel

        val statusEntries = viewModel.statusNames.values.toList()
        // Shows the label of the active status, looked up by its key.
        dialogBinding.statusFilterInput.setText(viewModel.statusNames[fragment.selectedStatus], false)
        dialogBinding.statusFilterInput.setAdapter(
            ArrayAdapter(
                fragment.requireContext(),
                R.layout.simple_spinner_item_medium_black,
                statusEntries
            )
        )
        // Maps the picked position back to a key. This relies on statusNames iterating its keys in
        // the same order as the values given to the adapter.
        dialogBinding.statusFilterInput.setOnItemClickListener { _, _, position, _ ->
            selectedStatus = fragment.viewModel.statusNames.keys.elementAt(position)
        }

        // Each emission rebuilds the labels as group - title with their ids. It also rebinds the
        // click listener to that same list, so a position always indexes the list whose labels are
        // shown. A value that is not a List is ignored.
        viewModel.dispositionsData.observe(
            fragment.viewLifecycleOwner,
            ObserverAdapter(3) { dispositions ->
                val list = dispositions as? List<Disposition> ?: return@ObserverAdapter Unit
                holder.dispositionInput.setSections(
                    list.map { "${it.groupName} - ${it.titleName}" },
                    list.map { it.id })
                holder.dispositionInput.setOnItemClickListener { _, _, position, _ ->
                    selectedDisposition = list[position]
                }
            })

        // Campaigns are shown by name and stored by key. Both are read from one entries list, so
        // positions line up. A value that is not a Map is ignored.
        viewModel.campaignFiltersData.observe(
            fragment.viewLifecycleOwner,
            ObserverAdapter(3) { data ->
                val list = (data as? Map<String, String>)?.entries?.toList() ?: return@ObserverAdapter Unit
                holder.campaignInput.setAdapter(
                    ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.simple_spinner_item_medium_black,
                        list.map { it.campaignName }
                    )
                )
                holder.campaignInput.setOnItemClickListener { _, _, position, _ ->
                    selectedCampaign = list[position].id
                }
            })

        fragment.dateRange?.let { range ->
            // Work on copies so picking dates doesn't change the active range before saving
            val start = range.first
            startDate = start.clone() as Calendar
            val end = range.second
            endDate = end.clone() as Calendar
            holder.startDateInput.setText(DateUtils.formatDate(start, true))
            holder.endDateInput.setText(DateUtils.formatDate(end, true))
        }
        // The start picker opens on the chosen start, or on today when none is chosen. Days after
        // the chosen end are disabled.
        holder.startDateInput.setOnClickListener {
            val current = startDate ?: Calendar.getInstance()
            val picker = DatePickerDialog(
                fragment.requireContext(),
                { _, y, m, d ->
                    val picked = Calendar.getInstance()
                    // Only year, month and day come from the picker, and the month is zero-based
                    // as Calendar.set expects. The current time of day is kept.
                    picked.set(y, m, d)
                    startDate = picked
                    holder.startDateInput.setText(DateUtils.formatDate(picked, true))
                },
                current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH)
            )
            endDate?.let { picker.datePicker.maxDate = it.timeInMillis }
            picker.show()
        }
        holder.endDateInput.setOnClickListener {
            val current = endDate ?: Calendar.getInstance()
            val picker = DatePickerDialog(
                fragment.requireContext(),
                { _, y, m, d ->
                    val picked = Calendar.getInstance()
                    picked.set(y, m, d)
                    endDate = picked
                    holder.endDateInput.setText(DateUtils.formatDate(picked, true))
                },
                current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH)
            )
            // Mirrors the start picker by disabling days before the chosen start, so the two
            // pickers keep the start day on or before the end day.
            startDate?.let { picker.datePicker.minDate = it.timeInMillis }
            picker.show()
        }
        // Save copies only the choices made in this dialog. Fields left unchosen keep their
        // current values, so nothing can be unset from here.
        dialogBinding.filterSaveButton.setOnClickListener {
            selectedStatus?.let { fragment.selectedStatus = it }
            selectedDisposition?.let { fragment.selectedDisposition = it }
            selectedCampaign?.let { fragment.selectedCampaign = it }
            val start = startDate
            val end = endDate
            // A range is applied only when both ends are set. For example, picking only a start
            // while no range is active changes nothing.
            if (start != null && end != null) {
                fragment.dateRange = Pair(start, end)
            }
            // resetList sets pageNumber to 0, so loadPage fetches the first page under the new
            // filters.
            fragment.updateFilterIcon()
            fragment.resetList()
            fragment.loadPage(fragment.pageNumber)
            dialog.dismiss()
        }
        return true
    }
}

// MainViewModel.campaignFiltersData maps each campaign's token to its name.
private val Map.Entry<String, String>.campaignName: String get() = value
/**
 * Label and id are both read from the same entry, so one list position gives a matching name and
 * key.
 */
private val Map.Entry<String, String>.id: String get() = key
