package app.dashboard

import app.viewmodel.CampaignDataError
import app.viewmodel.CampaignDataResource
import app.viewmodel.CampaignDataSuccess

// The remaining-campaigns list reads a campaign-list load under these two names. A null value
// (posted when the list is refreshed) has neither.

/** The message of a failed load, else null. */
val CampaignDataResource?.errorMessage: String?
    get() = (this as? CampaignDataError)?.error

/**
 * The rows a successful load brought, else null. They are CampaignData: the list only appends them
 * to its items, which CampaignListAdapter binds as campaign rows.
 */
@Suppress("UNCHECKED_CAST")
val CampaignDataResource?.runningCampaigns: List<String?>?
    get() = (this as? CampaignDataSuccess)?.data as List<String?>?
