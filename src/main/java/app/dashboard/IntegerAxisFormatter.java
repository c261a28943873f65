/*
 * Labels chart axis values as integers, truncating toward zero, so 3.7 shows as 3.
 */
package app.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntegerAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
