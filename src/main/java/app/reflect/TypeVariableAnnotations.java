/*
 * Answers annotation queries for one reflected type variable. Both findAnnotation and getItems
 * read its declared annotations, but only when the TypeVariable object is also an
 * AnnotatedElement; otherwise they return null and an empty list. Equality, hash code and string
 * form rest on the wrapped type variable alone.
 */
package app.reflect;

import kotlin.collections.EmptyList;
import app.datasource.DataProvider;
import kotlin.jvm.internal.Intrinsics;
import app.names.QualifiedName;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

public final class TypeVariableAnnotations extends ReflectElement implements DataProvider {
    public final TypeVariable typeVariable;

    public TypeVariableAnnotations(TypeVariable typeVariable) {
        super();
        Intrinsics.checkNotNullParameter(typeVariable, "typeVariable");
        this.typeVariable = typeVariable;
    }

    @Override
    public final JavaAnnotation findAnnotation(QualifiedName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        TypeVariable typeVariable = this.typeVariable;
        JavaAnnotation javaAnnotation = null;
        // The instanceof test, rather than a cast, lets a type variable that is not an
        // AnnotatedElement give null instead of throwing ClassCastException.
        AnnotatedElement annotatedElement = typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
        if (annotatedElement != null) {
            Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
            // Declared annotations only, so inherited ones are never matched.
            if (declaredAnnotations != null) {
                javaAnnotation = AnnotationLookup.findAnnotation(declaredAnnotations, fqName);
            }
        }
        return javaAnnotation;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when they wrap equal type variables, in line with
        // hashCode below.
        return (obj instanceof TypeVariableAnnotations) && Intrinsics.areEqual(this.typeVariable, ((TypeVariableAnnotations) obj).typeVariable);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.typeVariable.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return TypeVariableAnnotations.class.getName() + ": " + this.typeVariable;
    }

    @Override
    public final Collection getItems() {
        Annotation[] declaredAnnotations;
        TypeVariable typeVariable = this.typeVariable;
        // Starts empty so a non-annotated type variable lists nothing, consistent with
        // findAnnotation returning null.
        Object annotations = EmptyList.INSTANCE;
        AnnotatedElement annotatedElement = typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
        if (annotatedElement != null && (declaredAnnotations = annotatedElement.getDeclaredAnnotations()) != null) {
            annotations = AnnotationLookup.toAnnotationList(declaredAnnotations);
        }
        return (Collection) annotations;
    }
}
