/*
 * Handles replies to the email settings lookup on the login screen. onResponse parses the JSON
 * reply, marks settings as loaded and puts the screen into SSO or password mode, while
 * onErrorResponse only clears the loading state and reports a network error. Both write to the
 * LoginActivity shared with LoginClickListener, whose next submit reads settingsLoaded, ssoEnabled
 * and ssoRedirectUrl.
 */
package app.login;

import android.view.View;

import api.ApiResponseUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.ui.login.LoginActivity;

import org.json.JSONObject;

public final class LoginErrorListener implements Response.ErrorListener, Response.Listener<String> {
    public final int kind;
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        LoginActivity loginActivity = this.activity;
        // Every kind takes the same steps, so kind makes no difference to error handling.
        switch (this.kind) {
            case 0:
                loginActivity.setLoadingState(false);
                ApiResponseUtils.showNetworkError(loginActivity);
                return;
            case 1:
                loginActivity.setLoadingState(false);
                ApiResponseUtils.showNetworkError(loginActivity);
                return;
            default:
                loginActivity.setLoadingState(false);
                ApiResponseUtils.showNetworkError(loginActivity);
                return;
        }
    }

    // Handles the sign-in options returned for the entered email.
    @Override // com.android.volley.Response.Listener
    public void onResponse(String response) {
        LoginActivity loginActivity = this.activity;
        loginActivity.setLoadingState(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // settingsLoaded is set before any key is read, so a reply that parses but lacks
            // sso_enabled still leaves it true, and the next submit skips the settings fetch.
            loginActivity.settingsLoaded = true;
            // For SSO accounts the label changes and the redirect is kept in ssoRedirectUrl.
            // ssoEnabled is set so the next submit opens that redirect. modeInput is shown
            // only when is_owner is true.
            if (jsonObject.getBoolean("sso_enabled")) {
                loginActivity.ssoEnabled = true;
                loginActivity.getBinding().modeLabel.setText(loginActivity.getString(R.string.login_mode_sso));
                loginActivity.ssoRedirectUrl = jsonObject.getString("redirect");
                if (jsonObject.getBoolean("is_owner")) {
                    loginActivity.getBinding().modeInput.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Accounts without SSO get the password label, and the password field is revealed
            // here.
            loginActivity.getBinding().modeLabel.setText(loginActivity.getString(R.string.login_mode_password));
            loginActivity.getBinding().passwordLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            ApiResponseUtils.showLoginError(loginActivity.getBinding().rootLayout);
        }
    }
}
