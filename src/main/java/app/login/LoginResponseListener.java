/*
 * Handles the server reply to a login attempt and, on success, stores the session and moves on to
 * MainActivity. kind 0 reads a reply whose session fields sit inside a nested data object, and any
 * other kind reads them from the top level. Success logs a login event tagged with the email,
 * passes the user data, both tokens and the admin flag to saveSession, starts MainActivity and
 * finishes LoginActivity. Failures clear the loading state and show either a generic login error
 * or the server's own message.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.logging.AppLogger;
import api.ApiResponseUtils;
import com.android.volley.Response;
import app.web.ActionFunction;

import com.obvezo.salesdialer.ui.home.MainActivity;
import com.obvezo.salesdialer.ui.login.LoginActivity;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<String> {
    // Selects which login response format this listener handles.
    public final int kind;
    public final LoginActivity activity;
    public final String email;

    public LoginResponseListener(LoginActivity loginActivity, String email, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
        this.email = email;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        // kind 0 expects the session fields inside a nested data object that must itself pass
        // isSuccess; every other kind expects them at the top level.
        switch (this.kind) {
            case 0: {
                LoginActivity loginActivity = this.activity;
                String email = this.email;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (ApiResponseUtils.isSuccess(jsonObject)) {
                        // The session details are wrapped in a nested "data" object.
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Both the outer reply and the nested object must pass isSuccess; failing
                        // either one shows the same generic login error.
                        if (ApiResponseUtils.isSuccess(data)) {
                            // The event is logged before the session keys are read, so a reply
                            // missing one of them is still logged and then falls into the catch
                            // below.
                            AppLogger.logEvent("login", new ActionFunction(email, 3));
                            String userData = data.getString("data");
                            String userToken = data.getString("user_token");
                            String companyToken = data.getString("company_token");
                            loginActivity.saveSession(userData, userToken, companyToken, data.getBoolean("is_admin"));
                            loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                            // Finishing removes LoginActivity from the back stack, so Back from
                            // MainActivity does not return to the login form.
                            loginActivity.finish();
                            return;
                        }
                        loginActivity.setLoadingState(false);
                        ConstraintLayout constraintLayout = loginActivity.getBinding().rootLayout;
                        ApiResponseUtils.showLoginError(constraintLayout);
                        return;
                    }
                    loginActivity.setLoadingState(false);
                    ConstraintLayout constraintLayout = loginActivity.getBinding().rootLayout;
                    ApiResponseUtils.showLoginError(constraintLayout);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unparsable reply or one without the session keys fails like a refusal.
                    loginActivity.setLoadingState(false);
                    ApiResponseUtils.showLoginError(loginActivity.getBinding().rootLayout);
                    return;
                }
            }
            default: {
                LoginActivity loginActivity = this.activity;
                String email = this.email;
                try {
                    // loadingView is hidden before parsing, so it is gone even when the reply is
                    // not valid JSON.
                    loginActivity.getBinding().loadingView.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(response);
                    if (ApiResponseUtils.isSuccess(jsonObject)) {
                        // As in kind 0, logging comes before the keys are read; a missing key
                        // throws JSONException only after the event is recorded.
                        AppLogger.logEvent("login", new ActionFunction(email, 2));

                        String userData = jsonObject.getString("data");
                        String userToken = jsonObject.getString("user_token");
                        String companyToken = jsonObject.getString("company_token");
                        loginActivity.saveSession(userData, userToken, companyToken, jsonObject.getBoolean("is_admin"));
                        loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                        loginActivity.finish();
                        return;
                    }
                    loginActivity.setLoadingState(false);
                    // On refusal the server's message text is shown; if message is missing,
                    // getString throws and the catch shows the generic error instead.
                    String message = jsonObject.getString("message");
                    ConstraintLayout constraintLayout = loginActivity.getBinding().rootLayout;
                    ApiResponseUtils.showSnackbar(constraintLayout, message);
                    return;
                } catch (JSONException e) {
                    loginActivity.setLoadingState(false);
                    e.printStackTrace();
                    ApiResponseUtils.showLoginError(loginActivity.getBinding().rootLayout);
                    return;
                }
            }
        }
    }
}
