// Stand-in for the Flurry SDK's constants (renamed internal).
package app.analytics;

public final class Constants {

    public static final String lineSeparator = System.lineSeparator();
}
