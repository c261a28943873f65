// Stand-in for Firebase components' ComponentContainer (renamed ComponentLookup): the components of a type.
package components;

import java.util.Set;

public interface ComponentLookup {
    Set setOf(QualifiedKey key);
}
