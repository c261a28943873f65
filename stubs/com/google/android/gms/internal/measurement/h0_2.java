// Stand-in for a Firebase measurement service call (renamed h0_2): kind 0 sets the "_ln" user property (the last notification's campaign).
package com.google.android.gms.internal.measurement;

public final class h0_2 implements Runnable {
    private final f0_2 service;
    private final String value;
    private final int kind;

    public h0_2(f0_2 service, String value, int kind) {
        this.service = service;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // A null campaign id clears the property.
            if (value == null) {
                service.userProperties.remove("_ln");
            } else {
                service.userProperties.put("_ln", value);
            }
        }
    }
}
