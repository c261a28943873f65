// Stand-in for a Firebase measurement flag-set supplier holder (renamed U2_2): supplies the W2_2 flag set.
package com.google.android.gms.internal.measurement;

public final class U2_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(W2_2::new);
}
