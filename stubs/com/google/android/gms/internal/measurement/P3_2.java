// Stand-in for a Firebase measurement flag-set supplier holder (renamed P3_2): supplies the R3_2 flag set.
package com.google.android.gms.internal.measurement;

public final class P3_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(R3_2::new);
}
