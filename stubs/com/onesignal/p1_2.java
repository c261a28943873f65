// Stand-in for the OneSignal push SDK's static entry point (OneSignal), under the name the app calls it by.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class p1_2 {

    /** Notification-opened handler. */
    public static OSNotificationOpenedHandler l;

    /** True once the SDK has both a context and an app id. */
    public static boolean m;

    public static Context appContext;
    public static String appId;

    private static final P0_2 deviceState = new P0_2();
    private static final List<OSNotificationOpenedResult> unhandledOpens = new ArrayList<>();

    private p1_2() {
    }

    /** initWithContext */
    public static void C(Context context) {
        appContext = context.getApplicationContext();
        m = appId != null;
    }

    /** setAppId */
    public static void R(String id) {
        appId = id;
        m = appContext != null;
    }

    /** Hands the opens that arrived before a handler was set to the handler. */
    public static void h() {
        if (l == null) {
            return;
        }
        List<OSNotificationOpenedResult> pending = new ArrayList<>(unhandledOpens);
        unhandledOpens.clear();
        for (OSNotificationOpenedResult result : pending) {
            l.notificationOpened(result);
        }
    }

    /** getDeviceState */
    public static P0_2 o() {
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
        if (l != null && m) {
            l.notificationOpened(result);
        } else {
            unhandledOpens.add(result);
        }
    }
}
