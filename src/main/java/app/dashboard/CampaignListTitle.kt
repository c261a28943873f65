package app.dashboard

/**
 * The heading row at the top of the remaining-campaigns list; CampaignListAdapter draws it as a
 * title above the campaign rows.
 */
class CampaignListTitle(val title: String)
