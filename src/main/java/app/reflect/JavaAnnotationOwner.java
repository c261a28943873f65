/*
 * Base for wrappers of a reflected java.lang.reflect.Type. Subclasses supply the Type through
 * getJavaType and the annotations through getItems, which findAnnotation searches by qualified
 * name. Equality, hash code and string form all come from getJavaType, so wrappers of equal Types
 * are equal even when they are different subclasses.
 */
package app.reflect;

import kotlin.jvm.JvmClassMappingKt;
import app.datasource.DataProvider;
import kotlin.jvm.internal.Intrinsics;
import app.names.QualifiedName;

import java.lang.reflect.Type;
import java.util.Iterator;

/**
 * A type which has an annotation attached to it.
 */
public abstract class JavaAnnotationOwner implements DataProvider {
    @Override
    public JavaAnnotation findAnnotation(QualifiedName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Linear scan returning the first match in iteration order, or null when nothing matches
        // or getItems is empty.
        Iterator it = getItems().iterator();
        JavaAnnotation javaAnnotation = null;
        while (it.hasNext()) {
            JavaAnnotation javaAnnotation2 = (JavaAnnotation) it.next();
            // Each annotation's class is mapped through its Kotlin class back to a Java class,
            // then to a class id whose qualified name is compared.
            if (ClassIds.classIdOf(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(javaAnnotation2.annotation))).asFqName().equals(fqName)) {
                javaAnnotation = javaAnnotation2;
                break;
            }
        }
        return javaAnnotation;
    }

    public abstract Type getJavaType();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof JavaAnnotationOwner) && Intrinsics.areEqual(getJavaType(), ((JavaAnnotationOwner) obj).getJavaType());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getJavaType().hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return getClass().getName() + ": " + getJavaType();
    }
}
