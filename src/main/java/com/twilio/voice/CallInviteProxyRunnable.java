/*
 * Runs one of two static CallInviteProxy$1 methods with the stored owner and map, with kind
 * selecting which one on the thread that executes it.
 */
package com.twilio.voice;

import java.util.Map;

public final class CallInviteProxyRunnable implements Runnable {
    public final int kind;
    public final CallInviteProxy$1 owner;
    public final Map map;

    public CallInviteProxyRunnable(CallInviteProxy$1 owner, Map map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0:
                CallInviteProxy$1.b(owner, map);
                return;
            default:
                CallInviteProxy$1.a(owner, map);
                return;
        }
    }
}
