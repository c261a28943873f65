/*
 * Shows the reattempt distribution as rows of a RecyclerView backed by reattemptLogsPairs.
 * onCreateView inflates the layout, checks that the required views exist and builds the binding.
 * onViewCreated then hands the list to the adapter. When the parent is an AnalyticsHolderFragment,
 * it also subscribes two ReattemptsUpdater instances to that parent's reattempt and date-range
 * LiveData, bounded by the view lifecycle.
 */
package app.campaignanalytics

import app.logging.AppLogger
import app.binding.ReattemptLogsBinding
import androidx.viewbinding.ViewBindings
import app.quaronia.ui.ObserverAdapter
import layouts.EmptyStateBinding
import app.adapters.MultiTypeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.obvezo.salesdialer.R
import app.base.BaseFragment

class AnalyticsReattemptLogsFragment : BaseFragment() {
    lateinit var binding: ReattemptLogsBinding
    lateinit var adapter: MultiTypeAdapter
    @JvmField
    val reattemptLogsPairs = ArrayList<Pair<String, HashMap<String, Int>>>()

    override fun onResume() {
        super.onResume()
        AppLogger.log(TAG)
    }

    override fun onViewCreated(view: View) {
        adapter = MultiTypeAdapter(0)
        adapter.items = reattemptLogsPairs
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Under any other parent no observer is registered, so the list stays as it is.
        val parent = parentFragment
        if (parent is AnalyticsHolderFragment) {
            // Because viewLifecycleOwner is used, the observers are removed when the view is
            // destroyed, and a recreated view does not stack duplicates.
            parent.reattemptsLogLiveData.observe(viewLifecycleOwner, ObserverAdapter(6, ReattemptsUpdater(this, 0)))
            parent.dateRangeLiveData.observe(viewLifecycleOwner, ObserverAdapter(6, ReattemptsUpdater(this, 1)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.fragment_bs_reattempt_distribution, container, false)
        // requiredId tracks the view being looked up, so the thrown message names the first one
        // missing.
        var requiredId = R.id.reattempt_distribution_progress
        val progressIndicator =
            ViewBindings.findChildViewById(rootView, R.id.reattempt_distribution_progress) as LinearProgressIndicator?
        if (progressIndicator != null) {
            requiredId = R.id.reattempt_distribution_empty_state_layout
            val emptyStateView = ViewBindings.findChildViewById<View>(rootView, R.id.reattempt_distribution_empty_state_layout)
            if (emptyStateView != null) {
                val emptyStateRoot = EmptyStateBinding.bind(emptyStateView)
                requiredId = R.id.reattempt_distribution_recycler_view
                val recyclerView =
                    ViewBindings.findChildViewById(rootView, R.id.reattempt_distribution_recycler_view) as RecyclerView?
                if (recyclerView != null) {
                    // The cast requires the layout root to be a TableLayout; any other root throws
                    // ClassCastException.
                    binding = ReattemptLogsBinding((rootView as TableLayout),
                        progressIndicator, emptyStateRoot, recyclerView)
                    return rootView
                }
            }
        }
        val missingId = rootView.resources.getResourceName(requiredId)
        throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    companion object {
        private val TAG = "AnalyticsReattemptLogsFragment"
    }
}

/** Java's String.concat, which the layout checks above use for their message. */
private fun String.concat(other: String): String = this + other
