// Stand-in for a Firebase measurement flag-set supplier holder (renamed T2_2): supplies the V2_2 flag set.
package com.google.android.gms.internal.measurement;

public final class T2_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(V2_2::new);
}
