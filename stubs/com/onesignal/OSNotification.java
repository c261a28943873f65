// Stand-in for OneSignal's received notification.
package com.onesignal;

import org.json.JSONObject;

/**
 * Keeps a notification's title, body and extra JSON data exactly as passed in, and hands each back
 * unchanged from its getter.
 */
public final class OSNotification {
    private final String title;
    private final String body;
    private final JSONObject additionalData;

    public OSNotification(String title, String body, JSONObject additionalData) {
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
