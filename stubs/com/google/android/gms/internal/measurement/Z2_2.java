// Stand-in for a Firebase measurement flag-set supplier holder (renamed Z2_2): supplies the b3_2 flag set.
package com.google.android.gms.internal.measurement;

public final class Z2_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(b3_2::new);
}
