/*
 * Collects the login screen's views into one object: the mode label, the email and password fields
 * with the password's input layout, four buttons, a progress bar and a constraint Group. inflate
 * builds the layout and passes its root to bind, which finds ten children by id in a fixed order
 * and only then constructs the binding. Several views are also stored under second field names,
 * each a copy of the same reference, so code using either name touches one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the login screen (activity_login): email and password fields, the SSO buttons and the mode toggle.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Set to the root itself, not a child, so it is the same object as rootView and rootLayout.
     */
    public final ConstraintLayout rootLayoutLogin;
    public final TextView modeLabel;
    public final TextInputEditText emailEditText;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordEditText;
    public final MaterialButton passwordLoginButton;
    public final MaterialButton backButton;
    public final MaterialButton nextButton;
    public final MaterialButton loginButton;
    public final LinearProgressIndicator progressIndicator;
    /**
     * A ConstraintLayout Group is a helper in the view hierarchy; changing its visibility changes
     * the views it references, which are listed in the layout rather than in this class.
     */
    public final Group passwordGroup;
    // The same views under the names the login listeners use: the sign-in mode toggle, the two
    // fields, the screen's root and the progress bar.
    public final MaterialButton modeInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final ConstraintLayout rootLayout;
    public final LinearProgressIndicator loadingView;

    /**
     * The constructor takes only the distinct views; every alias is assigned from these
     * parameters, so no argument can make two names disagree.
     */
    public LoginBinding(ConstraintLayout rootView, TextView modeLabel, TextInputEditText emailEditText, TextInputLayout passwordLayout, TextInputEditText passwordEditText, MaterialButton passwordLoginButton, MaterialButton backButton, MaterialButton nextButton, MaterialButton loginButton, LinearProgressIndicator progressIndicator, Group passwordGroup) {
        this.rootView = rootView;
        this.rootLayoutLogin = rootView;
        this.modeLabel = modeLabel;
        this.emailEditText = emailEditText;
        this.passwordLayout = passwordLayout;
        this.passwordEditText = passwordEditText;
        this.passwordLoginButton = passwordLoginButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.loginButton = loginButton;
        this.progressIndicator = progressIndicator;
        this.passwordGroup = passwordGroup;
        // The mode toggle name points to loginButton, not to the modeLabel text view or to
        // passwordLoginButton, so code using modeInput acts on the loginButton view.
        this.modeInput = loginButton;
        this.emailInput = emailEditText;
        this.passwordInput = passwordEditText;
        this.rootLayout = rootView;
        this.loadingView = progressIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // No parent means no inherited layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below; a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static LoginBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so a break carries the first missing id. A layout
        // lacking passwordLayout, for example, fails after modeLabel and emailEditText were found,
        // and the message names passwordLayout.
        missingId: {
            id = R.id.modeLabel;
            TextView modeLabel = ViewBindings.findChildViewById(rootView, id);
            if (modeLabel == null) {
                break missingId;
            }
            id = R.id.emailEditText;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.passwordEditText;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }
            id = R.id.passwordLoginButton;
            MaterialButton passwordLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (passwordLoginButton == null) {
                break missingId;
            }
            id = R.id.backButton;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.loginButton;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.progressIndicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.passwordGroup;
            // findChildViewById finds the Group like any other view, since Group is a View
            // subclass placed in the layout.
            Group passwordGroup = ViewBindings.findChildViewById(rootView, id);
            if (passwordGroup == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so activity_login needs that root type; the
            // constructor then sets all alias fields from these arguments.
            return new LoginBinding((ConstraintLayout) rootView, modeLabel, emailEditText, passwordLayout, passwordEditText, passwordLoginButton, backButton, nextButton, loginButton, progressIndicator, passwordGroup);
        }
        // The message carries the qualified resource name rather than the raw int.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
