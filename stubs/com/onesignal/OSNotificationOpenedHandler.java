// Stand-in for OneSignal's notification-opened handler interface.
package com.onesignal;

public interface OSNotificationOpenedHandler {
    void notificationOpened(OSNotificationOpenedResult result);
}
