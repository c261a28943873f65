// Stand-in for a Firebase measurement flag set (renamed Q2_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class Q2_2 {
    public static final MeasurementFlag a = new MeasurementFlag("Q2_2.a", 0L);
}
