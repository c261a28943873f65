// Stand-in for a Firebase measurement flag set (renamed W2_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class W2_2 {
    public static final MeasurementFlag a = new MeasurementFlag("W2_2.a", Boolean.FALSE);
}
