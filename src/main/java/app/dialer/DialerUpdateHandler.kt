/*
 * Applies values from the dialer's data sources to a DialerActivity's screen. The constructor's
 * kind fixes which branch of invoke an instance runs: 0 for campaign status, 1 for the next
 * contact, 2 for the session header, 3 for the CRM card, 4 for the recording switch, 5 for a call
 * transfer, and any other kind to relaunch the dialer. Being a (Any?) -> Unit, an instance can be
 * passed wherever such a callback is taken. invoke casts its value to the type its kind expects,
 * so a value of another type throws ClassCastException. The named helper methods forward to invoke
 * without checking kind.
 */
package app.dialer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.app.NotificationCompat

import app.campaign.CampaignStatus
import app.campaign.CampaignStatusActive
import app.campaign.CampaignStatusClosed
import app.campaign.CampaignStatusEnded
import app.campaign.CampaignStatusFailed
import app.campaign.CampaignStatusLocked
import app.campaign.CampaignStatusPaging
import app.campaign.CampaignStatusPaused
import app.campaign.CampaignStatusStopped
import app.notifications.DialerNotificationChannel

import com.bumptech.glide.Glide
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obvezo.salesdialer.App
import com.obvezo.salesdialer.R
import app.adapters.DialerPagerAdapter
import com.obvezo.salesdialer.models.CampaignContact
import com.obvezo.salesdialer.models.ContactCRMDetails
import com.obvezo.salesdialer.models.DialerNavHeaderDetails
import com.obvezo.salesdialer.ui.dialer.DialerActivity
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice

import java.util.HashMap

/**
 * Holds no state beyond the activity and kind, so each instance serves one kind only.
 */
class DialerUpdateHandler(
    private val activity: DialerActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    /** The recording state the server reports (kind 4). */
    fun setRecordingStatus(recording: Boolean) = invoke(recording)

    /** A team member was picked in the transfer list (kind 5). */
    fun onNumberSelected(number: String) = invoke(number)

    /** A typed number was picked in the transfer list (kind 5). */
    fun onResult(number: String) = invoke(number)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Each status subtype drives one set of view changes. Status types not listed here
                // fall through and change nothing.
                val status = value as CampaignStatus
                when (status) {
                    is CampaignStatusPaging ->
                        activity.showStatus(R.string.dialer_status_paging, true)
                    is CampaignStatusLocked -> {
                        // A Locked status shows the incoming-call tag and the header switches. The
                        // recording switch is checked when dialingDetails.recording is "1", and
                        // the auto-dial switch when autoDial is "1". dialingDetails must be
                        // non-null here, or the !! throws.
                        activity.updateProgress(100)
                        activity.contentDialerScreenBinding.statusText.visibility = View.INVISIBLE
                        activity.contentDialerScreenBinding.userImage.visibility = View.VISIBLE
                        activity.contentDialerScreenBinding.dialerTimeText.text = activity.getString(R.string.tag_call_incoming)
                        activity.contentDialerScreenBinding.dialerTimeText.visibility = View.VISIBLE
                        (activity.dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).isChecked = activity.viewModel.dialingDetails!!.recording == "1"
                        (activity.dialerScreenHeaderBinding.normalIcon as SwitchMaterial).isChecked = activity.viewModel.dialingDetails!!.autoDial == "1"
                        (activity.dialerScreenHeaderBinding.normalIcon as SwitchMaterial).isEnabled = true
                        (activity.dialerScreenHeaderBinding.normalIcon as SwitchMaterial).visibility = View.VISIBLE
                        (activity.dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).visibility = View.VISIBLE
                        activity.bottomSheetBinding.sheetLayout.visibility = View.VISIBLE
                        // Without a script the "Scripts" tab is dropped from the bottom sheet
                        if (activity.viewModel.dialingDetails?.let { it.script.isNullOrEmpty() } == true) {
                            // Removing the key also drops that title from the keys
                            // BottomSheetTabListener reads, so later tabs shift down one position.
                            val adapter = activity.bottomSheetBinding.tabPager.adapter as DialerPagerAdapter
                            adapter.tabs.remove("Scripts")
                            adapter.notifyItemRemoved(1)
                            activity.resetCallState()
                        }
                    }
                    is CampaignStatusFailed ->
                        activity.showError(status.message)
                    is CampaignStatusActive -> {
                        // The notification is posted only when the activity reports it may post
                        // notifications. Otherwise this status only changes the views below.
                        if (activity.canPostNotifications()) {
                            // Notification channels exist only from Android O onward, so the
                            // channel is created only on those versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                DialerNotificationChannel.prepare()
                                val channel = DialerNotificationChannel.create()
                                activity.notificationManager.createNotificationChannel(channel)
                            }
                            // Tapping the notification opens DialerActivity. FLAG_IMMUTABLE keeps
                            // the intent from being altered by whoever fires it.
                            val pi = PendingIntent.getActivity(
                                activity, 0,
                                Intent(activity, DialerActivity::class.java),
                                PendingIntent.FLAG_IMMUTABLE
                            )
                            val notification = NotificationCompat.Builder(activity, "dialer").apply {
                                setSmallIcon(R.drawable.ic_close)
                                setContentTitle(activity.viewModel.dialingDetails?.name)
                                setContentText(activity.getString(R.string.dialer_connecting))
                                setPriority(NotificationCompat.PRIORITY_MAX)
                                setCategory(NotificationCompat.CATEGORY_CALL)
                                setOngoing(true)
                                setSilent(true)
                                setContentIntent(pi)
                                val style = NotificationCompat.BigTextStyle()
                                style.bigText(activity.getString(R.string.dialer_connecting))
                                setStyle(style)
                            }
                            // The builder is kept on the activity so that the same notification
                            // can be rebuilt later.
                            activity.notificationBuilder = notification
                            // The Closed branch cancels this same id, which removes this ongoing
                            // notification.
                            activity.notificationManager.notify(433425, notification.build())
                        }
                        activity.contentDialerScreenBinding.userImage.visibility = View.INVISIBLE
                        activity.contentDialerScreenBinding.dialerTimeText.text = ""
                        activity.contentDialerScreenBinding.dialerTimeText.visibility = View.INVISIBLE
                        // The contact label is cleared before the next contact is requested, so no
                        // stale name shows while it loads.
                        activity.viewModel.loadNextContact()
                    }
                    is CampaignStatusPaused -> {
                        // Paused swaps the time label for the paused message and fills the
                        // progress.
                        activity.updateProgress(100)
                        activity.contentDialerScreenBinding.dialerTimeText.visibility = View.INVISIBLE
                        activity.contentDialerScreenBinding.statusText.visibility = View.VISIBLE
                        activity.contentDialerScreenBinding.statusText.setText(R.string.calling_paused)
                    }
                    is CampaignStatusClosed -> {
                        // The cancel is guarded by the same permission check as the post, and
                        // targets the id posted in the Active branch.
                        if (activity.canPostNotifications()) {
                            activity.notificationManager.cancel(433425)
                        }
                        // Call state is reset before the screen is torn down. Every dialer
                        // control, the contact card and the bottom sheet are hidden.
                        activity.resetCallState()
                        activity.updateProgress(100)
                        activity.contentDialerScreenBinding.dialerTimeText.visibility = View.INVISIBLE
                        activity.contentDialerScreenBinding.statusText.visibility = View.INVISIBLE
                        activity.contentDialerScreenBinding.footerStartButton.visibility = View.INVISIBLE
                        activity.contentDialerScreenBinding.footerEndButton.visibility = View.GONE
                        activity.contentDialerScreenBinding.contactCard.visibility = View.GONE
                        (activity.dialerScreenHeaderBinding.tintPaint as View).isEnabled = false
                        (activity.dialerScreenHeaderBinding.tintPaint as View).visibility = View.GONE
                        (activity.dialerScreenHeaderBinding.normalIcon as SwitchMaterial).visibility = View.GONE
                        (activity.dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).visibility = View.GONE
                        activity.bottomSheetBinding.sheetLayout.visibility = View.GONE
                        // The reason picks the handleCallEnd arguments. "sscl" ends as suspended
                        // with no message. "nrc" and "sc" pass status.message only when callStatus
                        // equals the call_dropped text. "aborted" passes the call_aborted text and
                        // a null call status. For example, reason "sc" with a non-dropped
                        // callStatus passes a null message. Any other reason calls nothing, so the
                        // screen is left hidden.
                        when (status.reason) {
                            "sscl" ->
                                activity.handleCallEnd(status.shouldFinish, isSuspended = true, message = null,
                                    status.callStatus)
                            "nrc" ->
                                activity.handleCallEnd(
                                    status.shouldFinish, isSuspended = false,
                                    message = if (status.callStatus == activity.getString(R.string.call_dropped)) status
                                        .message else null,
                                    status.callStatus,
                                )
                            "sc" ->
                                activity.handleCallEnd(
                                    status.shouldFinish, isSuspended = false,
                                    message = if (status.callStatus == activity.getString(R.string.call_dropped)) status
                                        .message else null,
                                    status.callStatus,
                                )
                            "aborted" ->
                                activity.handleCallEnd(status.shouldFinish, isSuspended = false,
                                    activity.getString(R.string.call_aborted), null)
                        }
                    }
                    is CampaignStatusEnded ->
                        activity.showStatus(R.string.dialer_status_ended, true)
                    is CampaignStatusStopped ->
                        activity.handleCampaignStopped()
                }
            }
            1 -> {
                // A null contact is allowed and only hides the label; a non-null one starts an
                // outgoing call.
                val contactDetails = value as CampaignContact?
                if (contactDetails != null) {
                    // With an empty name the label is the number alone. With name "A" and number
                    // "100", it is "A\n100", two lines.
                    val labelText = if (TextUtils.isEmpty(contactDetails.contactName)) {
                        contactDetails.phoneNumber
                    } else {
                        "${contactDetails.contactName}\n${contactDetails.phoneNumber}"
                    }
                    activity.contentDialerScreenBinding.dialerTimeText.text = labelText
                    activity.contentDialerScreenBinding.dialerTimeText.visibility = View.VISIBLE

                    // accessToken must be set before a contact arrives, or this throws.
                    val builder = ConnectOptions.Builder(activity.viewModel.accessToken!!)
                    // These parameters are sent with the connect request. Values may be null
                    // because the map is declared with nullable values.
                    val params = HashMap<String, String?>().apply {
                        put("To", contactDetails.lookupContactNumber)
                        // Without a local dialing number, a random campaign number is used
                        put("From",
                            if (TextUtils.isEmpty(contactDetails.localDialingNumber)) {
                                // Math.random() is in [0, 1), so the floor gives an index from 0
                                // to size-1. With 3 numbers and 0.7, 0.7 × 3 = 2.1, which floors
                                // to index 2. An empty callingNumbers list throws
                                // IndexOutOfBoundsException, and a null one throws at the !!.
                                activity.viewModel.dialingDetails!!.callingNumbers!![
                                    Math.floor(
                                        Math.random() * activity.viewModel.dialingDetails!!.callingNumbers!!.size
                                    ).toInt()
                                ]
                            } else {
                                contactDetails.localDialingNumber
                            })
                        put("Token", contactDetails.token)
                        put("Session", activity.viewModel.pdSession)
                        put("Campaign", activity.viewModel.token)
                        // The user token is read from private preferences and falls back to an
                        // empty string when it is missing.
                        put("User", activity.getSharedPreferences(
                            "sd_saas_session_prefs", Context.MODE_PRIVATE)
                            .getString("pref_user_token", "") ?: "")
                        // Record sends the same recording value that sets the recording switch in
                        // the Locked branch.
                        put("Record", activity.viewModel.dialingDetails!!.recording)
                        put("PhoneNumber", contactDetails.lookupContactNumber)
                        put("timezone_calling",
                            activity.viewModel.dialingDetails!!.timezoneCalling)
                        put("local_presence",
                            activity.viewModel.dialingDetails!!.localPresence)
                        put("country_code", activity.viewModel.countryCode)
                        put("number_countryCode", contactDetails.countryCode)
                        put("dialfrom_set", activity.viewModel.dialingDetails!!.dialFrom)
                        put("source", "Android")
                    }

                    val options = builder
                        .params(params)
                        .build()
                    // The returned call is stored on the activity, where callListener receives its
                    // events.
                    activity.activeCall = Voice.connect(activity, options, activity.callListener)
                    activity.setConnecting(false)
                } else {
                    // With no contact, no call is placed and the label is hidden.
                    activity.contentDialerScreenBinding.dialerTimeText.visibility = View.INVISIBLE
                }
            }
            2 -> {
                // The header fields are filled from the session info. Contacts done is shown as a
                // fraction, so 3 done of 10 reads "3 of 10".
                val sessionInfo = value as DialerNavHeaderDetails
                (activity.dialerScreenHeaderBinding.disabledIcon as TextView).text = sessionInfo.campaignName
                (activity.dialerScreenHeaderBinding.pressedIcon as TextView).text =
                    sessionInfo.duration
                val contactsDoneText = "${sessionInfo.contactsDone} of ${sessionInfo.totalContacts}"
                (activity.dialerScreenHeaderBinding.selectedIcon as TextView).text = contactsDoneText
                (activity.dialerScreenHeaderBinding.hoverIcon as TextView).text =
                    sessionInfo.answeredCalls
                (activity.dialerScreenHeaderBinding.selectedDisabledIcon as TextView).text = sessionInfo.skippedContacts
            }
            3 -> {
                // Null CRM details hide the card. Otherwise it shows the name and image and links
                // to the profile.
                val crmDetails = value as ContactCRMDetails?
                if (crmDetails != null) {
                    activity.contentDialerScreenBinding.crmCard.cardView.visibility =
                        View.VISIBLE
                    activity.contentDialerScreenBinding.crmCard.nameText.text =
                        crmDetails.name
                    // Glide loads the image asynchronously into the profile view.
                    Glide.with(activity).load(crmDetails.imageUrl)
                        .into(activity.contentDialerScreenBinding.crmCard.profileImage)
                    // The intent is built once per update, so each click opens the profileUrl from
                    // the latest details. Any app that handles ACTION_VIEW for that URI may open
                    // it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(crmDetails.profileUrl))
                    activity.contentDialerScreenBinding.crmCard.cardView
                        .setOnClickListener { activity.startActivity(intent) }
                } else {
                    activity.contentDialerScreenBinding.crmCard.cardView.visibility = View.GONE
                }
            }
            4 -> {
                // The server's recording state sets the switch and also re-enables it, which the
                // Locked branch does not do.
                val enabled = value as Boolean
                (activity.dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).isChecked = enabled
                (activity.dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).isEnabled = true
            }
            5 -> {
                // A transfer is requested only while callSid is non-null. Without a call SID, the
                // value is ignored and nothing is logged.
                val phoneNumber = value as String
                activity.callSid?.let { sid ->
                    App.logEvent("call_transfer", null)
                    // The recording flag is sent as 1 when the recording switch is checked, and 0
                    // otherwise.
                    activity.viewModel.requestTransferInsights(
                        sid,
                        if ((activity.dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).isChecked) 1 else 0,
                        phoneNumber,
                    )
                    // A refused transfer is reported by the reply's handler.
                    activity.showStatus(R.string.transferring_call, false)
                }
            }
            else -> {
                // Any other kind treats the value as a campaign token and restarts the dialer with
                // it.
                val token = value as String
                // NO_ANIMATION keeps the switch from showing a transition. The campaign name extra
                // is fixed to "----".
                val launchIntent = Intent(activity, DialerActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    putExtra("KEY_CAMPAIGN_TOKEN", token)
                    putExtra("KEY_CAMPAIGN_NAME", "----")
                }
                // finish() only schedules this activity's end, so it can still log the event and
                // start the new activity on the next lines.
                activity.finish()
                App.logEvent("dialer_campaign", AnalyticsParamsSetter(2))
                activity.startActivity(launchIntent)
            }
        }
    }
}
