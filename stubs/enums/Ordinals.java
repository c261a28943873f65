// Stand-in for an R8 unboxed-enum helper in a library (SwitchMapHolder sizes its table with it).
package enums;

public final class Ordinals {

    /** The values of an unboxed enum of the given size. */
    public static int[] of(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
