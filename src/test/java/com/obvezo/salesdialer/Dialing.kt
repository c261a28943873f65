package com.obvezo.salesdialer

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import app.campaign.CampaignStatusLocked
import app.quaronia.ui.CallDispositionDialogFragment
import com.obvezo.salesdialer.models.CampaignContact
import com.obvezo.salesdialer.ui.dialer.DialerActivity
import com.twilio.voice.Call
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens the dialer on a campaign, with or without the microphone granted. */
fun openDialer(token: String, name: String, audio: Boolean = true): ActivityController<DialerActivity> {
    val app = RuntimeEnvironment.getApplication()
    if (audio) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO) else shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
    val intent = Intent(app, DialerActivity::class.java).putExtra("KEY_CAMPAIGN_TOKEN", token).putExtra("KEY_CAMPAIGN_NAME", name)
    return Robolectric.buildActivity(DialerActivity::class.java, intent).setup()
}

/** Signs the agent in, opens the dialer and waits until its session is locked. */
fun lockedDialer(token: String, name: String, audio: Boolean = true): ActivityController<DialerActivity> {
    signIn(admin = false)
    val controller = openDialer(token, name, audio)
    Backend.waitUntil("the session to lock") { controller.get().viewModel.statusLive.value === CampaignStatusLocked }
    return controller
}

/** Waits until a call other than previous has connected and its timer runs. */
fun connected(a: DialerActivity, previous: Call? = null): Call {
    Backend.waitUntil("the call to connect") {
        a.activeCall.let { it != null && it !== previous && it.state == Call.State.CONNECTED } &&
            a.contentDialerScreenBinding.dialerChronometer.visibility == View.VISIBLE
    }
    return a.activeCall!!
}

/** Hangs up and returns the disposition dialog once its dispositions are in. */
fun hangUp(a: DialerActivity): CallDispositionDialogFragment {
    a.contentDialerScreenBinding.fabHangUp.performClick()
    Backend.waitUntil("the disposition dialog") { a.supportFragmentManager.fragments.any { it is CallDispositionDialogFragment } }
    val dialog = a.supportFragmentManager.fragments.filterIsInstance<CallDispositionDialogFragment>().single()
    Backend.waitUntil("the dispositions") { (dialog.binding!!.dispositionDropdown as AutoCompleteTextView).adapter != null }
    return dialog
}

/** Whether the disposition dialog has gone, as once its save is done. */
fun dispositionSaved(a: DialerActivity) = a.supportFragmentManager.fragments.none { it is CallDispositionDialogFragment }

/** Saves the disposition picked and waits until saved holds, by default until the dialog has gone. */
fun save(a: DialerActivity, dialog: CallDispositionDialogFragment, saved: () -> Boolean = { dispositionSaved(a) }) {
    dialog.binding!!.saveDispositionButton.performClick()
    Backend.waitUntil("the disposition to save", saved)
}

fun contact(a: DialerActivity) = a.viewModel.currentContactLive.value as CampaignContact?
