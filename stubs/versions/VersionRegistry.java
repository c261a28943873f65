// Stand-in for Firebase platform-info's DefaultUserAgentPublisher (renamed VersionRegistry): the user agent made of all library versions.
package versions;

import java.util.Set;

public final class VersionRegistry {
    private final Set<?> libraryVersions;
    private final VersionCollector collector;

    public VersionRegistry(Set<?> libraryVersions, VersionCollector collector) {
        this.libraryVersions = libraryVersions;
        this.collector = collector;
    }

    /**
     * Formats both sets on each call, unlike Firebase, which formats the component versions once
     * in its constructor.
     */
    public String getUserAgent() {
        StringBuilder agent = new StringBuilder();
        appendAll(agent, libraryVersions);
        appendAll(agent, collector.versions);
        return agent.toString();
    }

    private static void appendAll(StringBuilder agent, Set<?> versions) {
        for (Object entry : versions) {
            LibraryVersion version = (LibraryVersion) entry;
            if (agent.length() > 0) {
                agent.append(' ');
            }
            agent.append(version.name).append('/').append(version.version);
        }
    }
}
