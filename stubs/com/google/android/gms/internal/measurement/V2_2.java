// Stand-in for a Firebase measurement flag set (renamed V2_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class V2_2 {
    public static final MeasurementFlag a = new MeasurementFlag("V2_2.a", Boolean.FALSE);
}
