// Stand-in for kotlin-reflect's ClassId of a Class (renamed internal): the class's fully qualified Kotlin name.
package app.reflect;

import app.names.QualifiedName;

public final class ClassIds {
    public final Class<?> klass;

    private ClassIds(Class<?> klass) {
        this.klass = klass;
    }

    public static ClassIds classIdOf(Class<?> klass) {
        return new ClassIds(klass);
    }

    /** A nested class is named through its outer class with a dot, as in "a.b.Outer.Inner". */
    public QualifiedName asFqName() {
        return new QualifiedName(klass.getName().replace('$', '.'));
    }
}
