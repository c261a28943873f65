/*
 * Bridge exposing two methods to page JavaScript. onWorkDone logs a submit event, shows the
 * message only when it is non-blank and show is true, then finishes the activity either way.
 * showLoader toggles the progress bar.
 */
package app.web;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;
import app.logging.AppLogger;
import api.ApiResponseUtils;
import kotlin.text.StringsKt;

import com.obvezo.salesdialer.WebContentActivity;

public final class WebJsBridge {
    public final WebContentActivity activity;

    public WebJsBridge(WebContentActivity webContentActivity) {
        this.activity = webContentActivity;
    }

    @JavascriptInterface
    public final void onWorkDone(String message, boolean show) {
        Intrinsics.checkNotNullParameter(message, "message");
        AppLogger.logEvent("web_content_submit", null);
        if (!StringsKt.isBlank(message) && show) {
            ApiResponseUtils.showMessage(this.activity, message);
        }
        this.activity.finish();
    }

    @JavascriptInterface
    public final void showLoader(boolean visible) {
        WebContentActivity webContentActivity = this.activity;
        // JavaScript interface calls arrive off the UI thread, so the view change is posted with
        // runOnUiThread.
        webContentActivity.runOnUiThread(new ProgressVisibilityTask(webContentActivity, visible));
    }
}
