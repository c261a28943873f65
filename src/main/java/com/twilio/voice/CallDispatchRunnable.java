/*
 * Hands a deferred call to one of three static Call$1 methods, passing the stored owner and call,
 * with kind choosing which one runs.
 */
package com.twilio.voice;

public final class CallDispatchRunnable implements Runnable {
    public final int kind;
    public final Call$1 owner;
    public final Call call;

    public CallDispatchRunnable(Call$1 owner, Call call, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.call = call;
    }

    @Override
    public final void run() {
        // Only kinds 0 and 1 are matched explicitly; every other value, not just 2, takes the
        // default branch.
        switch (kind) {
            case 0:
                Call$1.f(owner, call);
                return;
            case 1:
                Call$1.d(owner, call);
                return;
            default:
                Call$1.g(owner, call);
                return;
        }
    }
}
