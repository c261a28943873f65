// Stand-in for kotlin-reflect's FqName (renamed names.QualifiedName): a dotted, fully qualified package name.
package names;

public final class QualifiedName {
    private final String name;

    public QualifiedName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedName && name.equals(((QualifiedName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
