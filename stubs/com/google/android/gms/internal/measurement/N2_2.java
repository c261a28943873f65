// Stand-in for a Firebase measurement flag-set supplier holder (renamed N2_2): supplies the P2_2 flag set.
package com.google.android.gms.internal.measurement;

public final class N2_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(P2_2::new);
}
