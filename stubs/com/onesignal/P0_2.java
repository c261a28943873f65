// Stand-in for OneSignal's device state (OSDeviceState): field b is the push subscription (player) id.
package com.onesignal;

public final class P0_2 {
    public String b;
}
