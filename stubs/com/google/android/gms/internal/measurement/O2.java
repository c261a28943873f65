// Stand-in for a Firebase measurement flag-set supplier holder (renamed O2): supplies the Q2_2 flag set.
package com.google.android.gms.internal.measurement;

public final class O2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(Q2_2::new);
}
