// Stand-in for kotlin-reflect's ReflectJavaElement (renamed internal): the base of the reflected Java model's elements.
package app.reflect;


public abstract class ReflectElement implements JavaElement {
}
