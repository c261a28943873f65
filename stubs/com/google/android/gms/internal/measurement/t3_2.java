// Stand-in for a Firebase measurement flag set (renamed t3_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class t3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("t3_2.a", Boolean.FALSE);
}
