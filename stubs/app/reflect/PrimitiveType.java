// Stand-in for kotlin-reflect's ReflectJavaPrimitiveType (renamed internal): a primitive type; like the other types here it carries no annotations.
package app.reflect;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;

public final class PrimitiveType extends JavaAnnotationOwner {
    public final Class<?> reflectType;

    public PrimitiveType(Class<?> reflectType) {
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
