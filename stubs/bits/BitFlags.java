// Stand-in for the R8 unboxed-enum helpers that Flurry's FrameObserver calls (values are 1-based ordinals, 0 for none).
package bits;

public final class BitFlags {

    /** Equality, not a bit test: FrameObserver passes a 10-valued enum (its kind-5 switch throws outside 1 to 10). */
    public static boolean has(int expected, int value) {
        return expected == value;
    }

    public static int networkType(int value) {
        return value - 1;
    }
}
