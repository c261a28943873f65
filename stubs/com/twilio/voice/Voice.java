// Stand-in for Twilio Voice's Voice entry point: connect() starts a Call that only simulates the call's states.
package com.twilio.voice;

import android.content.Context;

public abstract class Voice {
    /**
     * Starts an outgoing call. The listener hears about it on the main looper, never from inside
     * this call.
     */
    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        Call call = new Call(options, listener);
        call.start();
        return call;
    }
}
