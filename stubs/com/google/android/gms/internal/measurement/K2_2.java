// Stand-in for a Firebase measurement flag set (renamed K2_2): its flags, each read through value().
package com.google.android.gms.internal.measurement;

public final class K2_2 {
    public static final MeasurementFlag B = new MeasurementFlag("K2_2.B", "");
    public static final MeasurementFlag G = new MeasurementFlag("K2_2.G", 0L);
    public static final MeasurementFlag O = new MeasurementFlag("K2_2.O", 0L);
    public static final MeasurementFlag P = new MeasurementFlag("K2_2.P", 0L);
    public static final MeasurementFlag Q = new MeasurementFlag("K2_2.Q", 0L);
    public static final MeasurementFlag V = new MeasurementFlag("K2_2.V", 0L);
    public static final MeasurementFlag Y = new MeasurementFlag("K2_2.Y", 0L);
    public static final MeasurementFlag Z = new MeasurementFlag("K2_2.Z", "");
    public static final MeasurementFlag a = new MeasurementFlag("K2_2.a", 0L);
    public static final MeasurementFlag b = new MeasurementFlag("K2_2.b", 0L);
    public static final MeasurementFlag c = new MeasurementFlag("K2_2.c", 0L);
    public static final MeasurementFlag d = new MeasurementFlag("K2_2.d", 0L);
    public static final MeasurementFlag f = new MeasurementFlag("K2_2.f", "");
    public static final MeasurementFlag i = new MeasurementFlag("K2_2.i", "");
    public static final MeasurementFlag s = new MeasurementFlag("K2_2.s", 0L);
    public static final MeasurementFlag t = new MeasurementFlag("K2_2.t", 0L);
    public static final MeasurementFlag u = new MeasurementFlag("K2_2.u", 0L);
    public static final MeasurementFlag y = new MeasurementFlag("K2_2.y", 0L);
}
