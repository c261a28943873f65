// Stand-in for a renamed library helper class; AbstractOperationHolder only reads its hex-digit table, so that the class is initialized first.
package app.util;

public final class ListCopier {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private ListCopier() {
    }
}
