/*
 * Builds a fixed lookup table sized by BitFlags.values(6), mapping indices 1 to 5 onto 5, 1, 2, 3,
 * 4; index 0 and any later index stay 0.
 */
package app.analytics;

import flags.BitFlags;

public abstract class OrdinalMap {
    public static final int[] ordinalMap;
    static {
        int[] tmp = new int[BitFlags.values(6).length];
        try {
            tmp[1] = 5;
        } catch (NoSuchFieldError e) {}

        try {
            tmp[2] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            tmp[3] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            tmp[4] = 3;
        } catch (NoSuchFieldError e) {}

        try {
            tmp[5] = 4;
        } catch (NoSuchFieldError e) {}

        ordinalMap = tmp;
    }

}
