// Stand-in for Firebase components' Qualified (renamed QualifiedKey): the type a component is looked up by.
package components;

public final class QualifiedKey {
    public final Class<?> type;

    private QualifiedKey(Class<?> type) {
        this.type = type;
    }

    public static QualifiedKey of(Class<?> type) {
        return new QualifiedKey(type);
    }
}
