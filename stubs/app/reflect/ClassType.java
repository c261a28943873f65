// Stand-in for kotlin-reflect's ReflectJavaClassifierType (renamed internal): a class or type-variable type; like the other types here it carries no annotations.
package app.reflect;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;

public final class ClassType extends JavaAnnotationOwner {
    public final Type reflectType;

    public ClassType(Type reflectType) {
        this.reflectType = reflectType;
    }

    @Override
    public Type getJavaType() {
        return reflectType;
    }

    @Override
    public Collection getItems() {
        return Collections.emptyList();
    }
}
