// Stand-in for a Firebase measurement flag set (renamed P2_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class P2_2 {
    public static final MeasurementFlag b = new MeasurementFlag("P2_2.b", Boolean.FALSE);
}
