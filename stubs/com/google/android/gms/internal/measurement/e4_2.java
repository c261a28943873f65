// Stand-in for a Firebase measurement flag set (renamed e4_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class e4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("e4_2.a", Boolean.FALSE);
}
