// Stand-in for a Firebase measurement Phenotype flag (renamed internal): a named flag that reads its default, since no flag service overrides it here.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    public final String name;
    private final Object defaultValue;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value: its default, as no override is ever delivered. */
    public Object value() {
        return defaultValue;
    }
}
