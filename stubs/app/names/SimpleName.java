// Stand-in for kotlin-reflect's Name (renamed internal): one identifier, such as a class's simple name.
package app.names;

public final class SimpleName {
    private final String identifier;

    private SimpleName(String identifier) {
        this.identifier = identifier;
    }

    /** Empty names, special names like "<init>" and names holding '.', '/' or '\' are not identifiers. */
    public static boolean isValidIdentifier(String name) {
        if (name.isEmpty() || name.startsWith("<")) {
            return false;
        }
        return name.indexOf('.') < 0 && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }

    public static SimpleName fromIdentifier(String name) {
        if (!isValidIdentifier(name)) {
            throw new IllegalArgumentException("Invalid identifier: " + name);
        }
        return new SimpleName(name);
    }

    @Override
    public String toString() {
        return identifier;
    }
}
