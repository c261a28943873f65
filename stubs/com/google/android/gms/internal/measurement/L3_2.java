// Stand-in for a Firebase measurement flag set (renamed L3_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class L3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("L3_2.a", Boolean.FALSE);
    public static final MeasurementFlag c = new MeasurementFlag("L3_2.c", 0.0d);
}
