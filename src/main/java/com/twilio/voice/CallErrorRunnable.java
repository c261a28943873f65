/*
 * Defers an error report on a call: the stored owner, call and CallException are passed to one of
 * three static Call$1 methods chosen by kind.
 */
package com.twilio.voice;

public final class CallErrorRunnable implements Runnable {
    public final int kind;
    public final CallException error;
    public final Call$1 owner;
    public final Call call;

    public CallErrorRunnable(Call$1 owner, Call call, CallException error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.call = call;
        this.error = error;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 pick fixed targets, and any other value goes to the default branch, so an
        // out-of-range kind never throws here.
        switch (kind) {
            case 0:
                Call$1.e(owner, call, error);
                return;
            case 1:
                Call$1.b(owner, call, error);
                return;
            default:
                Call$1.c(owner, call, error);
                return;
        }
    }
}
