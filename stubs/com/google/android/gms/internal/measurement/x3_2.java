// Stand-in for a Firebase measurement flag-set supplier holder (renamed x3_2): supplies the z3_2 flag set.
package com.google.android.gms.internal.measurement;

public final class x3_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(z3_2::new);
}
