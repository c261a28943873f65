package common

import app.campaign.CampaignStatusFailed
import app.campaign.CampaignStatusPaused

// The session states under the names the dialer's response handlers post them.

/** A dialer request failed with this message. */
class ErrorMessage(message: String) : CampaignStatusFailed(message)

/** The skipped contact was removed on the server; dialing waits for the user. */
object SessionEnded : CampaignStatusPaused()
