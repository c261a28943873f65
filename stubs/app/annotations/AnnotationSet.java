// Stand-in for kotlin-reflect's Annotations (renamed internal): the annotations an AbstractOperationHolder can wrap.
package app.annotations;

public interface AnnotationSet {
}
