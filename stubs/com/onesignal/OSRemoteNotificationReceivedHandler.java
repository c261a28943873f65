// Stand-in for OneSignal's notification service extension interface, named in the app's manifest.
package com.onesignal;

import android.content.Context;

public interface OSRemoteNotificationReceivedHandler {
    void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
}
