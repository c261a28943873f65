// Stand-in for the loader that kotlin-reflect keeps in ReflectionCache (renamed internal); nothing reads it, so it has no members.
package app.reflect;

public final class CachedLoader {
}
