// Stand-in for OneSignal's adapter (renamed o_2) that hands a REST response to an API response handler.
package com.onesignal;

public final class o_2 {
    public final r1_2 handler;
    public final int kind;

    public o_2(r1_2 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }
}
