// Stand-in for the Flurry SDK's enum helpers (renamed internal that FrameObserver and HttpUploadTask call).
package flurry;

public final class UnboxedEnums {

    /** Unboxed enum value (1-based, 0 for none) to its ordinal; none gives -1. */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** Unboxed request-method enum to its HTTP method; 1 is the unset method that callers replace by 2. */
    public static String methodName(int method) {
        switch (method) {
            case 2:
                return "GET";
            case 3:
                return "POST";
            case 4:
                return "PUT";
            case 5:
                return "DELETE";
            case 6:
                return "HEAD";
            default:
                return null;
        }
    }
}
