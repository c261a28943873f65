package app.ui;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedHandler;
import com.onesignal.OSNotificationOpenedResult;

import crashlytics.session.DeferredNdkBridge;
import providers.SessionProvider;

/**
 * One listener class for several roles, chosen by kind: 2 is the push notification-opened
 * handler that App gives OneSignal; 5 hands a DeferredNdkBridge the native component once it comes.
 */
public final class RefreshListener implements OSNotificationOpenedHandler, SessionProvider.Listener {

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

    @Override
    public void onAvailable(Object component) {
        if (kind != 5) {
            return;
        }
        // From now on the bridge's lookups and opens go to the component.
        ((DeferredNdkBridge) target).delegate.set(component);
    }
}
