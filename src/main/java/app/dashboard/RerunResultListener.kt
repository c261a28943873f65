package app.dashboard

/**
 * The re-run dialog's result as the completed list's row menu hands it on: the new campaign
 * token, which CampaignCallback (same mode) logs and opens the dialer with.
 */
class RerunResultListener(fragment: CompletedCampaignsFragment, mode: Int) :
    (Any) -> Unit by CampaignCallback(fragment, mode)
