// Stand-in for the OneSignal push SDK's static entry point.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class OneSignal {

    /** Notification-opened handler. */
    public static OSNotificationOpenedHandler notificationOpenedHandler;

    /** True once the SDK has both a context and an app id. */
    public static boolean initialized;

    public static Context appContext;
    public static String appId;

    private static final OSDeviceState deviceState = new OSDeviceState();
    private static final List<OSNotificationOpenedResult> unhandledOpens = new ArrayList<>();

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        initialized = appId != null;
    }

    public static void setAppId(String id) {
        appId = id;
        initialized = appContext != null;
    }

    /** Hands the opens that arrived before a handler was set to the handler. */
    public static void deliverUnhandledOpens() {
        if (notificationOpenedHandler == null) {
            return;
        }
        List<OSNotificationOpenedResult> pending = new ArrayList<>(unhandledOpens);
        unhandledOpens.clear();
        for (OSNotificationOpenedResult result : pending) {
            notificationOpenedHandler.notificationOpened(result);
        }
    }

    public static OSDeviceState getDeviceState() {
        return deviceState;
    }

    /** A push arrived: the manifest's notification service extension decides whether it shows. */
    public static void notificationReceived(OSNotification notification) throws Exception {
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(appContext, notification);
        android.os.Bundle meta = appContext.getPackageManager()
                .getApplicationInfo(appContext.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
        String extension = meta == null ? null : meta.getString("com.onesignal.NotificationServiceExtension");
        if (extension == null) {
            event.complete(notification);
            return;
        }
        ((OSRemoteNotificationReceivedHandler) Class.forName(extension).getDeclaredConstructor().newInstance())
                .remoteNotificationReceived(appContext, event);
    }

    /** A notification was opened by the user: the handler gets it, or it waits for one. */
    public static void notificationOpened(OSNotification notification) {
        OSNotificationOpenedResult result = new OSNotificationOpenedResult(notification);
        if (notificationOpenedHandler != null && initialized) {
            notificationOpenedHandler.notificationOpened(result);
        } else {
            unhandledOpens.add(result);
        }
    }
}
