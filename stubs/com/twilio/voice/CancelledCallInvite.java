// Stand-in for Twilio Voice's CancelledCallInvite: the push data of an incoming call that was cancelled.
package com.twilio.voice;

import java.util.Map;

public final class CancelledCallInvite {
    final Map data;

    CancelledCallInvite(Map data) {
        this.data = data;
    }
}
