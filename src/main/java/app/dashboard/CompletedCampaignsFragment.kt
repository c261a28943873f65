/*
 * Shows the completed campaigns as a paged list that can be refreshed by swiping. onCreateView
 * binds the layout's views by hand into a ListLoadingBinding. onViewCreated builds the adapter
 * over the fragment's own campaigns list and then attaches the scroll, refresh and data listeners.
 * Updates come from completedCampaigns in the activity-scoped MainViewModel and pass through
 * CampaignCallback in mode 0, which toggles the spinners and the empty state, edits campaigns and
 * sets isLoading. The binding, adapter, campaigns and isLoading are public, and CampaignCallback
 * reads and writes them directly.
 */
package app.dashboard

import com.obvezo.salesdialer.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.obvezo.salesdialer.models.CampaignData
import java.util.ArrayList
import app.adapters.CampaignListAdapter
import layouts.EmptyStateBinding
import app.binding.ListLoadingBinding
import app.quaronia.ui.ObserverAdapter
import app.logging.AppLogger
import app.viewmodel.MainViewModel
import app.dialogs.DispatchingClickListener
import app.ui.RefreshListener

class CompletedCampaignsFragment : Fragment() {

    /**
     * Set in onCreateView only after all views are found, and the same object is also exposed as
     * binding.
     */
    lateinit var fragmentCompletedCampaignsBinding: ListLoadingBinding

    /**
     * Null until onViewCreated. CampaignCallback dereferences it with !!, so no update may reach
     * that callback before this property is assigned.
     */
    @JvmField
    var adapter: CampaignListAdapter? = null

    /** The view binding under the name the row menu's listeners read it by. */
    lateinit var binding: ListLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_completed_campaigns, container, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.completedEmptyState
        // The empty-state view is an included layout, so it is wrapped with EmptyStateBinding.bind
        // rather than stored as a plain view.
        val emptyStateView = ViewBindings.findChildViewById<View>(view, R.id.completedEmptyState)
        if (emptyStateView != null) {
            val includedBinding = EmptyStateBinding.bind(emptyStateView)
            id = R.id.completedLinearProgress
            val linearProgress = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.completedLinearProgress)
            if (linearProgress != null) {
                id = R.id.completedProgressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.completedProgressBar)
                if (progressBar != null) {
                    id = R.id.completedRecyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.completedRecyclerView)
                    if (recyclerView != null) {
                        id = R.id.completedRefreshLayout
                        val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.completedRefreshLayout)
                        if (refreshLayout != null) {
                            val root = view as ConstraintLayout
                            fragmentCompletedCampaignsBinding = ListLoadingBinding(
                                root, includedBinding, linearProgress, progressBar,
                                recyclerView, refreshLayout
                            )
                            // Both lateinit properties point to one binding object, and both are
                            // set before returning so either can be read afterwards.
                            binding = fragmentCompletedCampaignsBinding
                            return root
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
        // The same LinearLayoutManager instance is handed to the scroll listener below.
        val layoutManager = LinearLayoutManager(context)
        fragmentCompletedCampaignsBinding.recyclerView.layoutManager = layoutManager
        fragmentCompletedCampaignsBinding.progressBar.visibility = View.VISIBLE

        // The spinner and isLoading are set before the first result arrives; CampaignCallback sets
        // isLoading back to false on success, on error and on any other resource.
        isLoading = true
        val sharedPreferences =
            requireContext().getSharedPreferences(
                "sd_saas_session_prefs",
                Context.MODE_PRIVATE
            )
        // An absent flag reads as false, so the adapter is then built in its non-admin form.
        val isAdmin = sharedPreferences.getBoolean("pref_is_admin", false)


        val itemClickListener = DispatchingClickListener(3, this)
        // The campaigns list passed here is the same list that CampaignCallback clears and appends
        // to before calling notifyDataSetChanged.
        adapter = CampaignListAdapter(
            isAdmin,
            campaigns,
            itemClickListener as Function2<*, *, *>
        )
        fragmentCompletedCampaignsBinding.recyclerView.adapter = adapter

        fragmentCompletedCampaignsBinding.recyclerView.addOnScrollListener(ScrollListener(layoutManager, this, 1))
        fragmentCompletedCampaignsBinding.refreshLayout.setOnRefreshListener(RefreshListener(this, 14))

        // Observation is bound to viewLifecycleOwner, so it follows the view rather than the
        // fragment instance. Each update passes through ObserverAdapter into CampaignCallback with
        // mode 0, the list-rendering branch.
        viewModel.completedCampaigns.observe(viewLifecycleOwner, ObserverAdapter(4, CampaignCallback(this, 0)))

    }

    /**
     * Property initializers run at construction, before any lifecycle method, even though this is
     * declared after them. The list belongs to the fragment, so it outlives any recreation of the
     * view.
     */
    @JvmField
    val campaigns = ArrayList<CampaignData>()
    /**
     * Set to true here and by CampaignCallback on a loading resource.
     */
    @JvmField
    var isLoading = false

    override fun onResume() {
        super.onResume()
        // The screen name is logged each time the fragment resumes, not just the first time.
        AppLogger.logScreen("CompletedCampaignsFragment")
    }

    // Shared with the hosting activity
    val viewModel by activityViewModels<MainViewModel>()

    /** requireContext() under the name the row menu uses. */
    fun queueContext(): Context = requireContext()
}
