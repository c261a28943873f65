/*
 * Serves two roles, chosen by constructor. Built with a result callback and the view model, it is
 * the Volley listener for the web-content request: it optionally reports the success flag and
 * message to the callback and turns the web_content object into a ButtonState on webContentData.
 * Built with a context, intent and flag, it is a task continuation whose then method passes a 402
 * result to ServiceBinder when the SDK check passes. The Object fields are cast according to that
 * role, so an instance must only be used in the role its constructor set up.
 */
package app.viewmodel;

import api.ApiResponseUtils;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import entities.ButtonState;

import com.android.volley.Response;

import async.TaskContext;
import async.TaskContinuation;

import concurrent.SimpleExecutor;

import kotlin.jvm.functions.Function2;

import logging.Logger;

import messaging.ServiceBinder;

import platform.SdkVersionCheck;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebContentResponseHandler implements Response.Listener<String>, TaskContinuation {
    /**
     * Holds the result callback or a Context depending on the constructor; target holds the view
     * model or an Intent.
     */
    public final Object handler;
    public final Object target;
    public final boolean showErrors;

    @Override
    public final Object then(TaskContext taskContext) {
        // a result of 402 is handed to the bound service, whose continuation yields a fixed result
        return SdkVersionCheck.isSupported() && ((Integer) taskContext.getResult()).intValue() == 402 ? ServiceBinder.bind((Context) this.handler, (Intent) this.target, this.showErrors).continueWith(new SimpleExecutor(1), new MultiCallback(10)) : taskContext;
    }

    public WebContentResponseHandler(boolean showErrors, Function2 resultCallback, MainViewModel mainViewModel) {
        this.showErrors = showErrors;
        this.handler = resultCallback;
        this.target = mainViewModel;
    }

    public WebContentResponseHandler(Context context, Intent intent, boolean flag) {
        this.handler = context;
        this.target = intent;
        this.showErrors = flag;
    }

    @Override
    public void onResponse(String str) {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
        } catch (JSONException e) {
            Logger.logError("updatePlayer: ", e.getMessage(), "MainViewModel");
            return;
        }
        try {
            if (this.showErrors) {
                // The callback runs before web_content is read; with showErrors true, a missing
                // message throws here and the web content is left unchanged.
                Boolean bool = ApiResponseUtils.isSuccess(jSONObject);
                String string = jSONObject.getString("message");
                ((Function2) this.handler).invoke(bool, string);
            }
            if (jSONObject.has("web_content")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("web_content");
                MutableLiveData webContent = ((MainViewModel) this.target).webContentData;
                // Absent keys fall back to false or the empty string, so a bare web_content object
                // yields a ButtonState with both flags false and an empty title and URL.
                boolean optBoolean = jSONObject2.optBoolean("show_button_in_dashboard", false);
                boolean optBoolean2 = jSONObject2.optBoolean("show_button_in_settings", false);
                String optString = jSONObject2.optString("button_title", "");
                String optString2 = jSONObject2.optString("content_url", "");
                webContent.setValue(new ButtonState(optBoolean, optBoolean2, optString, optString2, jSONObject2.optBoolean("params_required", false)));
            }
        } catch (JSONException e2) {
            Logger.logError("updatePlayer: ", e2.getMessage(), "MainViewModel");
        }
    }
}
