// Stand-in for the R8 unboxed-enum helpers that Flurry's HttpUploadTask and OrdinalMap call (values are 1-based ordinals).
package flags;

public final class BitFlags {

    public static boolean matches(int expected, int value) {
        return expected == value;
    }

    /** The values of an unboxed enum of the given size. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
