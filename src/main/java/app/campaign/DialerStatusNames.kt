package app.campaign

// The session states under the names DialerViewModel, ContactsListCallback and DialerActivity post them.

/** The next contact is being looked up. */
object ContactLoading : CampaignStatusEditable()

/** The next page of contacts is being fetched. */
object ContactsLoading : CampaignStatusPaging()

/** The session is being set up when the dialer opens. */
object LoadingState : CampaignStatusPaging()

/** The contacts list could not be read. */
class DialerError(message: String) : CampaignStatusFailed(message)

/** The contacts list reply closed the session: state, heading, message and whether a re-run is offered. */
class SessionStateMessage(state: String, head: String?, message: String?, rerun: Boolean) :
    CampaignStatusClosed(state, head, message, rerun)
