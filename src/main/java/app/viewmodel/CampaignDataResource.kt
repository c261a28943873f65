package app.viewmodel

/** The state of a campaign-list load that MainViewModel posts to the campaign screens. */
sealed class CampaignDataResource

/** A page is being fetched. */
object CampaignDataLoading : CampaignDataResource()

/** A page came: data is its list of CampaignData. */
class CampaignDataSuccess(val data: Any?) : CampaignDataResource()

/** The load failed; error is the message to show. */
class CampaignDataError(val error: String?) : CampaignDataResource()
