/*
 * Keeps typed references to the dialer's call-actions panel: a title and a message text, a
 * progress bar and three buttons. inflate creates the panel and passes the root to bind, which
 * checks each child id in turn and constructs the binding once all are found. A second constructor
 * takes the same views in another order and forwards them to the first, so both produce identical
 * bindings.
 */
package connection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer call-actions panel (dialer_call_actions).
 */
public final class ConnectionStatusBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final TextView message;
    public final LinearProgressIndicator progress;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton actionButton;

    /**
     * This is the canonical constructor; the reordered one delegates here, so the fields are
     * assigned only in this place.
     */
    public ConnectionStatusBinding(ConstraintLayout rootView, TextView title, TextView message, LinearProgressIndicator progress, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton actionButton) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.progress = progress;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionButton = actionButton;
    }

    /** The views in the order DialerActivity finds them, with its layout kind last (it changes nothing). */
    public ConnectionStatusBinding(ConstraintLayout rootView, MaterialButton actionButton, TextView title, MaterialButton secondaryButton, TextView message, LinearProgressIndicator progress, MaterialButton primaryButton, int kind) {
        // Arguments are reordered into the canonical order. The three buttons share one type, so
        // swapping two of them here would still compile while exchanging their roles.
        this(rootView, title, message, progress, primaryButton, secondaryButton, actionButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConnectionStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConnectionStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag is handled by addView below, which needs a non-null parent when the flag
        // is true.
        View root = inflater.inflate(R.layout.dialer_call_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static ConnectionStatusBinding bind(View rootView) {
        int id;
        // Lookups run icon, title, message, progress, primary, secondary, action, and id is
        // reassigned before each, so a break reports the first missing view in that order. For
        // example, a panel missing both the secondary and the action button is reported as
        // actionsPanelSecondaryButton.
        missingId: {
            id = R.id.actionsPanelIcon;
            // The icon is required for bind to succeed, so a panel layout without actionsPanelIcon
            // throws at this first step.
            ImageView actionsPanelIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionsPanelIcon == null) {
                break missingId;
            }
            id = R.id.actionsPanelTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.actionsPanelMessage;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.actionsPanelProgress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.actionsPanelPrimaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.actionsPanelSecondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.actionsPanelActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; another root type fails with a
            // ClassCastException.
            return new ConnectionStatusBinding((ConstraintLayout) rootView, title, message, progress, primaryButton, secondaryButton, actionButton);
        }
        // getResourceName resolves the int id to its qualified entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
