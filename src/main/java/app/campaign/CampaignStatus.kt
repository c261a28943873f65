package app.campaign

/**
 * State of a dialing session, posted to DialerViewModel.statusEvent and drawn by the dialer screen
 * and its tabs. The kinds that other classes post under their own names (a contact being looked
 * up, a failure message, the session-state reply of the contacts list) are open, so those names
 * are subclasses and every observer's type check still matches them.
 */
abstract class CampaignStatus

/** The session is set up and the user has not pressed start yet. */
object CampaignStatusLocked : CampaignStatus()

/** Dialing runs: the next contact is to be loaded. */
open class CampaignStatusActive : CampaignStatus() {
    companion object {
        @JvmField
        val INSTANCE = CampaignStatusActive()
    }
}

/** Start was pressed (the start button posts it under this name): dialing begins. */
object CampaignStatusIdle : CampaignStatusActive()

/** A contact is being looked up or called again; the notes are editable. */
open class CampaignStatusEditable : CampaignStatus() {
    companion object {
        @JvmField
        val INSTANCE = CampaignStatusEditable()
    }
}

/** More contacts are being fetched. */
open class CampaignStatusPaging : CampaignStatus() {
    companion object {
        @JvmField
        val INSTANCE = CampaignStatusPaging()
    }
}

/** Dialing waits for the user, e.g. after the next contact was skipped. */
open class CampaignStatusPaused : CampaignStatus() {
    companion object {
        @JvmField
        val INSTANCE = CampaignStatusPaused()
    }
}

/** Dialing was stopped by the user. */
object CampaignStatusStopped : CampaignStatus()

/** The campaign has ended. */
object CampaignStatusEnded : CampaignStatus()

/**
 * The session is closed. reason is the server state ("sscl", "nrc", "sc") or "aborted";
 * callStatus is the reply's heading, and shouldFinish says whether the campaign may be re-run.
 */
open class CampaignStatusClosed(
    val reason: String,
    val callStatus: String?,
    val message: String?,
    val shouldFinish: Boolean,
) : CampaignStatus()

/** A request failed; message is shown to the user. */
open class CampaignStatusFailed(val message: String) : CampaignStatus()
