// Stand-in for a Firebase measurement flag-set supplier holder (renamed c4_2): supplies the e4_2 flag set.
package com.google.android.gms.internal.measurement;

public final class c4_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(e4_2::new);
}
