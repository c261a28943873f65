/*
 * Routes clicks on the login screen to one of several actions chosen by kind: toggling between SSO
 * and password mode, opening one of two fixed SSO sign-in pages in a custom tab, or submitting the
 * form. Submitting works in two stages that share state on LoginActivity. While settingsLoaded is
 * false it sends a FetchRequest for the entered email, and the LoginErrorListener callbacks on
 * that request set settingsLoaded, ssoEnabled and ssoRedirectUrl. Once settingsLoaded is true, a
 * later submit either opens that redirect or calls loginWithPassword.
 */
package app.login;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.FetchRequest;
import network.VolleySingleton;
import api.ApiResponseUtils;
import kotlin.text.StringsKt;

import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.ui.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which login control this listener handles.
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        // kind 0 toggles the mode, 1 and 2 open the two fixed sign-in pages, and every other
        // value, for example 3, submits the form.
        switch (this.kind) {
            case 0: {
                // When modeInput reads "sso" in any letter case, the label and input swap texts
                // and the password field is hidden; any other text does the reverse swap and shows
                // the password field again.
                if (StringsKt.equals(loginActivity.getBinding().modeInput.getText().toString(), "sso", true)) {
                    loginActivity.getBinding().modeLabel.setText(loginActivity.getString(R.string.login_mode_sso));
                    loginActivity.getBinding().modeInput.setText(loginActivity.getString(R.string.login_toggle_password));
                    loginActivity.getBinding().passwordLayout.setVisibility(View.GONE);
                    return;
                }
                loginActivity.getBinding().modeLabel.setText(loginActivity.getString(R.string.login_toggle_password));
                loginActivity.getBinding().modeInput.setText(loginActivity.getString(R.string.login_mode_sso));
                loginActivity.getBinding().passwordLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                loginActivity.openUrlInCustomTab("https://sso.dialer.example/central/v1/google/auth?RelayState=mobile_sd");
                return;
            }
            case 2: {
                loginActivity.openUrlInCustomTab("https://sso.dialer.example/central/v1/oAuth/microsoft/auth?RelayState=mobile_sd");
                return;
            }
            default: {
                // Both values are trimmed, so an email of only spaces becomes empty and, before
                // settings are loaded, reaches the blank-email snackbar below.
                String email = StringsKt.trim(String.valueOf(loginActivity.getBinding().emailInput.getText())).toString();
                String password = StringsKt.trim(String.valueOf(loginActivity.getBinding().passwordInput.getText())).toString();
                if (loginActivity.settingsLoaded) {
                    if (loginActivity.ssoEnabled) {
                        // The SSO redirect is used only when settings report SSO enabled and
                        // modeLabel reads "sso" ignoring case; a null ssoRedirectUrl makes the
                        // click do nothing at all.
                        if (StringsKt.equals(loginActivity.getBinding().modeLabel.getText().toString(), "sso", true)) {
                            String redirectUrl = loginActivity.ssoRedirectUrl;
                            if (redirectUrl != null) {
                                loginActivity.openUrlInCustomTab(redirectUrl);
                                return;
                            }
                            return;
                        }
                        loginActivity.loginWithPassword(email, password);
                        return;
                    }
                    loginActivity.loginWithPassword(email, password);
                    return;
                } else if (!TextUtils.isEmpty(email)) {
                    // Ask the server which sign-in options this email has.
                    ApiResponseUtils.hideKeyboard(loginActivity);
                    loginActivity.setLoadingState(true);
                    // Kind 2 handles the settings reply and kind 3 the network error, both through
                    // LoginErrorListener.
                    LoginErrorListener responseListener = new LoginErrorListener(loginActivity, 2);
                    LoginErrorListener errorListener = new LoginErrorListener(loginActivity, 3);
                    FetchRequest apiRequest2 = new FetchRequest(email, responseListener, errorListener);

                    // The shared Volley queue sends the request asynchronously, and the loading
                    // state stays on until one of those two callbacks clears it.
                    VolleySingleton.instance.getRequestQueue(loginActivity).add(apiRequest2);
                    return;

                } else {
                    ConstraintLayout constraintLayout = loginActivity.getBinding().rootLayout;
                    ApiResponseUtils.showSnackbar(constraintLayout, "Email cannot be blank.");
                    return;
                }
            }
        }
    }
}
