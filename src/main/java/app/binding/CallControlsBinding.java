/*
 * Holds the views of the dialer screen layout, all looked up once by bind and fixed for the life
 * of the object. bind walks the required ids in a fixed order and stops at the first one it cannot
 * find. The call actions panel and the contact card are wrapped in their own bindings. The
 * header's views are bound and then copied into a ThemeAttributes instance by headerSlots. The
 * four guidelines are only checked for presence and are not kept. The root must be a MotionLayout,
 * and getRoot returns it.
 */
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
    public final FloatingActionButton fabAudioRoute;
    public final CircularProgressIndicator dialerProgress;
    public final FloatingActionButton fabTransfer;
    public final FloatingActionButton fabHangUp;
    public final FloatingActionButton fabMute;
    public final FloatingActionButton fabVoicemail;
    public final ShapeableImageView userImage;
    /**
     * Built by ConnectionStatusBinding.bind from the callActionsPanel child view, not the view
     * itself.
     */
    public final ConnectionStatusBinding callActionsPanel;
    public final ContactCardBinding contactCard;
    public final FloatingActionButton fabKeypad;
    public final TextView dialerTimeText;
    public final TextView statusText;
    public final Chronometer dialerChronometer;
    public final MaterialButton footerEndButton;
    public final MaterialButton footerStartButton;
    public final MotionLayout rootLayout;
    /**
     * Not a theme lookup. It is a ThemeAttributes filled by headerSlots, so each slot holds a
     * header view typed as Object, and readers must cast it back to that view's type.
     */
    public final ThemeAttributes dialerScreenHeader;
    /** The contact card under the name the dialer's handlers use. */
    public final ContactCardBinding crmCard;

    public CallControlsBinding(
            MotionLayout layout,
            Chronometer dialerChronometer,
            FloatingActionButton fabAudioRoute,
            FloatingActionButton fabKeypad,
            FloatingActionButton fabHangUp,
            FloatingActionButton fabTransfer,
            FloatingActionButton fabMute,
            FloatingActionButton fabVoicemail,
            CircularProgressIndicator dialerProgress,
            TextView dialerTimeText,
            ConnectionStatusBinding callActionsPanel,
            ThemeAttributes dialerScreenHeader,
            TextView statusText,
            ContactCardBinding contactCard,
            MaterialButton footerStartButton,
            MaterialButton footerEndButton,
            ShapeableImageView userImage)
    {
        // Every field is final and set only here, so the references stay fixed for the life of the
        // binding. callActionsPanel and contactCard hold nested bindings rather than plain views.
        this.rootLayout = layout;
        this.dialerChronometer = dialerChronometer;
        this.fabAudioRoute = fabAudioRoute;
        this.fabKeypad = fabKeypad;
        this.fabHangUp = fabHangUp;
        this.fabTransfer = fabTransfer;
        this.fabMute = fabMute;
        this.fabVoicemail = fabVoicemail;
        this.dialerProgress = dialerProgress;
        this.dialerTimeText = dialerTimeText;
        this.callActionsPanel = callActionsPanel;
        this.dialerScreenHeader = dialerScreenHeader;
        this.statusText = statusText;
        this.contactCard = contactCard;
        // crmCard and contactCard refer to the same binding object, so anything done through one
        // name shows through the other.
        this.crmCard = contactCard;
        this.footerStartButton = footerStartButton;
        this.footerEndButton = footerEndButton;
        this.userImage = userImage;
    }

    /** The header's views in the slots the dialer screen reads them from. */
    private static ThemeAttributes headerSlots(DialerHeaderBinding header) {
        // Uses the no-argument constructor, so no theme attributes are resolved and every slot
        // starts null before the assignments below.
        ThemeAttributes slots = new ThemeAttributes();
        // The slot names come from ThemeAttributes and do not describe what is stored. For
        // example, normalIcon receives the auto-dial switch and tintPaint receives the calls
        // button. Any code reading a slot has to know this mapping.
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
        // Returns the same MotionLayout that bind cast from the root view.
        return rootLayout;
    }

    /** Looks up the views of content_dialer_screen; a missing one is reported by its resource name. */
    public static CallControlsBinding bind(View rootView) {
        // Always holds the id currently being checked. On a break it still names the view that
        // failed, and the error message uses it.
        int id;
        // Any missing view breaks out of this labeled block to the throw below. Only a fully
        // successful walk reaches the return inside it.
        missingId: {
            // Guidelines are looked up only to require that they exist. The found view is
            // discarded, and the binding has no field for it.
            id = R.id.dialerGuidelineCenter;
            if (ViewBindings.<Guideline>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dialerChronometer;
            Chronometer dialerChronometer = ViewBindings.findChildViewById(rootView, id);
            if (dialerChronometer == null) {
                break missingId;
            }
            id = R.id.fabAudioRoute;
            FloatingActionButton fabAudioRoute = ViewBindings.findChildViewById(rootView, id);
            if (fabAudioRoute == null) {
                break missingId;
            }
            id = R.id.fabKeypad;
            FloatingActionButton fabKeypad = ViewBindings.findChildViewById(rootView, id);
            if (fabKeypad == null) {
                break missingId;
            }
            id = R.id.fabHangUp;
            FloatingActionButton fabHangUp = ViewBindings.findChildViewById(rootView, id);
            if (fabHangUp == null) {
                break missingId;
            }
            id = R.id.fabTransfer;
            FloatingActionButton fabTransfer = ViewBindings.findChildViewById(rootView, id);
            if (fabTransfer == null) {
                break missingId;
            }
            id = R.id.fabMute;
            FloatingActionButton fabMute = ViewBindings.findChildViewById(rootView, id);
            if (fabMute == null) {
                break missingId;
            }
            id = R.id.fabVoicemail;
            FloatingActionButton fabVoicemail = ViewBindings.findChildViewById(rootView, id);
            if (fabVoicemail == null) {
                break missingId;
            }
            id = R.id.dialerProgress;
            CircularProgressIndicator dialerProgress = ViewBindings.findChildViewById(rootView, id);
            if (dialerProgress == null) {
                break missingId;
            }
            id = R.id.dialerTime;
            TextView dialerTimeText = ViewBindings.findChildViewById(rootView, id);
            if (dialerTimeText == null) {
                break missingId;
            }
            id = R.id.callActionsPanel;
            View callerInfoView = ViewBindings.findChildViewById(rootView, id);
            if (callerInfoView == null) {
                break missingId;
            }
            // The panel is bound as soon as its view is found, before the header and later ids are
            // checked.
            ConnectionStatusBinding callActionsPanel = ConnectionStatusBinding.bind(callerInfoView);
            id = R.id.dialerScreenHeader;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header is bound first, and then only the eight views that headerSlots copies are
            // kept. The DialerHeaderBinding itself is not stored.
            ThemeAttributes dialerScreenHeader = headerSlots(DialerHeaderBinding.bind(headerView));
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
            ContactCardBinding contactCard = ContactCardBinding.bind(contactCardView);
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
            MaterialButton footerStartButton = ViewBindings.findChildViewById(rootView, id);
            if (footerStartButton == null) {
                break missingId;
            }
            id = R.id.footerEndButton;
            MaterialButton footerEndButton = ViewBindings.findChildViewById(rootView, id);
            if (footerEndButton == null) {
                break missingId;
            }
            id = R.id.userImage;
            ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }
            // The cast assumes the root passed in is the layout's MotionLayout. Any other root
            // type throws ClassCastException here, after all child lookups have succeeded.
            return new CallControlsBinding((MotionLayout) rootView, dialerChronometer, fabAudioRoute, fabKeypad, fabHangUp, fabTransfer, fabMute,
                    fabVoicemail, dialerProgress, dialerTimeText, callActionsPanel, dialerScreenHeader, statusText, contactCard, footerStartButton,
                    footerEndButton, userImage);
        }
        // getResourceName returns the full resource name of the first id that failed. For example,
        // if fabMute is absent, the message ends with that view's name.
        String missingName = rootView.getResources().getResourceName(id);
        // bind never returns null. A missing view always surfaces as this NullPointerException,
        // which carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
