package app.ui;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedHandler;
import com.onesignal.OSNotificationOpenedResult;

/**
 * One listener class for several roles, chosen by kind: 2 is the push notification-opened
 * handler that App gives OneSignal.
 */
public final class RefreshListener implements OSNotificationOpenedHandler {

    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        if (kind != 2) {
            return;
        }
        // Opening a notification brings the app to the front through its launcher screen.
        Context context = (Context) target;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
