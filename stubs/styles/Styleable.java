// Stand-in for Material's R.styleable arrays under the name ThemeAttributes reads them.
package styles;

public final class Styleable {
    /** The date picker calendar's attributes. */
    public static final int[] datePickerAttrs = com.google.android.material.R.styleable.MaterialCalendar;

    private Styleable() {
    }
}
