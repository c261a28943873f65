/*
 * Shows a web page in a WebView with a progress indicator, always loading it by HTTP POST. The URL
 * comes from the "key_url_to_open" extra and falls back to a fixed default when blank. When
 * "key_params_required" is true, the POST body carries the stored user hash, a fixed app version
 * and the OneSignal player id. Page JavaScript can call WebJsBridge under the name
 * "webContentAndroid".
 */
package com.obvezo.salesdialer

import app.logging.AppLogger
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.WebView
import base.BaseActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.onesignal.OneSignal
import app.web.ProgressWebViewClient
import app.web.WebJsBridge

class WebContentActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the ProgressWebViewClient is attached. Reading it any earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: LinearProgressIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_content)

        progressBar = findViewById(R.id.progressBar_webview)

        var url = intent.getStringExtra("key_url_to_open").orEmpty()
        val isParamsRequired = intent.getBooleanExtra("key_params_required", false)

        findViewById<WebView>(R.id.wv_web_view).apply {
            isLongClickable = false
            settings.javaScriptEnabled = true

            // Page inspection is for debuggable builds only.
            WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            webViewClient = ProgressWebViewClient(this@WebContentActivity)
            addJavascriptInterface(WebJsBridge(this@WebContentActivity), "webContentAndroid")

            if (url.isBlank()) {
                url = "https://web.example//api/web_content_mobile.php"
            }

            // The body stays empty when params are not required. A missing hash or player id
            // becomes an empty string, giving for example "hash=&app_version=118&player_id=".
            var postData = ""
            if (isParamsRequired) {
                val localPreferences = getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE)
                val userHash = localPreferences.getString("pref_user_hash", "").orEmpty()
                val deviceState = OneSignal.getDeviceState()
                val playerId = deviceState?.userId.orEmpty()

                postData = "hash=$userHash&app_version=118&player_id=$playerId"
            }

            // postUrl sends these UTF-8 bytes as the request body.
            postUrl(url, postData.toByteArray(Charsets.UTF_8))
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("WebViewActivity")
    }

}
