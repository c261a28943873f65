/*
 * Turns one LiveData value into view updates on one fragment; caseIndex fixes both the type the
 * value is cast to and the fragment class the owner is cast to. Cases 0 to 4 serve the notes form,
 * the contact detail list, paged campaign loading, a settings action button and an analytics
 * fetch. Any other index handles call details. A caseIndex paired with the wrong fragment or value
 * type fails with ClassCastException on the first cast. The branches read and write state held by
 * those fragments, such as items, campaigns, isLoading and mediaPlayer, and viewModel.page, which
 * is read but not written.
 */
package app.quaronia.ui

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.adapters.ClickHandler
import app.campaignanalytics.AnalyticsDetailsFragment
import api.ApiResponseUtils
import app.binding.CallDetailsBindingImpl
import entities.ButtonState
import app.calls.CallDetailsClickListener
import app.calls.CallDetailsFragment
import app.calls.MediaPreparedListener
import app.viewmodel.CampaignDataError
import app.viewmodel.CampaignDataLoading
import app.viewmodel.CampaignDataResource
import app.viewmodel.CampaignDataSuccess
import app.campaign.CampaignStatus
import app.campaign.CampaignStatusClosed
import app.campaign.CampaignStatusEditable
import app.campaign.CampaignStatusLocked
import app.dashboard.RemainingCampaignsFragment
import app.dashboard.SettingsFragment
import com.google.android.material.button.MaterialButton
import com.obvezo.salesdialer.R
import com.obvezo.salesdialer.models.CallDetailsModel
import com.obvezo.salesdialer.models.CampaignContactDetailsResponse
import com.obvezo.salesdialer.models.CampaignData

// Handles LiveData updates for several fragments; caseIndex selects which one owns the update.
class DialerObserver(val caseIndex: Int, val owner: Fragment) : (Any?) -> Unit {
    /**
     * Called with each observed value; nothing is returned, and all effects go to the owner's
     * views and fields.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Locked and closed produce the same state, and editable differs only in enabling
                // the field and its hint. Any other CampaignStatus subtype leaves the views
                // unchanged.
                val it = value as CampaignStatus
                val fragment = owner as ContactFormFragment
                if (it is CampaignStatusLocked) {
                    fragment.binding.notesLayout.isEnabled = false
                    fragment.binding.notesInput.text?.clear()
                    fragment.binding.notesInput.hint =
                        fragment.getString(R.string.campaign_status_subtext_locked)
                } else if (it is CampaignStatusEditable) {
                    fragment.binding.notesLayout.isEnabled = true
                    fragment.binding.notesInput.text?.clear()
                    fragment.binding.notesInput.hint =
                        fragment.getString(R.string.campaign_status_subtext_editable)
                } else if (it is CampaignStatusClosed) {
                    fragment.binding.notesLayout.isEnabled = false
                    fragment.binding.notesInput.text?.clear()
                    fragment.binding.notesInput.hint =
                        fragment.getString(R.string.campaign_status_subtext_locked)
                }
            }

            1 -> {
                // The nullable cast lets a null value through: the list is then emptied and
                // nothing is inserted.
                val response = value as CampaignContactDetailsResponse?
                val fragment = owner as CampaignListFragment
                val list = fragment.items

                // The size is taken before clearing, so the removal notice covers the old row
                // count; for example, 8 old rows give notifyItemRangeRemoved(0, 8).
                val size = list.size
                list.clear()
                fragment.dialerContactDetailsRecyclerAdapter.notifyItemRangeRemoved(0, size)

                if (response != null) {
                    // With a null detail, only custom fields are added.
                    response.detail?.let {
                        list.add(
                            Pair(
                                "Name", it.name?.let { name ->
                                    return@let if (name.isBlank()) it.firstName + " " + it.lastName
                                    else
                                        name
                                } ?: ""
                            )
                        )
                        // Missing values become "", so a non-null detail always adds exactly six
                        // rows.
                        list.add(Pair("Email", it.email ?: ""))
                        list.add(Pair("Mobile", it.mobile ?: ""))
                        list.add(Pair("DOB", it.birthday ?: ""))
                        list.add(Pair("Occupation", it.occupation ?: ""))
                        list.add(Pair("Location", it.address ?: ""))
                    }
                    // Null entries are dropped, entries with a null label are skipped, and a null
                    // value becomes "".
                    response.customFields?.filterNotNull()?.forEach {
                        it.label?.let { label ->
                            list.add(Pair(label, it.value ?: ""))
                        }
                    }
                    val newSize = list.size
                    // Rows are reported as one range from 0; for example, 6 detail rows plus 2
                    // labelled fields give notifyItemRangeInserted(0, 8).
                    fragment.dialerContactDetailsRecyclerAdapter.notifyItemRangeInserted(0, newSize)
                }
            }

            2 -> {
                val it = value as CampaignDataResource
                val fragment = owner as RemainingCampaignsFragment
                (fragment.fragmentRemainingCampaignsBinding.noDataLayout.root as ConstraintLayout).visibility =
                    View.GONE
                if (it is CampaignDataLoading) {
                    fragment.isLoading = true
                    // Page 0 while loading gets the full progress bar, and INVISIBLE keeps the
                    // list's space. Later pages show only the linear bar under the existing rows.
                    if (fragment.viewModel.page == 0) {
                        fragment.fragmentRemainingCampaignsBinding.progressBar.visibility = View.VISIBLE
                        fragment.fragmentRemainingCampaignsBinding.recyclerView.visibility = View.INVISIBLE
                    } else {
                        fragment.fragmentRemainingCampaignsBinding.linearProgress.visibility = View.VISIBLE
                    }
                } else if (it is CampaignDataSuccess) {
                    fragment.isLoading = false
                    fragment.fragmentRemainingCampaignsBinding.progressBar.visibility = View.GONE
                    fragment.fragmentRemainingCampaignsBinding.linearProgress.visibility = View.GONE
                    fragment.fragmentRemainingCampaignsBinding.recyclerView.visibility = View.VISIBLE
                    // The campaigns list is only touched while the fragment has a context.
                    fragment.context?.let { _ ->
                        val data = it.data as List<CampaignData>
                        if (data.isNotEmpty()) {
                            // The list is cleared only when viewModel.page is 1 here, the same
                            // value the empty check below uses; with page 3, rows are appended.
                            val page: Int = fragment.viewModel.page - 1
                            val list = fragment.campaigns
                            if (page == 0) list.clear()
                            list.addAll(data)

                            // adapter must be set by now, or !! throws; the whole list is redrawn.
                            fragment.adapter!!.notifyDataSetChanged()
                        }
                    }
                    // An empty first page hides the list and shows the no-data layout; an empty
                    // later page keeps the rows from earlier pages.
                    if ((it.data as List<CampaignData>).isEmpty() && fragment.viewModel.page == 1) {
                        fragment.fragmentRemainingCampaignsBinding.recyclerView.visibility = View.GONE
                        fragment.fragmentRemainingCampaignsBinding.linearProgress.visibility = View.GONE
                        (fragment.fragmentRemainingCampaignsBinding.noDataLayout.root as ConstraintLayout).visibility =
                            View.VISIBLE
                    }
                } else if (it is CampaignDataError) {
                    // On error the list is shown again, so rows from earlier pages stay visible
                    // beneath the error.
                    fragment.isLoading = false
                    ApiResponseUtils.showError(fragment, it.error)
                    fragment.fragmentRemainingCampaignsBinding.progressBar.visibility = View.GONE
                    fragment.fragmentRemainingCampaignsBinding.linearProgress.visibility = View.GONE
                    fragment.fragmentRemainingCampaignsBinding.recyclerView.visibility = View.VISIBLE
                } else {
                    // Any other resource type hides only the full progress bar; the linear bar and
                    // the list keep their current visibility.
                    fragment.isLoading = false
                    ApiResponseUtils.showMessage(R.string.unknown_error, fragment)
                    fragment.fragmentRemainingCampaignsBinding.progressBar.visibility = View.GONE
                }
            }

            3 -> {
                val it = value as ButtonState
                val fragment = owner as SettingsFragment
                // The action button must be a MaterialButton.
                val button = fragment.binding.actionButton as MaterialButton
                button.visibility = if (it.visible) View.VISIBLE else View.GONE
                // The label is set even when the button is hidden.
                button.text = it.label
                // A hidden button keeps whatever click listener it had before.
                if (it.visible) {
                    button.setOnClickListener(ClickHandler(fragment, 7, it))
                }
            }

            4 -> {
                // value is a pair of two date Strings, passed in order to fetchDetails; both are
                // null once the range is cleared.
                // Nothing is fetched while campaignToken is null.
                val it = value as Pair<*, *>
                (owner as AnalyticsDetailsFragment).campaignToken?.let { token ->
                    owner.fetchDetails(token, it.first as String?, it.second as String?)
                }
            }

            else -> {
                // Every caseIndex other than 0 to 4 lands here.
                val fragment = owner as CallDetailsFragment
                val callDetails = value as CallDetailsModel
                // Listeners are set again on each update; the avatar's ClickHandler captures the
                // current callDetails.
                fragment.binding.iconImage.setOnClickListener(CallDetailsClickListener(fragment, 6))
                fragment.binding.hangupButton.setOnClickListener(CallDetailsClickListener(fragment, 7))
                fragment.binding.cancelButton.setOnClickListener(CallDetailsClickListener(fragment, 8))
                fragment.binding.avatarImage.setOnClickListener(ClickHandler(fragment, 9, callDetails))
                fragment.binding.redialButton.setOnClickListener(CallDetailsClickListener(fragment, 0))
                fragment.binding.saveButton.setOnClickListener(CallDetailsClickListener(fragment, 1))
                fragment.binding.statusIcon.setOnClickListener(CallDetailsClickListener(fragment, 2))
                fragment.binding.transferButton.setOnClickListener(CallDetailsClickListener(fragment, 3))
                fragment.binding.deleteButton.setOnClickListener(CallDetailsClickListener(fragment, 4))
                // The model is stored, then bit 1 is OR-ed into dirtyFlags under a lock on the
                // binding so that bits already set are kept. notifyChange and requestRebind then
                // schedule the views to rebind with the new model.
                val bindingImpl = fragment.binding as CallDetailsBindingImpl
                bindingImpl.callDetails = callDetails
                synchronized(bindingImpl) {
                    bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
                }
                bindingImpl.notifyChange()
                bindingImpl.requestRebind()
                // Once data arrives, the content replaces the shimmer placeholder.
                fragment.binding.scrollContainer.visibility = View.VISIBLE
                fragment.binding.shimmerLayout.hideShimmer()
                fragment.binding.shimmerLayout.visibility = View.GONE
                val recordingUrl = callDetails.recordingUrl
                // A null or blank URL hides all recording views and creates no player.
                if (recordingUrl == null || recordingUrl.isBlank()) {
                    fragment.binding.recordingTitle.visibility = View.GONE
                    fragment.binding.divider.visibility = View.GONE
                    fragment.binding.photoView.visibility = View.GONE
                    fragment.binding.volumeSeekBar.visibility = View.GONE
                    fragment.binding.scoreIndicator.visibility = View.GONE
                } else {
                    // INVISIBLE keeps space for the player controls while the recording is
                    // prepared.
                    fragment.binding.photoView.visibility = View.INVISIBLE
                    fragment.binding.volumeSeekBar.visibility = View.INVISIBLE
                    // A new player is made for each update and stored in fragment.mediaPlayer,
                    // replacing the earlier reference.
                    val player = MediaPlayer()
                    player.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                    player.setDataSource(recordingUrl)
                    // prepareAsync returns at once; MediaPreparedListener is called when
                    // preparation finishes.
                    player.prepareAsync()
                    player.setOnPreparedListener(MediaPreparedListener(fragment))
                    fragment.mediaPlayer = player
                }
            }
        }
    }
}
