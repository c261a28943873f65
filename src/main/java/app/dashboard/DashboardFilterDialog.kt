package app.dashboard

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import binding.ListViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvezo.salesdialer.R
import java.util.Calendar

/**
 * The dashboard's filter sheet: a campaign dropdown ("All Campaigns" first, then the campaigns of
 * MainViewModel.campaignFiltersData, token to name). Apply hands the chosen campaign token, with
 * the date range unchanged, to the callback; Reset hands over no range and no campaign; Cancel
 * leaves the filter as it was.
 */
fun DashboardFragment.showFilterDialog(
    date: Pair<Calendar, Calendar>?,
    campaign: String?,
    callback: FilterCallback
) {
    val dialog = BottomSheetDialog(requireContext())
    val sheet = ListViewBinding.inflate(layoutInflater)
    // This filter has no team member choice.
    sheet.teamMembersLayout.visibility = View.GONE
    var selectedCampaign = campaign
    val fillCampaigns = Observer<Any?> { data ->
        val campaigns = LinkedHashMap<String?, String?>()
        campaigns[null] = "All Campaigns"
        (data as? Map<*, *>)?.forEach { (token, name) -> campaigns[token as String?] = name as String? }
        val tokens = campaigns.keys.toList()
        sheet.campaignsDropdown.setText(campaigns[selectedCampaign], false)
        sheet.campaignsDropdown.setAdapter(
            ArrayAdapter(requireContext(), R.layout.item_dropdown, campaigns.values.toList())
        )
        sheet.campaignsDropdown.setOnItemClickListener { _, _, position, _ ->
            selectedCampaign = tokens[position]
        }
    }
    viewModel.campaignFiltersData.observeForever(fillCampaigns)
    dialog.setOnDismissListener { viewModel.campaignFiltersData.removeObserver(fillCampaigns) }
    sheet.cancelButton.setOnClickListener { dialog.dismiss() }
    sheet.resetButton.setOnClickListener {
        callback.onApply(null, null)
        dialog.dismiss()
    }
    sheet.applyButton.setOnClickListener {
        callback.onApply(date, selectedCampaign)
        dialog.dismiss()
    }
    dialog.setContentView(sheet.root)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}
