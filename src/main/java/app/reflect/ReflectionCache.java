/*
 * Static holder of one shared instance and an assignable CachedLoader reference.
 */
package app.reflect;

public final class ReflectionCache {

    public static final ReflectionCache INSTANCE = new ReflectionCache();
    public static CachedLoader loader;
}
