/*
 * Builds a lookup array in which slots 1 to 4 hold their own index and slot 0 holds 5, while any
 * further slots stay 0.
 */
package app.analytics;

import enums.Ordinals;

// Maps enum ordinals to the case numbers of a switch.
public abstract class SwitchMapHolder {
    /**
     * Needs at least five entries from Ordinals.of(5). With fewer, an assignment throws
     * ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch, so class
     * initialization fails.
     */
    public static final int[] CASES = new int[Ordinals.of(5).length];

    static {
        try {
            CASES[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[0] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
