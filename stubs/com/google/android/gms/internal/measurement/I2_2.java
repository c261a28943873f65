// Stand-in for a Firebase measurement flag-set supplier holder (renamed I2_2): supplies the K2_2 flag set.
package com.google.android.gms.internal.measurement;

public final class I2_2 {
    public static final FlagSetSupplier supplier = new FlagSetSupplier(K2_2::new);
}
