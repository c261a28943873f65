// Stand-in for a Firebase measurement flag set (renamed Y3_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class Y3_2 {
    public static final MeasurementFlag b = new MeasurementFlag("Y3_2.b", Boolean.FALSE);
}
