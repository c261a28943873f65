// Stand-in for Kotlin's StringsKt (renamed text.StringUtils): the string helpers compiled Kotlin calls.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
