// Stand-in for kotlin-reflect's Annotated (renamed internal): AbstractOperationHolder's annotated role; nothing calls it through this type.
package app.annotations;

public interface AnnotationHolder {
}
