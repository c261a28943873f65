/*
 * Holds an untyped target and argument and, on run, casts both to the types its kind expects
 * before calling the matching static method.
 */
package com.twilio.voice;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public final class ListenerDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ListenerDispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The casts happen only here, so a kind paired with the wrong target or argument types is
        // not caught at construction and fails with ClassCastException when run. Kind 4 and any
        // other unlisted value go to the default branch, which expects a Pair and a List.
        switch (kind) {
            case 0:
                Call$2.a((Call$2) target, (Map) argument);
                return;
            case 1:
                Call$3.a((Call$3) target, (String) argument);
                return;
            case 2:
                Call$3.b((Call$3) target, (CallMessage) argument);
                return;
            case 3:
                CallInviteProxy.b((CallInviteProxy) target, (CallInvite) argument);
                return;
            default:
                Call.a((Pair) target, (List) argument);
                return;
        }
    }
}
