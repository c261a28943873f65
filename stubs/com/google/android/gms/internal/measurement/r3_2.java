// Stand-in for a Firebase measurement flag-set supplier holder (renamed r3_2): supplies the t3_2 flag set.
package com.google.android.gms.internal.measurement;

public final class r3_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(t3_2::new);
}
