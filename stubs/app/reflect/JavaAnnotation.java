// Stand-in for kotlin-reflect's ReflectJavaAnnotation (renamed internal): one annotation of the reflected Java model.
package app.reflect;

import java.lang.annotation.Annotation;

public final class JavaAnnotation extends ReflectElement {
    public final Annotation annotation;

    public JavaAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }
}
