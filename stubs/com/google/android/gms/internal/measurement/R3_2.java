// Stand-in for a Firebase measurement flag set (renamed R3_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class R3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("R3_2.a", Boolean.FALSE);
    public static final MeasurementFlag b = new MeasurementFlag("R3_2.b", Boolean.FALSE);
    public static final MeasurementFlag g = new MeasurementFlag("R3_2.g", Boolean.FALSE);
    public static final MeasurementFlag h = new MeasurementFlag("R3_2.h", Boolean.FALSE);
}
