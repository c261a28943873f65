/*
 * Holds an array of annotations together with an owning type wrapper, an optional name and a
 * vararg flag. Lookup and listing both delegate to AnnotationLookup over the stored array, so that
 * array is the only source of annotations.
 */
package app.reflect;

import app.datasource.DataProvider;
import kotlin.jvm.internal.Intrinsics;
import app.names.QualifiedName;
import app.names.SimpleName;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class ReflectAnnotationList extends ReflectElement implements DataProvider {
    public final Annotation[] annotations;
    public final boolean isVararg;
    public final String name;
    public final JavaAnnotationOwner owner;

    public ReflectAnnotationList(JavaAnnotationOwner javaAnnotationOwner, Annotation[] reflectAnnotations, String name, boolean isVararg) {
        super();
        // Only the annotation array is checked; owner and name may be null.
        Intrinsics.checkNotNullParameter(reflectAnnotations, "reflectAnnotations");
        this.owner = javaAnnotationOwner;
        this.annotations = reflectAnnotations;
        this.name = name;
        this.isVararg = isVararg;
    }

    @Override
    public final JavaAnnotation findAnnotation(QualifiedName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return AnnotationLookup.findAnnotation(this.annotations, fqName);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectAnnotationList.class.getName());
        sb.append(": ");
        sb.append(this.isVararg ? "vararg " : "");
        String str = this.name;
        // A null name prints as "null", since StringBuilder.append writes that for a null object;
        // a non-null name is wrapped as a SimpleName first. With isVararg set the result reads
        // class name, ": vararg ", name, ": ", owner.
        sb.append(str != null ? SimpleName.fromIdentifier(str) : null);
        sb.append(": ");
        sb.append(this.owner);
        return sb.toString();
    }

    @Override
    public final Collection getItems() {
        return AnnotationLookup.toAnnotationList(this.annotations);
    }
}
