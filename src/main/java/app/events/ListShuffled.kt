package app.events

import app.campaign.CampaignStatus

/** The upcoming contacts were shuffled; the "Up Next" list redraws. */
object ListShuffled : CampaignStatus()
