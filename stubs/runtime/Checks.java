// Stand-in for Kotlin's Intrinsics (renamed runtime.Checks): the null checks and equality that compiled Kotlin calls.
package runtime;

public final class Checks {
    private Checks() {
    }

    public static void requireParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void requireValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
