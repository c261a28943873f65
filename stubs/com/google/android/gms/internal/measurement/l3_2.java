// Stand-in for a Firebase measurement flag-set supplier holder (renamed l3_2): supplies the n3_2 flag set.
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(n3_2::new);
}
