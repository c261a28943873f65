// Stand-in for OneSignal's device state: userId is the push subscription (player) id.
package com.onesignal;

public final class OSDeviceState {
    public String userId;
}
