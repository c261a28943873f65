/*
 * Connects the dialer header layout to typed view references. inflate builds the view tree from
 * the layout, optionally adds it to a parent, and hands it to bind. bind finds each required child
 * by id and returns a binding holding them; the constructor sets every field once. bind stops at
 * the first child it cannot find and throws with that child's resource name, so a partly filled
 * binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer header (dialer_screen_header): campaign name, session counters and the auto-dial and recording switches.
 */
public final class DialerHeaderBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout, because bind casts to it without a check; a layout with
     * another root type fails there with a ClassCastException.
     */
    public final LinearLayout rootView;
    public final TextView campaignNameText;
    public final TextView durationHeaderText;
    public final TextView contactsDoneText;
    public final TextView answeredCallsText;
    public final TextView skippedContactsText;
    public final SwitchMaterial autoDialSwitch;
    public final SwitchMaterial recordingSwitch;
    public final MaterialButton callsButton;

    public DialerHeaderBinding(LinearLayout rootView, TextView campaignNameText, TextView durationHeaderText, TextView contactsDoneText, TextView answeredCallsText, TextView skippedContactsText, SwitchMaterial autoDialSwitch, SwitchMaterial recordingSwitch, MaterialButton callsButton) {
        this.rootView = rootView;
        this.campaignNameText = campaignNameText;
        this.durationHeaderText = durationHeaderText;
        this.contactsDoneText = contactsDoneText;
        this.answeredCallsText = answeredCallsText;
        this.skippedContactsText = skippedContactsText;
        this.autoDialSwitch = autoDialSwitch;
        this.recordingSwitch = recordingSwitch;
        this.callsButton = callsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialerHeaderBinding inflate(LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and stays
        // detached, so the caller must place it.
        return inflate(inflater, null, false);
    }

    public static DialerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand means the returned root is
        // always the inflated layout itself, not the parent. With attachToParent true and a null
        // parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialer_screen_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static DialerHeaderBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it still names the child that
        // was missing.
        int id;
        missingId: {
            id = R.id.campaignNameText;
            TextView campaignNameText = ViewBindings.findChildViewById(rootView, id);
            if (campaignNameText == null) {
                break missingId;
            }
            // The info row must exist for bind to succeed, though the binding stores only the
            // texts inside it.
            id = R.id.headerInfoRow;
            LinearLayout headerInfoRow = ViewBindings.findChildViewById(rootView, id);
            if (headerInfoRow == null) {
                break missingId;
            }
            id = R.id.headerDurationText;
            TextView durationHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (durationHeaderText == null) {
                break missingId;
            }
            id = R.id.headerContactsDoneText;
            TextView contactsDoneText = ViewBindings.findChildViewById(rootView, id);
            if (contactsDoneText == null) {
                break missingId;
            }
            id = R.id.headerAnsweredText;
            TextView answeredCallsText = ViewBindings.findChildViewById(rootView, id);
            if (answeredCallsText == null) {
                break missingId;
            }
            id = R.id.headerSkippedText;
            TextView skippedContactsText = ViewBindings.findChildViewById(rootView, id);
            if (skippedContactsText == null) {
                break missingId;
            }
            id = R.id.autoDialSwitch;
            SwitchMaterial autoDialSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoDialSwitch == null) {
                break missingId;
            }
            id = R.id.recordingSwitch;
            SwitchMaterial recordingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (recordingSwitch == null) {
                break missingId;
            }
            id = R.id.callsButton;
            MaterialButton callsButton = ViewBindings.findChildViewById(rootView, id);
            if (callsButton == null) {
                break missingId;
            }
            return new DialerHeaderBinding((LinearLayout) rootView, campaignNameText, durationHeaderText, contactsDoneText, answeredCallsText, skippedContactsText, autoDialSwitch, recordingSwitch, callsButton);
        }
        // This is reached only through a break, and getResourceName turns the failed id into its
        // package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
