// Stand-in for Twilio Voice's internal call-event proxy: the dispatch runnables run these on the main looper to move the Call and tell its listener.
package com.twilio.voice;

import java.util.UUID;

public final class Call$1 {
    final Call.Listener listener;

    Call$1(Call.Listener listener) {
        this.listener = listener;
    }

    /** Ringing: the call gets a fresh SID ("CA" and 32 hex digits). */
    static void f(Call$1 owner, Call call) {
        if (call.hangingUp || call.state != Call.State.CONNECTING) {
            return;
        }
        call.state = Call.State.RINGING;
        call.sid = "CA" + UUID.randomUUID().toString().replace("-", "");
        owner.listener.onRinging(call);
    }

    /** Connected. */
    static void d(Call$1 owner, Call call) {
        if (call.hangingUp || call.state != Call.State.RINGING) {
            return;
        }
        call.state = Call.State.CONNECTED;
        owner.listener.onConnected(call);
    }

    /** Reconnected. */
    static void g(Call$1 owner, Call call) {
        if (call.hangingUp || call.state != Call.State.RECONNECTING) {
            return;
        }
        call.state = Call.State.CONNECTED;
        owner.listener.onReconnected(call);
    }

    /** Connect failure. */
    static void e(Call$1 owner, Call call, CallException error) {
        if (call.state == Call.State.DISCONNECTED) {
            return;
        }
        call.state = Call.State.DISCONNECTED;
        owner.listener.onConnectFailure(call, error);
    }

    /** Reconnecting. */
    static void b(Call$1 owner, Call call, CallException error) {
        if (call.hangingUp || call.state != Call.State.CONNECTED) {
            return;
        }
        call.state = Call.State.RECONNECTING;
        owner.listener.onReconnecting(call, error);
    }

    /** Disconnected; error is null after disconnect(). */
    static void c(Call$1 owner, Call call, CallException error) {
        if (call.state == Call.State.DISCONNECTED) {
            return;
        }
        call.state = Call.State.DISCONNECTED;
        owner.listener.onDisconnected(call, error);
    }
}
