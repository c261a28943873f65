// Stand-in for a Firebase measurement flag-set supplier (renamed internal): creates its flag set once, on the first get().
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public final class FlagSetSupplier {
    private final Callable<Object> factory;
    private volatile Object flagSet;

    public FlagSetSupplier(Callable<Object> factory) {
        this.factory = factory;
    }

    public Object get() {
        Object set = flagSet;
        if (set == null) {
            synchronized (this) {
                if (flagSet == null) {
                    try {
                        flagSet = factory.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                set = flagSet;
            }
        }
        return set;
    }
}
