// Stand-in for OneSignal's received-notification event: complete(notification) shows it, complete(null) drops it.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class OSNotificationReceivedEvent {
    private final Context context;
    private final OSNotification notification;
    private boolean completed;

    public OSNotificationReceivedEvent(Context context, OSNotification notification) {
        this.context = context;
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /**
     * Unlike OneSignal, which shows the notification on its own after a timeout if complete is
     * never called, this stub shows nothing until complete runs, then only title and body.
     */
    public synchronized void complete(OSNotification shown) {
        if (completed) {
            return;
        }
        completed = true;
        if (shown == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("fcm_fallback_notification_channel",
                    "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(shown.hashCode(), new NotificationCompat.Builder(context, "fcm_fallback_notification_channel")
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(shown.getTitle())
                .setContentText(shown.getBody())
                .build());
    }
}
