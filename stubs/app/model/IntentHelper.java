// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its callback target; also tells a Google Search launch apart.
package app.model;

import android.content.Intent;

public class IntentHelper {

    /** Whether the launch came from Google Search, going by the referrer the intent names. */
    public static boolean fromGoogleSource(Intent intent) {
        String referrer = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
        return referrer != null && referrer.startsWith("android-app://com.google.android.googlequicksearchbox");
    }
}
