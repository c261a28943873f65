// Stand-in for the Flurry SDK's string limits (renamed internal).
package flags;

public final class FeatureFlags {

    public static final int MAX_LENGTH = 255;

    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }

    public static String truncate(String text) {
        return text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
    }
}
