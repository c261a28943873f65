/*
 * WebViewClient that hides the activity's progress bar once a page finishes loading, throwing if
 * progressBar has not been set.
 */
package app.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import com.obvezo.salesdialer.WebContentActivity;

public final class ProgressWebViewClient extends WebViewClient {
    public final WebContentActivity activity;

    public ProgressWebViewClient(WebContentActivity webContentActivity) {
        this.activity = webContentActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        View view = this.activity.progressBar;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        // GONE also frees the bar's layout space; this client never shows the bar again.
        view.setVisibility(View.GONE);
    }
}
