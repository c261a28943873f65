package app.binding;

import app.analytics.BottomSheetBinding;

import android.widget.Chronometer;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import connection.ConnectionStatusBinding;

/**
 * Binding class for the call controls.
 */
public final class CallControlsBinding
{
    public final FloatingActionButton addCallFab;
    public final CircularProgressIndicator progressIndicator;
    public final FloatingActionButton muteFab;
    public final FloatingActionButton speakerFab;
    public final FloatingActionButton holdFab;
    public final FloatingActionButton keypadFab;
    public final ShapeableImageView avatarImage;
    public final ConnectionStatusBinding callerInfo;
    public final BottomSheetBinding recordingIcon;
    public final FloatingActionButton endCallFab;
    public final TextView durationText;
    public final TextView statusText;
    public final Chronometer timer;
    public final MaterialButton muteButton;
    public final MaterialButton holdButton;
    public final MotionLayout rootLayout;
    public final ThemeAttributes themeAttrs;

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
            BottomSheetBinding recordingIcon,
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
        this.holdButton = holdButton;
        this.muteButton = muteButton;
        this.avatarImage = avatarImage;
    }
}
