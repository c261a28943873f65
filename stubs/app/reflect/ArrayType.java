// Stand-in for kotlin-reflect's ReflectJavaArrayType (renamed internal): an array type (a Class array or a generic array); like the other types here it carries no annotations.
package app.reflect;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;

public final class ArrayType extends JavaAnnotationOwner {
    public final Type reflectType;

    public ArrayType(Type reflectType) {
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
