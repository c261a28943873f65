package app.analytics;

public abstract class OrdinalSwitchMap {

    /**
     * Length follows TriStateValues.values. Indexes 0–2 must exist, or the uncaught
     * ArrayIndexOutOfBoundsException fails class initialization.
     */
    public static final int switchMap[] = new int[TriStateValues.values.clone().length];

    static {
        try {
            switchMap[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
