// Stand-in for a Firebase measurement flag-set supplier holder (renamed J3_2): supplies the L3_2 flag set.
package com.google.android.gms.internal.measurement;

public final class J3_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(L3_2::new);
}
