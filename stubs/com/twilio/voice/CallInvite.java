// Stand-in for Twilio Voice's CallInvite: an incoming call's push data; its static steps move an accepted call and tell its listener.
package com.twilio.voice;

import java.util.Map;

public final class CallInvite {
    final Map data;

    CallInvite(Map data) {
        this.data = data;
    }

    /** The accepted call ended. */
    static void a(Call call, Call.Listener listener) {
        if (call.state == Call.State.DISCONNECTED) {
            return;
        }
        call.state = Call.State.DISCONNECTED;
        listener.onDisconnected(call, null);
    }

    /** The accepted call connected. */
    static void b(Call call, Call.Listener listener) {
        if (call.hangingUp || call.state == Call.State.DISCONNECTED) {
            return;
        }
        call.state = Call.State.CONNECTED;
        listener.onConnected(call);
    }
}
