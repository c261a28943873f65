// Stand-in for an R8 unboxed-enum value table in the Flurry SDK: the three values of TriStateEvent's state.
package app.analytics;

public final class TriStateValues {

    public static final int[] values = {1, 2, 3};
}
