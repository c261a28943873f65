/*
 * Defers an error callback whose owner, name and error types depend on kind; they are stored
 * loosely typed and cast when run.
 */
package com.twilio.voice;

import java.io.Serializable;

public final class VoiceErrorRunnable implements Runnable {
    public final int kind;
    public final Object error;
    public final Object owner;
    /**
     * Typed as Serializable because kind 0 stores a String here while the other kinds store a
     * CallException.
     */
    public final Serializable name;

    public VoiceErrorRunnable(Object owner, Serializable name, Object error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.error = error;
    }

    @Override
    public final void run() {
        // Kind 0 expects a Call$3 owner and a VoiceException error; any other kind expects a
        // CallInviteProxy owner and a CancelledCallInvite, and a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                Call$3.c((Call$3) owner, (String) name, (VoiceException) error);
                return;
            default:
                CallInviteProxy.c((CallInviteProxy) owner, (CallException) name, (CancelledCallInvite) error);
                return;
        }
    }
}
