/*
 * Shows the archived campaigns list and keeps it in step with server requests. onCreateView
 * inflates the layout and builds the binding, and onViewCreated needs it, so it must run first.
 * onViewCreated attaches the adapter to the shared archivedCampaigns list, shows only the progress
 * indicator, and queues a fetch tagged with TAG. insertCampaign and removeCampaign change that
 * list in place, notify the adapter and show or hide the empty state. onDestroyView cancels any
 * request still queued under the tag.
 */
package app.calls

import app.binding.ArchivedCampaignsListBinding
import androidx.viewbinding.ViewBindings
import layouts.EmptyStateBinding
import com.squareup.moshi.Moshi
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CampaignListAdapter
import app.dialogs.FetchRequest
import app.dialogs.DispatchingClickListener
import network.VolleySingleton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.obvezo.salesdialer.R
import com.obvezo.salesdialer.models.ArchivedCampaignsData
import network.BaseRequest
import app.logging.AppLogger
import app.base.BaseFragment

class ArchivedCampaignsFragment : BaseFragment() {
    /**
     * Set only in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ArchivedCampaignsListBinding
    lateinit var archiveCampaignsAdapter: CampaignListAdapter
    @JvmField val moshi = Moshi.Builder().build()
    /**
     * The adapter is built with this same list, so every change must be followed by a matching
     * notify call to keep rows and positions aligned.
     */
    @JvmField val archivedCampaigns = ArrayList<ArchivedCampaignsData>()

    override fun onResume() {
        super.onResume()
        AppLogger.log(TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling by tag keeps the fetch queued in onViewCreated from delivering a response
        // after the view is gone.
        VolleySingleton.Companion.getInstance(requireContext())
            .getQueue().cancelAll(TAG)
    }

    override fun onViewCreated(view: View) {
        val sp = requireContext().getSharedPreferences(
            "sd_saas_session_prefs",
            Context.MODE_PRIVATE
        )
        // Missing session data counts as not admin, because false is the default passed in.
        val isAdmin = sp.getBoolean("pref_is_admin", false)
        archiveCampaignsAdapter = CampaignListAdapter(isAdmin, archivedCampaigns, DispatchingClickListener(9, this))
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = archiveCampaignsAdapter

        // While the fetch is pending, only the progress indicator is visible, and neither the list
        // nor the empty state shows.
        setLoading(true)
        binding.emptyState.root.visibility = View.INVISIBLE
        binding.recyclerView.visibility = View.INVISIBLE
        // Two separate ArchivedCampaignsListener instances are passed, and both hold this
        // fragment.
        val request: BaseRequest = FetchRequest(this, ArchivedCampaignsListener(this), ArchivedCampaignsListener(this))
        // The tag is what cancelAll(TAG) in onDestroyView matches on.
        request.tag = TAG
        VolleySingleton.Companion.getInstance(requireContext()).addToQueue(request)
    }

    fun insertCampaign(data: ArchivedCampaignsData, at: Int) {
        // Valid positions run from 0 to size, and size appends; for a list of 3 with at = 1, the
        // old rows 1 and 2 move to 2 and 3.
        archivedCampaigns.add(at, data)
        archiveCampaignsAdapter.notifyItemInserted(at)
        // After an insert the list holds at least one row, so the empty state is hidden without
        // checking the size.
        binding.emptyState.root.visibility = View.INVISIBLE
    }

    fun removeCampaign(at: Int): ArchivedCampaignsData {
        // Throws IndexOutOfBoundsException unless at is in 0 until size.
        val archivedCampaignData = archivedCampaigns.removeAt(at)
        archiveCampaignsAdapter.notifyItemRangeRemoved(at, 1)
        // Only the last removal shows the empty state; for example, removing at = 0 from a one-row
        // list leaves size 0.
        if (archivedCampaigns.isEmpty()) {
            binding.emptyState.root.visibility = View.VISIBLE
        }
        return archivedCampaignData
    }

    /**
     * Takes the row at position off the list for a delete or unarchive request; the request's
     * listener puts it back with insertCampaign if the server refuses.
     */
    fun getArchivedCampaign(position: Int): ArchivedCampaignsData = removeCampaign(position)

    fun setLoading(enable: Boolean) {
        // The hidden state uses GONE, not INVISIBLE, so the indicator gives up its layout space.
        val visibility = if (enable) View.VISIBLE else View.GONE
        binding.progress.visibility = visibility
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_archive_campaigns, container, false)
        // requiredId moves forward before each lookup, so the exception message names the first
        // view that is absent.
        var requiredId = R.id.archive_campaigns_empty_state_layout
        val rEmptyState = ViewBindings.findChildViewById<View>(rootView, R.id.archive_campaigns_empty_state_layout)
        if (rEmptyState != null) {
            val emptyStateRoot = EmptyStateBinding.bind(rEmptyState)
            requiredId = R.id.archive_campaigns_progress
            val rProgressIndicator =
                ViewBindings.findChildViewById(rootView, R.id.archive_campaigns_progress) as CircularProgressIndicator?
            if (rProgressIndicator != null) {
                requiredId = R.id.archive_campaigns_recycler_view
                val rRecyclerView =
                    ViewBindings.findChildViewById(rootView, R.id.archive_campaigns_recycler_view) as RecyclerView?
                if (rRecyclerView != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; otherwise it
                    // throws ClassCastException.
                    binding = ArchivedCampaignsListBinding(
                        (rootView as ConstraintLayout),
                        emptyStateRoot, rProgressIndicator, rRecyclerView)
                    return rootView
                }
            }
        }
        // getResourceName returns the full package:type/entry name for the id that was not found.
        val missingId = rootView.resources.getResourceName(requiredId)
        throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }

    companion object {
        private val TAG = "ArchivedCampaignsFragment"
    }
}

/** Java's String.concat, which the view lookup above builds its message with. */
private fun String.concat(other: String): String = this + other
