package app.dashboard;

import W1.d_2;

/**
 * Truncates toward zero, so 2.9 becomes "2" and -1.5 becomes "-1".
 */
public final class IntegerAxisFormatter extends d_2 {
    @Override
    public final String a(float value) {
        return String.valueOf((int) value);
    }
}
