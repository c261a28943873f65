// Stand-in for a Firebase measurement flag-set supplier holder (renamed a3_2): supplies the c3_2 flag set.
package com.google.android.gms.internal.measurement;

public final class a3_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(c3_2::new);
}
