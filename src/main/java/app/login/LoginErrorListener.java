package app.login;

import api.ApiResponseUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.ui.login.LoginActivity;

import org.json.JSONObject;

/**
 * Serves as both error and response listener. For errors every kind behaves the same, and
 * onResponse ignores kind.
 */
public final class LoginErrorListener implements Response.ErrorListener, Response.Listener<String> {
    public final int kind;
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // app.requests.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        int i;
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                i = LoginActivity.DEFAULT_STATE;
                loginActivity.setLoadingState(false);
                ApiResponseUtils.showNetworkError(loginActivity);
                return;
            case 1:
                i = LoginActivity.DEFAULT_STATE;
                loginActivity.setLoadingState(false);
                ApiResponseUtils.showNetworkError(loginActivity);
                return;
            default:
                i = LoginActivity.DEFAULT_STATE;
                loginActivity.setLoadingState(false);
                ApiResponseUtils.showNetworkError(loginActivity);
                return;
        }
    }

    // Handles the sign-in options returned for the entered email.
    @Override // app.requests.ResponseListener
    public void onResponse(String str) {
        LoginActivity loginActivity = this.activity;
        int i = LoginActivity.DEFAULT_STATE;
        loginActivity.setLoadingState(false);
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Set as soon as the reply parses, before any key is read. Later submits therefore
            // skip the lookup even if a key below is missing.
            loginActivity.settingsLoaded = true;
            // For SSO accounts the label changes and the redirect is kept in pendingUserId.
            // isFromDeepLink is set so the next submit opens that redirect. modeInput is shown
            // only when is_owner is true.
            if (jsonObject.getBoolean("sso_enabled")) {
                loginActivity.isFromDeepLink = true;
                loginActivity.getBinding().modeLabel.setText(loginActivity.getString(2131820744));
                loginActivity.pendingUserId = jsonObject.getString("redirect");
                if (jsonObject.getBoolean("is_owner")) {
                    loginActivity.getBinding().modeInput.setVisibility(0);
                    return;
                }
                return;
            }
            // Without SSO, the password field is shown for a password login.
            loginActivity.getBinding().modeLabel.setText(loginActivity.getString(2131820742));
            loginActivity.getBinding().passwordLayout.setVisibility(0);
        } catch (Exception e) {
            e.printStackTrace();
            ApiResponseUtils.showLoginError(loginActivity.getBinding().rootLayout);
        }
    }
}
