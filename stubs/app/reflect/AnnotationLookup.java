// Stand-in for kotlin-reflect's lookups over an element's annotations (renamed internal): wraps each in a JavaAnnotation.
package app.reflect;

import app.names.QualifiedName;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationLookup {
    private AnnotationLookup() {
    }

    /** The first annotation whose class has the given name, or null. */
    public static JavaAnnotation findAnnotation(Annotation[] annotations, QualifiedName fqName) {
        for (Annotation annotation : annotations) {
            if (ClassIds.classIdOf(annotation.annotationType()).asFqName().equals(fqName)) {
                return new JavaAnnotation(annotation);
            }
        }
        return null;
    }

    public static List<JavaAnnotation> toAnnotationList(Annotation[] annotations) {
        List<JavaAnnotation> list = new ArrayList<>(annotations.length);
        for (Annotation annotation : annotations) {
            list.add(new JavaAnnotation(annotation));
        }
        return list;
    }
}
