// Stand-in for the R8 unboxed-enum helpers that Flurry's ParamSpec calls (values are 1-based ordinals, 0 for none).
package bits;

public final class BitFlags {

    public static boolean has(int expected, int value) {
        return expected == value;
    }

    public static int networkType(int value) {
        return value - 1;
    }
}
