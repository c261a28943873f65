/*
 * Runs one campaign's dialing screen. onCreate builds the view bindings by hand from the inflated
 * layout, enqueues the campaign requests for the token passed in the intent, starts audio device
 * detection, and wires listener and observer objects that call back into this activity. Between
 * calls the screen moves through a few states: idle (resetDialer), dialing status, a countdown to
 * the next call when the auto-dial switch is on, and the end-of-call state (onCallEnded), with
 * call controls enabled in steps. After a call its disposition is asked for; if that dialog cannot
 * be shown, the request is kept in pendingDisposition, the activity's intent and a notification,
 * and onResume tries again. The aliases at the end expose the same members and fields under the
 * names the listeners and handlers use.
 */
package com.obvezo.salesdialer.ui.dialer

import com.obvezo.salesdialer.R

import app.dialer.TabSelectedListener
import app.notifications.NotificationChannelFactory
import api.showSnackbar
import app.logging.AppLogger
import app.binding.DialerBottomSheetBinding
import app.dialer.ActionPanelClickListener
import app.binding.CallControlsBinding
import app.binding.ContactCardBinding
import app.campaign.CampaignStatusActive
import app.dialer.dialingInterval
import app.dialer.dispositionEnabled
import app.adapters.DialerPagerAdapter
import app.binding.ThemeAttributes
import app.dialer.AnalyticsParamsSetter
import app.dialer.BottomSheetCallback
import app.dialer.BottomSheetTabListener
import app.dialer.CallStateListener
import app.dialer.CrashCallDisconnectHandler
import app.dialer.DialerBackPressedCallback
import app.dialer.DialerButtonClickListener
import app.dialer.DialerCheckedChangeListener
import app.dialer.DialerCountDownTimer
import app.dialer.DialerDialogClickListener
import app.dialer.DialerUpdateHandler
import app.dialer.DialerCallbacks
import app.dialer.DismissDialogListener
import app.quaronia.ui.ObserverAdapter
import app.quaronia.ui.CallDispositionDialogFragment
import app.dialogs.SearchableListDialog
import app.net.parse.ResponseAdapter
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.FragmentManager
import app.call.CallSetupController
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import connection.ConnectionStatusBinding
import network.VolleySingleton
import app.campaign.LoadingState
import app.binding.ActivityDialerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvezo.salesdialer.models.CampaignContact
import com.obvezo.salesdialer.models.CampaignDialingDetails
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import app.viewmodel.SessionRequest
import app.viewmodel.DialerResponseHandler
import app.viewmodel.DialerViewModel

class DialerActivity : AppCompatActivity() {

    /**
     * Scoped to this activity through the viewModels delegate, so it survives configuration
     * changes while the views below are rebuilt.
     */
    val viewModel: DialerViewModel by viewModels()
    /**
     * These lateinit bindings are all assigned in onCreate, and the content, header and sheet
     * bindings only after activityDialerBinding is built. Any method that reads them before
     * onCreate finishes throws UninitializedPropertyAccessException.
     */
    lateinit var activityDialerBinding: ActivityDialerBinding
    lateinit var dialerScreenHeaderBinding: ThemeAttributes
    lateinit var contentDialerScreenBinding: CallControlsBinding
    lateinit var bottomSheetBinding: DialerBottomSheetBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var rootLayout: MotionLayout
    /**
     * Nothing is posted by updateCallNotification while this is null; each `?.` on it skips
     * silently.
     */
    var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Backing field for the countDownTimer alias. It is cancelled on pause, at the end of a call
     * without auto-dial, and in onStop.
     */
    @JvmField var countdownTimer: DialerCountDownTimer? = null
    /**
     * Backing field for the pausedDialog alias, which showPausedDialog fills.
     */
    @JvmField var activeDialog: AlertDialog? = null
    /**
     * Backing field for ivrDialog; sendIVR appends each digit to that dialog's keypad text when it
     * is open.
     */
    @JvmField var keypadDialog: AlertDialog? = null
    @JvmField var pauseReasonDialog: SearchableListDialog? = null
    lateinit var audioSwitch: AudioSwitch
    /**
     * Volume stream in use before onCreate switched it to STREAM_VOICE_CALL; onDestroy puts it
     * back.
     */
    var savedVolumeStream: Int = 0
    /**
     * Set while a call is up. onDestroy and endActiveCall disconnect through it, sendIVR sends
     * DTMF through it, and isCallActive tests it for null.
     */
    @JvmField
    var activeCall: Call? = null
    /**
     * Call SID handed to the disposition dialog, and carried in the intent extras when the dialog
     * has to wait.
     */
    @JvmField
    var callSid: String? = null
    var lastTimestamp: Long = 0L
    /**
     * True only between a failed attempt to show the disposition dialog and the next successful
     * one. While it is true, onResume acts on a disposition intent and the stored end time is kept
     * instead of being replaced by the current time.
     */
    var pendingDisposition: Boolean = false

    companion object {
        private const val LOG_TAG: String = "DialerActivity"
        /**
         * Matched in onRequestPermissionsResult, so results for other request codes are ignored
         * there.
         */
        private const val REQUEST_PERMISSION_CODE = 1099
        /**
         * This action and the two keys below are shared by the reminder notification's
         * PendingIntent, by the activity's own intent and by onResume. Changing one in only one
         * place breaks the retry.
         */
        private const val DISPOSITION_ACTION = "pending_call_disposition"
        private const val CALL_SID_KEY = "call_sid"
        private const val END_TIME_KEY = "call_end_time"
    }

    /**
     * Resolved on first use rather than at construction, because the system service is only
     * available once the activity has a base context.
     */
    val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, as registerForActivityResult requires.
     */
    val bluetoothPermission: ActivityResultLauncher<String> = registerForActivityResult(
        RequestPermission(),
        BottomSheetTabListener(this)
    )

    /**
     * Created with the activity and registered with the back dispatcher in onCreate.
     * callSetupController below refers to this same object.
     */
    val backPressedCallback = DialerBackPressedCallback(this)
    val callStateListener = CallStateListener(this)

    /**
     * Looks up a child view of a generated layout and fails like view binding does when it is missing.
     */
    private fun <T : View> findRequiredView(parent: View, id: Int): T =
        ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
            )

    /**
     * Puts the screen back into its idle state between calls.
     */
    fun resetDialer() {
        // showTimeLeft(0) shows "00:00", and updateProgress(100) switches the progress ring to
        // determinate mode and fills it.
        showTimeLeft(0L)
        updateProgress(100)
        // From here on only the header and footer change: the calls button is hidden, the
        // auto-dial and recording switches are shown, and both footer buttons go INVISIBLE so they
        // keep their space in the layout.
        viewModel.stopDialing()
        (dialerScreenHeaderBinding.tintPaint as MaterialButton).visibility = View.GONE
        (dialerScreenHeaderBinding.normalIcon as SwitchMaterial).visibility = View.VISIBLE
        (dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).visibility = View.VISIBLE
        contentDialerScreenBinding.footerEndButton.visibility = View.INVISIBLE
        contentDialerScreenBinding.footerStartButton.visibility = View.INVISIBLE
    }

    /**
     * Check for bluetooth permission based on API level
     */
    fun hasBluetoothPermission() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED

    /**
     * Check whether notifications are enabled for the app
     */
    fun areNotificationsEnabled() = notificationManager.areNotificationsEnabled()

    fun showPausedDialog() {
        // The countdown is stopped first, so no call is dialed automatically while the paused
        // dialog is up.
        countDownTimer?.cancel()
        viewModel.updateStatus("paused")
        val dialogView = layoutInflater.inflate(R.layout.dialog_dialer_paused, null, false)
        val resumeButton = findRequiredView<FloatingActionButton>(dialogView, R.id.resumeDialingButton)
        val stopButton = findRequiredView<FloatingActionButton>(dialogView, R.id.stopDialingButton)
        val cardView = dialogView as MaterialCardView
        // Built non-cancelable, so back or an outside tap cannot close it; only the resume and
        // stop buttons below can. It is stored through pausedDialog, which writes activeDialog.
        pausedDialog = MaterialAlertDialogBuilder(this).create().also { it.setCancelable(false) }
        cardView.setBackgroundColor(ContextCompat.getColor(this, R.color.dialog_background))
        pausedDialog?.setView(cardView)
        pausedDialog?.show()
        resumeButton.setOnClickListener(DialerButtonClickListener(this@DialerActivity, 10))
        stopButton.setOnClickListener(DialerButtonClickListener(this@DialerActivity, 11))
    }

    /**
     * Request any missing runtime permissions
     */
    fun requestMissingPermissions() {
        // Collects only the permissions that are still missing and asks for them in one system
        // prompt, so a user who granted everything sees nothing.
        val missingPermissions = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            missingPermissions.add(Manifest.permission.RECORD_AUDIO)
        }
        // Bluetooth permission is only requested at runtime on API level 31 and above
        if (!hasBluetoothPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            missingPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // Notifications count as missing only from API 33, the first level where
        // POST_NOTIFICATIONS is a runtime permission; below that a disabled state cannot be
        // requested here.
        if (!areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            missingPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (missingPermissions.size > 0) {
            ActivityCompat.requestPermissions(
                this,
                missingPermissions.toTypedArray(),
                REQUEST_PERMISSION_CODE
            )
        }
    }

    /**
     * Restarts audio device detection.
     */
    fun startAudioSwitch() {
        // Stopped before starting again so device detection restarts, for example after
        // BLUETOOTH_CONNECT has just been granted. The cast requires DialerCallbacks to implement
        // that function type; if it does not, the cast throws ClassCastException.
        audioSwitch.stop()
        audioSwitch.start(DialerCallbacks(this@DialerActivity, 2) as (List<AudioDevice>, AudioDevice?) -> Unit)
    }

    fun disableControls() {
        // The mute button goes back to its mic-off icon so the next call starts from that icon.
        contentDialerScreenBinding.fabMute.setImageDrawable(
            ContextCompat.getDrawable(this@DialerActivity, R.drawable.ic_mic_off)
        )
        (dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).isEnabled = false
        // The recording switch (focusedIcon) is disabled here. Once campaign details have loaded,
        // it is checked only when dispositionEnabled is exactly the string "1", so null or any
        // other value unchecks it. Before the details arrive, its checked state is left alone.
        val details: CampaignDialingDetails? = viewModel.dialingDetails
        if (details != null) {
            (dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).isChecked =
                details.dispositionEnabled == "1"
        }
        contentDialerScreenBinding.run {
            fabHangUp.isEnabled = false
            fabMute.isEnabled = false
            fabVoicemail.isEnabled = false
            fabTransfer.isEnabled = false
            fabKeypad.isEnabled = false
            fabAudioRoute.isEnabled = false
        }
    }

    fun showCallActionsPanel(
        showPrimaryAction: Boolean,
        showSecondaryAction: Boolean,
        title: String?,
        message: String?
    ) {
        // The panel is only ever revealed here. Parts that an earlier call made visible stay
        // visible, because false flags and a null message do not hide them again.
        val panel = contentDialerScreenBinding.callActionsPanel
        panel.rootView.visibility = View.VISIBLE
        // A null or blank title keeps whatever title the panel already shows.
        if (title != null && !title.isBlank()) {
            panel.title.text = title
        }
        if (message != null) {
            val messageText = panel.message
            messageText.text = message
            messageText.visibility = View.VISIBLE
        }
        if (showPrimaryAction) {
            val primaryButton = panel.primaryButton
            primaryButton.setOnClickListener(DialerButtonClickListener(this@DialerActivity, 12))
            primaryButton.visibility = View.VISIBLE
        }
        if (showSecondaryAction) {
            val secondaryButton = panel.secondaryButton
            secondaryButton.setOnClickListener(ActionPanelClickListener(panel, 3, this@DialerActivity))
            secondaryButton.visibility = View.VISIBLE
        }
        // The action button is shown and wired every time, whatever the flags are.
        val actionButton = panel.actionButton
        actionButton.setOnClickListener(DialerButtonClickListener(this@DialerActivity, 13))
        actionButton.visibility = View.VISIBLE
    }

    fun showDialingStatus(messageRes: Int, hideStatusText: Boolean) {
        // The ring is hidden while it switches to indeterminate mode and then shown again, the
        // same sequence updateProgress uses in the other direction.
        contentDialerScreenBinding.dialerProgress.visibility = View.INVISIBLE
        contentDialerScreenBinding.dialerProgress.isIndeterminate = true
        contentDialerScreenBinding.dialerProgress.visibility = View.VISIBLE
        contentDialerScreenBinding.statusText.visibility =
            if (hideStatusText) View.INVISIBLE else View.VISIBLE
        // The time text reuses its slot for the status message, and the chronometer is stopped and
        // hidden because no call is timing yet.
        contentDialerScreenBinding.dialerTimeText.run {
            visibility = View.VISIBLE
            text = getString(messageRes)
        }
        contentDialerScreenBinding.dialerChronometer.run {
            stop()
            visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the given time as mm:ss.
     */
    fun showTimeLeft(millis: Long) {
        // Integer division drops the milliseconds. For example, 65,999 ms becomes 65 s, which is 1
        // min 5 s and shows "01:05".
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // Only values below 10 get a leading zero. 600,000 ms shows "10:00", and minutes are never
        // capped, so 6,000,000 ms shows "100:00".
        val minutesText: Any = if (minutes / 10 == 0L) "0$minutes" else minutes
        val secondsText: Any = if (seconds / 10 == 0L) "0$seconds" else seconds
        contentDialerScreenBinding.dialerTimeText.text = "$minutesText:$secondsText"
    }

    fun showCallDispositionDialog(callEndTime: String?) {
        // End time rule: on a retry the stored time is kept (null becomes ""); otherwise it is now
        // in Unix seconds. For example, currentTimeMillis 12,345,678 gives "12345".
        var endTime = callEndTime
        if (pendingDisposition) {
            if (endTime == null) {
                endTime = ""
            }
        } else {
            endTime = (System.currentTimeMillis() / 1000).toString()
        }
        val dispositionDialog: DialogFragment =
            CallDispositionDialogFragment(callSid, endTime, DialerCallbacks(this@DialerActivity, 1))
        try {
            // show() can throw, for instance when the fragment manager has already saved its
            // state. In that case the catch block below turns the disposition into a pending one
            // instead of dropping it.
            dispositionDialog.show(supportFragmentManager, CallDispositionDialogFragment::class.java.name)
            if (!viewModel.callNotes.isBlank()) {
                AppLogger.logEvent("ongoing_call_notes", null)
            }
            // Reached only after a successful show, so any reminder left by an earlier failed
            // attempt is cleared. 98787 is the same ID the reminder is posted under below.
            pendingDisposition = false
            notificationManager.cancel(98787)
        } catch (e: Exception) {
            // The dialog could not be shown now, keep the disposition pending and remind the user
            pendingDisposition = true
            // The retry data is written into the activity's current intent as well, so that
            // onResume can pick it up without a notification tap.
            intent.action = DISPOSITION_ACTION
            intent.putExtra(CALL_SID_KEY, callSid)
            intent.putExtra(END_TIME_KEY, endTime)
            val pendingCallSid = callSid
            if (areNotificationsEnabled()) {
                // Notification channels exist only from API 26, so on older devices the builder's
                // channel ID is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannelFactory.prepareChannel()
                    val channel: NotificationChannel = NotificationChannelFactory.createChannel()
                    notificationManager.createNotificationChannel(channel)
                }
                val dispositionIntent = Intent(this, DialerActivity::class.java)
                dispositionIntent.action = DISPOSITION_ACTION
                dispositionIntent.putExtra(CALL_SID_KEY, pendingCallSid)
                dispositionIntent.putExtra(END_TIME_KEY, endTime)
                // Request code 0 together with FLAG_UPDATE_CURRENT makes a later reminder reuse
                // the same PendingIntent with new extras, so the newest call SID and end time win.
                // A mutability flag is required from API 31.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    dispositionIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val builder = NotificationCompat.Builder(this, "dialer_events")
                    .setSmallIcon(R.drawable.ic_stat_call)
                    .setContentTitle("Call Disposition Pending")
                    .setContentText("Tap to save pending call disposition")
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_EVENT)
                    .setSilent(false)
                    .setAutoCancel(true)
                    .setFullScreenIntent(pendingIntent, true)
                notificationManager.notify(98787, builder.build())
            }
        }
    }

    fun showMessage(message: String?) {
        contentDialerScreenBinding.rootLayout.showSnackbar(message, true, R.id.dialerGuidelineBottom)
    }

    fun onCallEnded() {
        // This is the between-calls layout: the time text is shown, the calls button replaces the
        // two header switches, and both footer buttons appear.
        contentDialerScreenBinding.dialerTimeText.visibility = View.VISIBLE
        contentDialerScreenBinding.statusText.visibility = View.INVISIBLE
        (dialerScreenHeaderBinding.tintPaint as MaterialButton).visibility = View.VISIBLE
        (dialerScreenHeaderBinding.normalIcon as SwitchMaterial).visibility = View.INVISIBLE
        (dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).visibility = View.INVISIBLE
        contentDialerScreenBinding.footerEndButton.visibility = View.VISIBLE
        contentDialerScreenBinding.footerStartButton.visibility = View.VISIBLE
        disableControls()
        // Count down to the next contact when auto dialing is on. After the last contact loaded,
        // dialing on asks for more, and when the list is done the reply closes the session.
        if ((dialerScreenHeaderBinding.normalIcon as SwitchMaterial).isChecked
        ) {
            // -1 starts the countdown from the full dialing interval.
            startNextCallTimer(-1L)
        } else {
            // With auto-dial off, any countdown still running is stopped before the screen goes
            // idle.
            countDownTimer?.cancel()
            resetDialer()
        }
    }

    /**
     * Starts the countdown to the next call; -1 starts it from the full interval.
     */
    fun startNextCallTimer(millis: Long) {
        // Requires loaded campaign details with a dialing interval; either one being null throws
        // here.
        val details = viewModel.dialingDetails!!
        val interval = details.dialingInterval!!
        // The interval is in seconds. For example, "30" gives 30,000 ms, and with millis -1 the
        // countdown starts at 30,000 ms. Any other millis value resumes from that remaining time
        // against the same 30,000 ms total. A non-numeric interval throws NumberFormatException.
        val totalMillis = interval.toInt() * 1000L
        val startMillis = if (millis == -1L) totalMillis else millis
        countDownTimer = DialerCountDownTimer(startMillis, this, totalMillis).also { it.start() }
    }

    fun updateAudioDeviceIcon(device: AudioDevice?) {
        // A null device or any other device type falls back to the earpiece icon.
        val icon = when (device) {
            is AudioDevice.BluetoothHeadset -> R.drawable.ic_bluetooth_audio
            is AudioDevice.WiredHeadset -> R.drawable.ic_headset
            is AudioDevice.Earpiece -> R.drawable.ic_phone_in_talk
            is AudioDevice.Speakerphone -> R.drawable.ic_speaker
            else -> R.drawable.ic_phone_in_talk
        }
        contentDialerScreenBinding.fabAudioRoute.setImageDrawable(
            ContextCompat.getDrawable(this, icon)
        )
    }

    fun updateCallNotification(status: String?) {
        if (areNotificationsEnabled()) {
            // Requires a current contact of type CampaignContact; a null value throws on `!!`.
            val contact = viewModel.currentContactLive.value!! as CampaignContact
            val number = contact.number
            val name = contact.name
            val notificationText: String
            // Case order for the notification text: if both name and number are blank, or the
            // status is blank, the generic ongoing-call text is used and the timestamp is hidden.
            // Otherwise a name gives "Ann (100)" over the status, and no name gives just the
            // number over the status. fromHtml turns the <br> into a line break.
            if (((name == null || name.isBlank()) and (number == null || number.isBlank())) or
                (status == null || status.isBlank())
            ) {
                notificationBuilder?.setShowWhen(false)
                notificationText = getString(R.string.notification_ongoing_call)
            } else if (name != null && !name.isBlank()) {
                notificationText = Html.fromHtml("$name ($number)<br>$status", Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                notificationText = Html.fromHtml("$number<br>$status", Html.FROM_HTML_MODE_LEGACY).toString()
            }
            // Only the in-call status resets the notification time to now. Other statuses leave
            // the time from an earlier update in place.
            if (status != null && status == getString(R.string.call_status_in_call)) {
                notificationBuilder?.let {
                    it.setShowWhen(true)
                    it.setWhen(System.currentTimeMillis())
                }
            }
            notificationBuilder?.let {
                it.setContentText(getString(R.string.notification_ongoing_call))
                it.setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            }
            notificationBuilder?.let {
                // Every update reuses ID 433425, so the one ongoing-call notification is replaced
                // rather than stacked.
                notificationManager.notify(433425, it.build())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Everything below runs in order. The views are found and bound first, and the lateinit
        // fields are filled, before any listener or observer that reads them is attached.
        super.onCreate(savedInstanceState)

        // The navigation bar is tinted to the app's primary color.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // Inflating Layout XML

        val inflatedRoot = layoutInflater.inflate(R.layout.activity_dialer, null, false)

        // 1. Content dialer screen
        val contentDialerScreen = findRequiredView<View>(inflatedRoot, R.id.contentDialerScreen)
        // The result is discarded on purpose. The lookup only checks that the view exists, so a
        // layout missing it fails here with the resource name instead of failing later.
        findRequiredView<Guideline>(contentDialerScreen, R.id.dialerGuidelineCenter)
        val chronometer = findRequiredView<Chronometer>(contentDialerScreen, R.id.dialerChronometer)
        val fabAudioRoute = findRequiredView<FloatingActionButton>(contentDialerScreen, R.id.fabAudioRoute)
        val fabKeypad = findRequiredView<FloatingActionButton>(contentDialerScreen, R.id.fabKeypad)
        val fabHangUp = findRequiredView<FloatingActionButton>(contentDialerScreen, R.id.fabHangUp)
        val fabTransfer = findRequiredView<FloatingActionButton>(contentDialerScreen, R.id.fabTransfer)
        val fabMute = findRequiredView<FloatingActionButton>(contentDialerScreen, R.id.fabMute)
        val fabVoicemail = findRequiredView<FloatingActionButton>(contentDialerScreen, R.id.fabVoicemail)
        val dialerProgress = findRequiredView<CircularProgressIndicator>(contentDialerScreen, R.id.dialerProgress)
        val dialerTime = findRequiredView<TextView>(contentDialerScreen, R.id.dialerTime)

        val actionsPanelView = findRequiredView<View>(contentDialerScreen, R.id.callActionsPanel)
        val panelActionButton = findRequiredView<MaterialButton>(actionsPanelView, R.id.actionsPanelActionButton)
        val panelTitle = findRequiredView<TextView>(actionsPanelView, R.id.actionsPanelTitle)
        findRequiredView<ImageView>(actionsPanelView, R.id.actionsPanelIcon)
        val panelSecondaryButton = findRequiredView<MaterialButton>(actionsPanelView, R.id.actionsPanelSecondaryButton)
        val panelMessage = findRequiredView<TextView>(actionsPanelView, R.id.actionsPanelMessage)
        val panelProgress = findRequiredView<LinearProgressIndicator>(actionsPanelView, R.id.actionsPanelProgress)
        val panelPrimaryButton = findRequiredView<MaterialButton>(actionsPanelView, R.id.actionsPanelPrimaryButton)
        // showCallActionsPanel later reads these panel views through
        // contentDialerScreenBinding.callActionsPanel.
        val callActionsPanel = ConnectionStatusBinding(
            actionsPanelView as ConstraintLayout,
            panelActionButton,
            panelTitle,
            panelSecondaryButton,
            panelMessage,
            panelProgress,
            panelPrimaryButton,
            1
        )

        // 2. Header
        val headerView = findRequiredView<View>(contentDialerScreen, R.id.dialerScreenHeader)
        findRequiredView<LinearLayout>(headerView, R.id.headerInfoRow)
        val autoDialSwitch = findRequiredView<SwitchMaterial>(headerView, R.id.autoDialSwitch)
        val headerDurationText = findRequiredView<TextView>(headerView, R.id.headerDurationText)
        val headerContactsDoneText = findRequiredView<TextView>(headerView, R.id.headerContactsDoneText)
        val headerAnsweredText = findRequiredView<TextView>(headerView, R.id.headerAnsweredText)
        val headerSkippedText = findRequiredView<TextView>(headerView, R.id.headerSkippedText)
        val campaignNameText = findRequiredView<TextView>(headerView, R.id.campaignNameText)
        val callsButton = findRequiredView<MaterialButton>(headerView, R.id.callsButton)
        val recordingSwitch = findRequiredView<SwitchMaterial>(headerView, R.id.recordingSwitch)
        // The header binding's field names do not match its contents. In this file normalIcon is
        // the auto-dial switch, focusedIcon is the recording switch, tintPaint is the calls button
        // and disabledIcon is the campaign name text. Every cast elsewhere relies on this mapping.
        val dialerScreenHeader = ThemeAttributes()
        dialerScreenHeader.normalIcon = autoDialSwitch
        dialerScreenHeader.pressedIcon = headerDurationText
        dialerScreenHeader.selectedIcon = headerContactsDoneText
        dialerScreenHeader.hoverIcon = headerAnsweredText
        dialerScreenHeader.selectedDisabledIcon = headerSkippedText
        dialerScreenHeader.disabledIcon = campaignNameText
        dialerScreenHeader.tintPaint = callsButton
        dialerScreenHeader.focusedIcon = recordingSwitch

        val statusText = findRequiredView<TextView>(contentDialerScreen, R.id.statusText)

        val contactCardView = findRequiredView<View>(contentDialerScreen, R.id.contactCard)
        val contactImage = findRequiredView<ImageView>(contactCardView, R.id.contactImage)
        val contactText = findRequiredView<TextView>(contactCardView, R.id.contactName)
        val contactCard = ContactCardBinding(contactCardView as MaterialCardView, contactImage, contactText)

        val motionRoot = contentDialerScreen as MotionLayout
        findRequiredView<Guideline>(contentDialerScreen, R.id.dialerGuidelineTop)
        findRequiredView<Guideline>(contentDialerScreen, R.id.dialerGuidelineMiddle)
        findRequiredView<Guideline>(contentDialerScreen, R.id.dialerGuidelineBottom)
        val footerStartButton = findRequiredView<MaterialButton>(contentDialerScreen, R.id.footerStartButton)
        val footerEndButton = findRequiredView<MaterialButton>(contentDialerScreen, R.id.footerEndButton)
        val userImage = findRequiredView<ShapeableImageView>(contentDialerScreen, R.id.userImage)

        // The arguments are positional, so they must stay in the constructor's order; swapping two
        // views of the same type would compile and wire the wrong buttons.
        val contentBinding = CallControlsBinding(
            motionRoot,
            chronometer,
            fabAudioRoute,
            fabKeypad,
            fabHangUp,
            fabTransfer,
            fabMute,
            fabVoicemail,
            dialerProgress,
            dialerTime,
            callActionsPanel,
            dialerScreenHeader,
            statusText,
            contactCard,
            footerStartButton,
            footerEndButton,
            userImage
        )

        // 3. Bottom sheet
        val bottomSheetView = findRequiredView<View>(inflatedRoot, R.id.bottomSheet)
        findRequiredView<View>(bottomSheetView, R.id.bottomSheetHandle)
        val bottomSheetTabs = findRequiredView<TabLayout>(bottomSheetView, R.id.bottomSheetTabs)
        val bottomSheetPager = findRequiredView<ViewPager2>(bottomSheetView, R.id.bottomSheetPager)
        findRequiredView<Guideline>(bottomSheetView, R.id.bottomSheetGuideline)
        val bottomSheet = DialerBottomSheetBinding(
            bottomSheetView as ConstraintLayout,
            bottomSheetTabs,
            bottomSheetPager,
            14
        )

        val rootView = inflatedRoot as CoordinatorLayout
        // The content and bottom-sheet bindings are read back out of this binding further down, to
        // fill the lateinit fields.
        activityDialerBinding = ActivityDialerBinding(rootView, contentBinding, bottomSheet, 12)

        // 4. Set the Activity View
        setContentView(rootView)

        // The screen stays on for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Tied to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val campaignToken = intent.getStringExtra("KEY_CAMPAIGN_TOKEN")
        // With no name in the intent, "----" is shown in the header.
        val campaignName = intent.getStringExtra("KEY_CAMPAIGN_NAME") ?: "----"

        // Without a campaign token the screen cannot load anything. finish() only schedules the
        // close, though, so the setup after this if/else still runs.
        if (campaignToken != null) {
            // Loading the campaign data for the given token
            val dialerViewModel = viewModel
            // The loading state and the token are set before any request is enqueued, so every
            // reply arrives after them.
            dialerViewModel.stateLive.value = LoadingState
            dialerViewModel.campaignToken = campaignToken
            // Four requests are enqueued together against the same view model and apiContext().
            // onCreate does not wait for them and goes on setting up the screen.
            val service = VolleySingleton.service
            service.call(dialerViewModel.apiContext()).enqueue(
                SessionRequest(
                    dialerViewModel,
                    DialerResponseHandler(3, dialerViewModel),
                    DialerResponseHandler(4, dialerViewModel)
                )
            )
            service.call(dialerViewModel.apiContext()).enqueue(
                SessionRequest(
                    dialerViewModel,
                    DialerResponseHandler(6, dialerViewModel),
                    ResponseAdapter(12)
                )
            )
            service.call(dialerViewModel.apiContext()).enqueue(
                SessionRequest(
                    dialerViewModel,
                    DialerResponseHandler(1, dialerViewModel),
                    ResponseAdapter(8),
                    0
                )
            )
            service.call(dialerViewModel.apiContext()).enqueue(
                SessionRequest(
                    dialerViewModel,
                    DialerResponseHandler(11, dialerViewModel),
                    ResponseAdapter(20),
                    '\u0000'
                )
            )
        } else {
            finish()
        }

        // Init. AudioSwitch
        audioSwitch = AudioSwitch(applicationContext)
        // The current stream is saved before the switch, so the hardware volume keys control call
        // volume while this screen is up. onDestroy restores the saved stream.
        savedVolumeStream = volumeControlStream
        volumeControlStream = AudioManager.STREAM_VOICE_CALL

        // Initializing Content Dialer Screen View Binding.
        contentDialerScreenBinding = activityDialerBinding.content
        // Initializing Header part View Binding
        dialerScreenHeaderBinding = contentDialerScreenBinding.dialerScreenHeader
        bottomSheetBinding = activityDialerBinding.bottomSheet
        // Setting bottom sheet behaviour to the layout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBinding.sheetLayout)
        rootLayout = contentDialerScreenBinding.rootLayout

        // Setting ViewPager to DispositionPager
        bottomSheetBinding.tabPager.adapter = DialerPagerAdapter(this@DialerActivity)

        contentDialerScreenBinding.userImage.visibility = View.INVISIBLE
        contentDialerScreenBinding.dialerTimeText.visibility = View.VISIBLE
        contentDialerScreenBinding.dialerChronometer.visibility = View.INVISIBLE

        TabLayoutMediator(
            bottomSheetBinding.tabLayout,
            bottomSheetBinding.tabPager,
            BottomSheetTabListener(this@DialerActivity)
        ).attach()

        // Up to three pages on each side of the current one stay created, so tab pages keep their
        // state while the user switches between them.
        bottomSheetBinding.tabPager.offscreenPageLimit = 3

        // Not hideable, so a drag cannot hide the sheet; it is kept out of view only by the GONE
        // visibility set below.
        bottomSheetBehavior.isHideable = false

        // Peek height is 10% of the screen plus 67dp
        val peekOffset = (67 * resources.displayMetrics.density).toInt().toDouble()
        bottomSheetBehavior.peekHeight = (resources.displayMetrics.heightPixels * 0.1 + peekOffset).toInt()

        (dialerScreenHeaderBinding.disabledIcon as TextView).text = campaignName
        (dialerScreenHeaderBinding.normalIcon as SwitchMaterial).isEnabled = false
        (dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).isEnabled = false
        (dialerScreenHeaderBinding.normalIcon as SwitchMaterial).visibility = View.GONE
        (dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).visibility = View.GONE
        // Both header switches start disabled and GONE, and the sheet starts GONE; resetDialer
        // shows the switches again later.
        bottomSheetBinding.sheetLayout.visibility = View.GONE

        bottomSheetBinding.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(
                this@DialerActivity,
                1
            )
        )
        // Attempt to start audio device detection
        audioSwitch.start(DialerCallbacks(this@DialerActivity, 0) as (List<AudioDevice>, AudioDevice?) -> Unit)

        // Setup user defined listeners
        contentDialerScreenBinding.fabAudioRoute
            .setOnClickListener(
                DialerButtonClickListener(
                    this@DialerActivity,
                    1
                )
            )
        contentDialerScreenBinding.fabVoicemail
            .setOnClickListener(DialerButtonClickListener(this@DialerActivity, 2))
        contentDialerScreenBinding.fabKeypad
            .setOnClickListener(DialerButtonClickListener(this@DialerActivity, 3))
        contentDialerScreenBinding.fabTransfer
            .setOnClickListener(DialerButtonClickListener(this@DialerActivity, 4))
        contentDialerScreenBinding.fabHangUp
            .setOnClickListener(DialerButtonClickListener(this@DialerActivity, 5))
        contentDialerScreenBinding.fabMute
            .setOnClickListener(DialerButtonClickListener(this@DialerActivity, 6))
        contentDialerScreenBinding.userImage
            .setOnClickListener(DialerButtonClickListener(this@DialerActivity, 7))
        contentDialerScreenBinding.footerStartButton
            .setOnClickListener(DialerButtonClickListener(this@DialerActivity, 8))
        contentDialerScreenBinding.footerEndButton
            .setOnClickListener(DialerButtonClickListener(this@DialerActivity, 9))

        // Each button gets its own listener instance, told apart by the number it is built with.
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetCallback(this@DialerActivity, 0))
        (dialerScreenHeaderBinding.tintPaint as MaterialButton).setOnClickListener(
            DialerButtonClickListener(
                this@DialerActivity,
                0
            )
        )
        (dialerScreenHeaderBinding.focusedIcon as SwitchMaterial).setOnCheckedChangeListener(
            DialerCheckedChangeListener(this@DialerActivity, 0)
        )

        // Starting observers, campaign current contact and status observers
        viewModel.statusLive.observe(this, ObserverAdapter(0, DialerUpdateHandler(this@DialerActivity, 0)))
        viewModel.currentContactLive.observe(this, ObserverAdapter(0, DialerUpdateHandler(this@DialerActivity, 1)))
        viewModel.navHeaderEvent.observe(this, ObserverAdapter(0, DialerUpdateHandler(this@DialerActivity, 2)))
        viewModel.crmCardEvent.observe(this, ObserverAdapter(0, DialerUpdateHandler(this@DialerActivity, 3)))

        // Disabling all control buttons of HUD
        disableControls()

        // Permission required for the application will be requested if not granted
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED || !hasBluetoothPermission() || !areNotificationsEnabled()
        ) {
            // Entered when any of the three checks fails, but requestMissingPermissions then asks
            // only for those that can be requested at runtime on this API level.
            requestMissingPermissions()
        }
        // The current default handler is wrapped rather than replaced, so it still runs after the
        // wrapper. onDestroy puts it back.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            CrashCallDisconnectHandler(
                this@DialerActivity,
                defaultHandler
            )
        )
    }

    override fun onDestroy() {

        // If the activity has been destroyed, that means the call will be disconnected
        activeCall?.disconnect()
        // Detection stops and the original volume stream is restored together. audioSwitch is
        // always set in onCreate, so this does not throw after a normal create.
        audioSwitch.let {
            it.stop()
            volumeControlStream = savedVolumeStream
        }
        AppLogger.logEvent(
            "dialer_campaign",
            AnalyticsParamsSetter(3)
        )
        // The handler set in onCreate gives the process back the one it replaced.
        (Thread.getDefaultUncaughtExceptionHandler() as? CrashCallDisconnectHandler)?.takeIf { it.activity === this }
            ?.let { Thread.setDefaultUncaughtExceptionHandler(it.previousHandler) }
        // The superclass is called last, so the cleanup above runs while the activity is still
        // intact.
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only disposition intents replace the activity's intent, so onResume finds their action
        // and extras; any other new intent leaves the current one, campaign extras included, in
        // place.
        if (intent?.action == DISPOSITION_ACTION) {
            setIntent(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array means the request was interrupted, and it is ignored.
        if (requestCode == REQUEST_PERMISSION_CODE && permissions.isNotEmpty()) {
            val permissionsNotGranted = mutableListOf<String>()
            // grantResults is index-aligned with permissions, so each denial is matched to its
            // name.
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionsNotGranted.add(permissions[i])
                }
            }
            // A fresh Bluetooth grant restarts detection, so headsets connected before the grant
            // show up.
            if (Manifest.permission.BLUETOOTH_CONNECT in permissions && hasBluetoothPermission()) {
                startAudioSwitch()
            }
            if (permissionsNotGranted.isNotEmpty()) {
                // The message lists only the denied permissions. For example, denying the
                // microphone alone gives the general text, then the microphone text, each followed
                // by a blank line.
                val permissionNotGrantedString = StringBuilder(
                    getString(R.string.permissions_needed)
                )
                permissionNotGrantedString.append("\n\n")
                if (Manifest.permission.RECORD_AUDIO in permissionsNotGranted) {
                    permissionNotGrantedString.append(
                        getString(R.string.permission_microphone)
                    )
                    permissionNotGrantedString.append("\n\n")
                }
                if (Manifest.permission.BLUETOOTH_CONNECT in permissionsNotGranted) {
                    permissionNotGrantedString.append(
                        getString(R.string.permission_bluetooth)
                    )
                    permissionNotGrantedString.append("\n\n")
                }
                if (Manifest.permission.POST_NOTIFICATIONS in permissionsNotGranted) {
                    permissionNotGrantedString.append(
                        getString(R.string.permission_notifications)
                    )
                    permissionNotGrantedString.append("\n\n")
                }
                if (permissionNotGrantedString.isNotEmpty()) {
                    showRequestPermissionsDialog(permissionNotGrantedString, permissionsNotGranted)
                }
            }
        }
    }

    private fun showRequestPermissionsDialog(permissionNotGrantedString: StringBuilder, permissionsNotGranted: List<String>) {
        val requestPermissionsDialogBuilder = AlertDialog.Builder(this)
        requestPermissionsDialogBuilder.apply {
            // "Permissions needed" when more than one was denied, "Permission needed" otherwise.
            setTitle("${if (permissionsNotGranted.size > 1) "Permissions" else "Permission"} needed")
            setMessage(permissionNotGrantedString)
            setCancelable(false)
            setPositiveButton("Allow", DialerDialogClickListener(this@DialerActivity, 1))
            setNegativeButton("Not now", DismissDialogListener(2))
        }.create().run {
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen(LOG_TAG)
        val intent = intent
        // Acts only when a disposition is pending and the intent carries the disposition action,
        // as set by the catch block or by onNewIntent.
        if (intent != null && pendingDisposition && intent.action == DISPOSITION_ACTION) {
            // Retrieve the call_sid and call_end_time from the Intent's extras
            callSid = intent.getStringExtra(CALL_SID_KEY)
            val callEndTime = intent.getStringExtra(END_TIME_KEY)

            // Clear Intent data
            getIntent().action = null
            getIntent().removeExtra(CALL_SID_KEY)
            getIntent().removeExtra(END_TIME_KEY)
            showCallDispositionDialog(callEndTime)
        }
    }

    override fun onStop() {
        // Leaving the screen stops the countdown, so no call is dialed automatically while the
        // user is away.
        countDownTimer?.cancel()
        super.onStop()
    }

    fun sendIVR(view: View) {
        var digit = ""
        // Maps a keypad button to its DTMF character. An unknown view ID yields "", which is still
        // sent and appended.
        digit = when (view.id) {
            R.id.keyEight -> "8"
            R.id.keyFive -> "5"
            R.id.keyFour -> "4"
            R.id.keyHash -> "#"
            R.id.keyNine -> "9"
            R.id.keyOne -> "1"
            R.id.keySeven -> "7"
            R.id.keySix -> "6"
            R.id.keyStar -> "*"
            R.id.keyThree -> "3"
            R.id.keyTwo -> "2"
            R.id.keyZero -> "0"
            else -> ""
        }

        activeCall?.sendDigits(digit)
        // The digits typed so far are echoed into the open keypad dialog; without a dialog, or
        // without the text view, only the tone is sent.
        ivrDialog?.run {
            findViewById<TextView>(R.id.keypadDigits)
                ?.append(digit)
        }
    }

    fun updateProgress(value: Int) {
        // The first value after indeterminate mode switches the ring to determinate, with a range
        // of 0 to 100 and the same hide-and-show sequence as showDialingStatus. Later calls only
        // animate to the new value.
        if (contentDialerScreenBinding.dialerProgress.isIndeterminate) {
            contentDialerScreenBinding.dialerProgress.run {
                visibility = View.INVISIBLE
                isIndeterminate = false
                visibility = View.VISIBLE
                max = 100
            }
        }
        contentDialerScreenBinding.dialerProgress.setProgress(value, true)
    }

    fun collapseBottomSheet() {
        // Only an expanded sheet is collapsed; any other state, such as dragging or settling, is
        // left alone.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun setButtonsEnabled(enabled: Boolean) {
        contentDialerScreenBinding.run {
            // fabHangUp, fabMute, fabKeypad and fabAudioRoute are enabled whatever the argument.
            // Only fabVoicemail and fabTransfer follow enabled.
            fabHangUp.isEnabled = true
            fabMute.isEnabled = true
            fabVoicemail.isEnabled = enabled
            fabTransfer.isEnabled = enabled
            fabKeypad.isEnabled = true
            fabAudioRoute.isEnabled = true
        }
    }


    // The members below are what the dialer's listeners and handlers reach, under the names they use.

    var countDownTimer: DialerCountDownTimer?
        get() = countdownTimer
        set(value) {
            // countDownTimer and countdownTimer are one value, so a timer set through either name
            // is cancelled through both.
            countdownTimer = value
        }

    /**
     * The same storage as activeDialog; showPausedDialog writes through this name.
     */
    var pausedDialog: AlertDialog?
        get() = activeDialog
        set(value) {
            activeDialog = value
        }

    /**
     * The same storage as keypadDialog, which sendIVR reads.
     */
    var ivrDialog: AlertDialog?
        get() = keypadDialog
        set(value) {
            keypadDialog = value
        }

    /**
     * The same instance as callStateListener, not a new one.
     */
    val callListener: CallStateListener
        get() = callStateListener

    /** Time left on the next-call countdown when it last ticked, -1 before it ran. */
    @JvmField
    var pausedState: Long = -1L

    /** SID of the connected call; the recording switch acts on it. */
    @JvmField
    var sessionToken: String? = null

    // Dialogs the call listener closes when a call ends, when one is open.
    @JvmField
    var disconnectDialog: AppCompatDialog? = null

    /**
     * Like disconnectDialog, this is only ever null or a dialog assigned from outside this class.
     */
    @JvmField
    var errorDialog: AppCompatDialog? = null

    @JvmField
    var rerunDialog: DialogFragment? = null

    /** Ending the session through the back dialog releases the back guard. */
    @JvmField
    val callSetupController: CallSetupController = backPressedCallback

    /** Opens the app's settings page; on return, audio detection picks up a Bluetooth grant. */
    @JvmField
    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) {
        if (hasBluetoothPermission()) {
            startAudioSwitch()
        }
    }

    /** The header's calls button pauses dialing between calls. */
    fun onPrimaryAction() = showPausedDialog()

    /**
     * requestAudioPermission, like requestMissingPermissions, asks for every missing permission,
     * not only the microphone.
     */
    fun fragmentManager(): FragmentManager = supportFragmentManager

    fun requestAudioPermission() = requestMissingPermissions()

    fun canPostNotifications() = areNotificationsEnabled()

    fun showStatus(messageRes: Int, hideStatusText: Boolean) = showDialingStatus(messageRes, hideStatusText)

    fun selectAudioDevice(device: AudioDevice?) = updateAudioDeviceIcon(device)

    /**
     * Both names lead to the same idle reset.
     */
    fun resetCallState() = resetDialer()

    fun resetCallUi() = resetDialer()

    fun showError(message: String?) = showMessage(message)

    fun showMessage(messageRes: Int, isError: Boolean) = showMessage(getString(messageRes))

    /** Dials the next contact now. */
    fun dialNow() {
        // resetDialer, including viewModel.stopDialing(), runs before the active status is posted,
        // so the order is always stop, then start.
        resetDialer()
        viewModel.statusEvent.value = CampaignStatusActive.INSTANCE
    }

    /** Restarts the countdown to the next call from the given time left (-1: from the full interval). */
    fun resumeDialing(millis: Long) = startNextCallTimer(millis)

    /** The call's disposition was saved without calling again: on to the next contact. */
    fun continueSession() = onCallEnded()

    /** The contact is called again on another number once its lookup returns. */
    fun redialContact() = resetDialer()

    /** The call is over: its disposition is asked for. */
    fun handleCampaignStopped() = showCallDispositionDialog(null)

    /**
     * The session was closed by the server or the user: the actions panel shows why, offers a re-run
     * when shouldFinish allows it and a way on when the session is only suspended.
     */
    fun handleCallEnd(shouldFinish: Boolean, isSuspended: Boolean, message: String?, callStatus: String?) =
        showCallActionsPanel(shouldFinish, isSuspended, callStatus, message)

    /** Right after dialing: the call controls work, voicemail and transfer wait for an answer. */
    fun setConnecting(connecting: Boolean) = setButtonsEnabled(connecting)

    /** The call was answered and its timer runs: every call control works. */
    fun setTimerRunning(running: Boolean) = setButtonsEnabled(running)

    /**
     * Despite its name, this updates only the ongoing-call notification and not the on-screen
     * status text.
     */
    fun setStatusText(status: String?) = updateCallNotification(status)

    fun setCallState(progress: Int) = updateProgress(progress)

    /**
     * Stored apart from callSid, so the recording switch and the disposition dialog each keep
     * their own SID.
     */
    fun setSession(callSid: String?) {
        sessionToken = callSid
    }

    /**
     * True whenever the reference is set, whatever state the call itself is in.
     */
    fun isCallActive() = activeCall != null

    fun endActiveCall() {
        activeCall?.disconnect()
    }

    /**
     * A new wrapper is built on each call from the view model's current userHash.
     */
    fun userSession() = UserSession(viewModel.userHash)

    fun backDispatcher() = BackDispatcher()

    /** The signed-in user as the call-status poll identifies it. */
    class UserSession(val hash: String)

    inner class BackDispatcher {
        // Goes through the dispatcher, so enabled callbacks such as backPressedCallback run before
        // the default back behavior.
        fun dispatchBack() = onBackPressedDispatcher.onBackPressed()
    }
}
