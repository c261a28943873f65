/*
 * Lists the remaining campaigns under a title row in a RecyclerView, loading them page by page
 * through the activity-scoped MainViewModel. Scrolling near the end and swipe-to-refresh both call
 * loadMoreRemainingCampaigns, and each result arrives through the remainingCampaignsData observer.
 * The observer clears the loading state, toasts any error and appends rows, first wiping the old
 * rows when remainingPage is 1. The isLoading flag is shared with the scroll listener so a page is
 * not requested while one is pending. Tapping a row opens QuaroNiaFragment in the overlay
 * container on the back stack.
 */
package app.dashboard

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CampaignListAdapter
import app.binding.ListLoadingBinding
import app.viewmodel.MainViewModel
import app.logging.AppLogger
import com.obvezo.salesdialer.R

class RemainingCampaignsFragment : Fragment() {
    /**
     * True while a page is pending; the scroll listener reads it through its isLoading override.
     */
    @JvmField var isLoading = false
    lateinit var fragmentRemainingCampaignsBinding : ListLoadingBinding
    // View model shared with the parent activity
    val viewModel : MainViewModel by activityViewModels()

    // Lists and their adapters
    @JvmField val campaigns = ArrayList<Any>()
    /**
     * Built over campaigns, whose index 0 holds a CampaignListTitle once the first result arrives.
     */
    lateinit var adapter: CampaignListAdapter

    /** The view binding under the name the row menu's listeners read it by. */
    lateinit var binding: ListLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentRemainingCampaignsBinding = ListLoadingBinding.inflate(inflater, container, false)
        // Both binding properties refer to the same inflated object.
        binding = fragmentRemainingCampaignsBinding
        return fragmentRemainingCampaignsBinding.root
    }
    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("RemainingCampaignsFragment")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        fragmentRemainingCampaignsBinding.recyclerView.setLayoutManager(layoutManager)
        fragmentRemainingCampaignsBinding.progressBar.visibility = (View.VISIBLE)
        // Pagination is held off until the observer delivers the first result.
        this.isLoading = true
        val preferences: SharedPreferences = requireContext().getSharedPreferences(
            "sd_saas_session_prefs",
            Context.MODE_PRIVATE
        )
        // The admin flag comes from the session preferences and is false when absent; a tapped
        // row's data is cast to String and added, not replaced, over fragmentOverlay so Back pops
        // it.
        adapter = CampaignListAdapter(preferences.getBoolean("pref_is_admin", false), campaigns) { data ->
            parentFragmentManager.beginTransaction().addToBackStack(DIALER_FRAGMENT_TAG)
                .add(R.id.fragmentOverlay, QuaroNiaFragment.newInstance(data as String, null))
                .commit()
        }
        fragmentRemainingCampaignsBinding.recyclerView.setAdapter(adapter)
        val listener: PaginationScrollListener = object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                loadMoreCampaigns()
            }

            override val isLoading: Boolean
                get() = this@RemainingCampaignsFragment.isLoading

            // Never reports a last page, so the listener keeps calling loadMoreItems whenever it
            // triggers.
            override val isLastPage: Boolean
                get() = false
        }
        fragmentRemainingCampaignsBinding.recyclerView.addOnScrollListener(listener)
        fragmentRemainingCampaignsBinding.refreshLayout.setOnRefreshListener {
            listener.reset()
            // Keeps only the leading title row so the refreshed page appends below it.
            val title = campaigns.firstOrNull() as CampaignListTitle?
            campaigns.clear()
            title?.let(campaigns::add)
            adapter.notifyDataSetChanged()
            isLoading = false
            viewModel.remainingCampaignsData.setValue(null)
            viewModel.loadMoreRemainingCampaigns()
        }
        viewModel.remainingCampaignsData.observe(getViewLifecycleOwner()) { data ->
            val errorMessage: String? = data.errorMessage
            if (!errorMessage.isNullOrEmpty()) {
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
            // Cleared on every delivery, errors included, so scrolling can request again.
            isLoading = false
            fragmentRemainingCampaignsBinding.refreshLayout.setRefreshing(false)
            fragmentRemainingCampaignsBinding.progressBar.visibility = View.GONE
            if (data.runningCampaigns != null) {
                // A first page (after a search, a date range or a refresh) replaces the campaign rows
                // below the title, and scrolling may ask for its next page whatever the list's length.
                if (viewModel.remainingPage == 1) {
                    listener.reset()
                    if (campaigns.size > 1) {
                        campaigns.subList(1, campaigns.size).clear()
                        adapter.notifyDataSetChanged()
                    }
                }
                val adapter: CampaignListAdapter = fragmentRemainingCampaignsBinding.recyclerView.getAdapter() as CampaignListAdapter
                val lastPosition: Int = adapter.getItemCount()
                // An empty adapter gets the title first, so campaign rows always start at index 1.
                if (lastPosition == 0) {
                    val separator =
                        CampaignListTitle(getString(R.string.title_remaining_campaigns))
                    adapter.campaigns.add(separator)
                    adapter.notifyDataSetChanged()
                }
                // Rows append in order, e.g. [title, a, b] plus page 2 [c, d] gives [title, a, b,
                // c, d]; an empty page leaves the list unchanged.
                val more: List<String?> = data.runningCampaigns!!
                if (!more.isEmpty()) {
                    adapter.campaigns.addAll(more)
                    if (lastPosition > 0) adapter.notifyDataSetChanged() else adapter.notifyItemRangeInserted(
                        lastPosition,
                        adapter.getItemCount() - 1
                    )
                }
            }
        }
    }

    /** requireContext() under the name the row menu uses. */
    fun queueContext(): Context = requireContext()

    /**
     * The flag is set before asking so another scroll event cannot request the same page again.
     */
    private fun loadMoreCampaigns() {
        this.isLoading = true
        viewModel.loadMoreRemainingCampaigns()
    }
}
