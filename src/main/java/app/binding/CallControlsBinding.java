package app.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obvezo.salesdialer.R;

import connection.ConnectionStatusBinding;

/**
 * Binding class for the call controls.
 */
public final class CallControlsBinding implements ViewBinding
{
    public final FloatingActionButton addCallFab;
    public final CircularProgressIndicator progressIndicator;
    public final FloatingActionButton muteFab;
    public final FloatingActionButton speakerFab;
    public final FloatingActionButton holdFab;
    public final FloatingActionButton keypadFab;
    public final ShapeableImageView avatarImage;
    public final ConnectionStatusBinding callerInfo;
    public final ContactCardBinding recordingIcon;
    public final FloatingActionButton endCallFab;
    public final TextView durationText;
    public final TextView statusText;
    public final Chronometer timer;
    public final MaterialButton muteButton;
    public final MaterialButton holdButton;
    public final MotionLayout rootLayout;
    public final ThemeAttributes themeAttrs;
    /** The contact card under the name the dialer's handlers use. */
    public final ContactCardBinding crmCard;

    /**
     * The parameter order differs from the field order. Callers must pass views in this
     * constructor's order, because several neighbouring parameters share a type and a swap would
     * still compile.
     */
    public CallControlsBinding(
            MotionLayout layout,
            Chronometer timer,
            FloatingActionButton addCallFab,
            FloatingActionButton endCallFab,
            FloatingActionButton speakerFab,
            FloatingActionButton muteFab,
            FloatingActionButton holdFab,
            FloatingActionButton keypadFab,
            CircularProgressIndicator progressIndicator,
            TextView durationText,
            ConnectionStatusBinding callerInfo,
            ThemeAttributes themeAttrs,
            TextView statusText,
            ContactCardBinding recordingIcon,
            MaterialButton holdButton,
            MaterialButton muteButton,
            ShapeableImageView avatarImage)
    {
        // Every field is final and set only here, so the references stay fixed for the life of the
        // binding. callerInfo and recordingIcon hold nested bindings rather than plain views.
        this.rootLayout = layout;
        this.timer = timer;
        this.addCallFab = addCallFab;
        this.endCallFab = endCallFab;
        this.speakerFab = speakerFab;
        this.muteFab = muteFab;
        this.holdFab = holdFab;
        this.keypadFab = keypadFab;
        this.progressIndicator = progressIndicator;
        this.durationText = durationText;
        this.callerInfo = callerInfo;
        this.themeAttrs = themeAttrs;
        this.statusText = statusText;
        this.recordingIcon = recordingIcon;
        this.crmCard = recordingIcon;
        this.holdButton = holdButton;
        this.muteButton = muteButton;
        this.avatarImage = avatarImage;
    }

    /** The header's views in the slots the dialer screen reads them from. */
    private static ThemeAttributes headerSlots(DialerHeaderBinding header) {
        ThemeAttributes slots = new ThemeAttributes();
        slots.normalIcon = header.autoDialSwitch;
        slots.pressedIcon = header.durationHeaderText;
        slots.selectedIcon = header.contactsDoneText;
        slots.hoverIcon = header.answeredCallsText;
        slots.selectedDisabledIcon = header.skippedContactsText;
        slots.disabledIcon = header.campaignNameText;
        slots.tintPaint = header.callsButton;
        slots.focusedIcon = header.recordingSwitch;
        return slots;
    }

    @Override
    public MotionLayout getRoot() {
        return rootLayout;
    }

    /** Looks up the views of content_dialer_screen; a missing one is reported by its resource name. */
    public static CallControlsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dialerGuidelineCenter;
            if (ViewBindings.<Guideline>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dialerChronometer;
            Chronometer timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }
            id = R.id.fabAudioRoute;
            FloatingActionButton addCallFab = ViewBindings.findChildViewById(rootView, id);
            if (addCallFab == null) {
                break missingId;
            }
            id = R.id.fabKeypad;
            FloatingActionButton endCallFab = ViewBindings.findChildViewById(rootView, id);
            if (endCallFab == null) {
                break missingId;
            }
            id = R.id.fabHangUp;
            FloatingActionButton speakerFab = ViewBindings.findChildViewById(rootView, id);
            if (speakerFab == null) {
                break missingId;
            }
            id = R.id.fabTransfer;
            FloatingActionButton muteFab = ViewBindings.findChildViewById(rootView, id);
            if (muteFab == null) {
                break missingId;
            }
            id = R.id.fabMute;
            FloatingActionButton holdFab = ViewBindings.findChildViewById(rootView, id);
            if (holdFab == null) {
                break missingId;
            }
            id = R.id.fabVoicemail;
            FloatingActionButton keypadFab = ViewBindings.findChildViewById(rootView, id);
            if (keypadFab == null) {
                break missingId;
            }
            id = R.id.dialerProgress;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.dialerTime;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.callActionsPanel;
            View callerInfoView = ViewBindings.findChildViewById(rootView, id);
            if (callerInfoView == null) {
                break missingId;
            }
            ConnectionStatusBinding callerInfo = ConnectionStatusBinding.bind(callerInfoView);
            id = R.id.dialerScreenHeader;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            ThemeAttributes themeAttrs = headerSlots(DialerHeaderBinding.bind(headerView));
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.contactCard;
            View contactCardView = ViewBindings.findChildViewById(rootView, id);
            if (contactCardView == null) {
                break missingId;
            }
            ContactCardBinding recordingIcon = ContactCardBinding.bind(contactCardView);
            id = R.id.dialerGuidelineTop;
            if (ViewBindings.<Guideline>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dialerGuidelineMiddle;
            if (ViewBindings.<Guideline>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dialerGuidelineBottom;
            if (ViewBindings.<Guideline>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.footerStartButton;
            MaterialButton holdButton = ViewBindings.findChildViewById(rootView, id);
            if (holdButton == null) {
                break missingId;
            }
            id = R.id.footerEndButton;
            MaterialButton muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }
            id = R.id.userImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            return new CallControlsBinding((MotionLayout) rootView, timer, addCallFab, endCallFab, speakerFab, muteFab, holdFab,
                    keypadFab, progressIndicator, durationText, callerInfo, themeAttrs, statusText, recordingIcon, holdButton,
                    muteButton, avatarImage);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
