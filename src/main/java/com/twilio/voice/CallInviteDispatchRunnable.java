/*
 * Defers delivery of a call together with its listener to one of two static CallInvite methods,
 * with kind choosing which.
 */
package com.twilio.voice;

public final class CallInviteDispatchRunnable implements Runnable {
    public final int kind;
    public final Call call;
    public final Call.Listener listener;

    public CallInviteDispatchRunnable(Call call, Call.Listener listener, int kind) {
        this.kind = kind;
        this.call = call;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Zero selects the first target, and any nonzero kind, including negative values, selects
        // the second.
        switch (kind) {
            case 0:
                CallInvite.b(call, listener);
                return;
            default:
                CallInvite.a(call, listener);
                return;
        }
    }
}
