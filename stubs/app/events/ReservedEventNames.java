// Stand-in for Firebase analytics' blocked origins (renamed internal): the origins that may not set user properties.
package app.events;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReservedEventNames {
    private ReservedEventNames() {
    }

    public static final Set<String> names = Collections.synchronizedSet(new HashSet<>());
}
