// Stand-in for FCM's MessagingAnalytics scion logging (renamed internal): logs a notification event through the analytics connector, if there is one.
package app.core;

import android.os.Bundle;
import android.util.Log;

import app.connector.AnalyticsInterop;
import app.connector.AnalyticsInteropImpl;

public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String event, Bundle analyticsData) {
        AnalyticsInteropImpl analytics = (AnalyticsInteropImpl) ComponentContainer.current().get(AnalyticsInterop.class);
        if (analytics == null) {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
            return;
        }
        Bundle params = new Bundle();
        if (analyticsData != null) {
            String campaignId = analyticsData.getString("google.c.a.c_id");
            if (campaignId != null) {
                params.putString("_nmid", campaignId);
            }
        }
        analytics.logEvent("fcm", event, params);
    }
}
