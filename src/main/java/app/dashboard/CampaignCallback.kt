/*
 * Applies campaign events to a CompletedCampaignsFragment. An instance with mode 0 takes each
 * CampaignDataResource and writes directly into the fragment's binding, isLoading flag, campaigns
 * list and adapter, so all of them must exist before the first call. CompletedCampaignsFragment
 * sets them in onCreateView and onViewCreated before it registers this callback. The view model's
 * completedPage decides whether a result replaces the shown rows or extends them.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.obvezo.salesdialer.R
import com.obvezo.salesdialer.models.CampaignData
import com.obvezo.salesdialer.ui.dialer.DialerActivity
import app.logging.AppLogger
import app.viewmodel.CampaignDataError
import app.viewmodel.CampaignDataLoading
import app.viewmodel.CampaignDataResource
import app.viewmodel.CampaignDataSuccess
import app.dialer.AnalyticsParamsSetter
import api.ApiResponseUtils

// Mode 0 renders campaign list updates; any other mode opens the dialer for a campaign token
class CampaignCallback(private val fragment: CompletedCampaignsFragment, private val mode: Int): (Any) -> Unit {

    /**
     * Which branch runs depends only on mode, which is fixed at construction.
     */
    override fun invoke(data: Any){
        when(mode){
            0 -> {
                // The cast throws ClassCastException if data is not a CampaignDataResource;
                // nothing checks that the mode matches the kind of data passed in.
                val campaignDataResource = data as CampaignDataResource
                // The empty-state panel is hidden on every update, and only a successful empty
                // first page turns it back on below.
                fragment.fragmentCompletedCampaignsBinding.includedBinding.root.visibility = View.GONE
                when (campaignDataResource) {
                    is CampaignDataLoading -> {
                        fragment.isLoading = true
                        // Page 0 gets the full-screen spinner with the list made invisible, which
                        // keeps its layout space; later pages show only the thin linear indicator
                        // above the rows already listed.
                        if (fragment.viewModel.completedPage == 0) {
                            fragment.fragmentCompletedCampaignsBinding.progressBar.visibility = View.VISIBLE
                            fragment.fragmentCompletedCampaignsBinding.recyclerView.visibility = View.INVISIBLE
                        } else {
                            fragment.fragmentCompletedCampaignsBinding.linearProgress.visibility = View.VISIBLE
                        }
                    }

                    is CampaignDataSuccess -> {
                        fragment.isLoading = false
                        fragment.fragmentCompletedCampaignsBinding.progressBar.visibility = View.GONE
                        fragment.fragmentCompletedCampaignsBinding.linearProgress.visibility = View.GONE
                        fragment.fragmentCompletedCampaignsBinding.recyclerView.visibility = View.VISIBLE
                        // This cast is unchecked, so a wrong element type only fails when an
                        // element is read as CampaignData.
                        val result = campaignDataResource.data as List<CampaignData>
                        val actionBar = fragment.activity
                        // Rows are merged only while the fragment is attached to an activity; the
                        // visibility changes above and below run either way.
                        actionBar?.let {
                            if (!result.isEmpty()) {
                                // With completedPage 1, beginIndex is 0, so the list is cleared
                                // before the new rows go in; with completedPage 3, beginIndex is 2
                                // and the rows are appended after those already held.
                                val beginIndex = fragment.viewModel.completedPage - 1
                                val destination = fragment.campaigns
                                if (beginIndex == 0)
                                    destination.clear()
                                destination.addAll(result)
                                // The adapter is assigned in onViewCreated before this callback is
                                // registered. notifyDataSetChanged redraws every row because the
                                // merge position is not tracked.
                                fragment.adapter!!.notifyDataSetChanged()
                            }
                        }
                        // An empty first page hides the list; an empty later page keeps the
                        // rows already listed.
                        if (result.isEmpty() && fragment.viewModel.completedPage == 1) {
                            fragment.fragmentCompletedCampaignsBinding.recyclerView.visibility = View.GONE
                            fragment.fragmentCompletedCampaignsBinding.linearProgress.visibility = View.GONE
                            fragment.fragmentCompletedCampaignsBinding.includedBinding.root.visibility = View.VISIBLE
                        }
                    }

                    is CampaignDataError -> {
                        fragment.isLoading = false
                        // Existing rows stay as they were and the list is made visible again, so a
                        // failed later page keeps earlier results on screen.
                        ApiResponseUtils.showError(fragment, campaignDataResource.error)
                        fragment.fragmentCompletedCampaignsBinding.progressBar.visibility = View.GONE
                        fragment.fragmentCompletedCampaignsBinding.linearProgress.visibility = View.GONE
                        fragment.fragmentCompletedCampaignsBinding.recyclerView.visibility = View.VISIBLE
                    }

                    else -> {
                        fragment.isLoading = false
                        // Any resource that is not Loading, Success or Error falls here and gets
                        // the generic message.
                        ApiResponseUtils.showMessage(R.string.opps, fragment)
                        fragment.fragmentCompletedCampaignsBinding.progressBar.visibility = View.GONE
                    }
                }
                return
            }
            else -> {
                // The cast throws ClassCastException if data is not a String.
                val token = data as String
                AppLogger.logEvent("campaign", AnalyticsParamsSetter(4))

                val context = fragment.context
                // fragment.context is null once the fragment is detached; in that case the event
                // is still logged but no activity starts.
                context?.let {
                    val intent = Intent(context, DialerActivity::class.java)
                    intent.putExtra("KEY_CAMPAIGN_TOKEN", token)

                    intent.putExtra("KEY_CAMPAIGN_NAME", "----")
                    context.startActivity(intent)
                }
                return
            }
        }
    }
}
