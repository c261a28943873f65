// Stand-in for a Firebase measurement flag-set supplier holder (renamed W3_2): supplies the Y3_2 flag set.
package com.google.android.gms.internal.measurement;

public final class W3_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(Y3_2::new);
}
