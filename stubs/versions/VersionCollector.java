// Stand-in for Firebase platform-info's GlobalLibraryVersionRegistrar (renamed VersionCollector): library versions registered outside components.
package versions;

import java.util.HashSet;
import java.util.Set;

public final class VersionCollector {
    public static volatile VersionCollector instance;

    public final Set<LibraryVersion> versions = new HashSet<>();

    public VersionCollector(int unused) {
    }
}
