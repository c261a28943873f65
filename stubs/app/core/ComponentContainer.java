// Stand-in for FirebaseApp's component lookup (renamed internal): the components registered for the default app, by type.
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentContainer {
    private static final ComponentContainer CURRENT = new ComponentContainer();

    /** Components by the type they are looked up under. */
    public final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentContainer current() {
        return CURRENT;
    }

    /** The component registered for type, or null when that SDK is absent. */
    public Object get(Class<?> type) {
        return components.get(type);
    }
}
