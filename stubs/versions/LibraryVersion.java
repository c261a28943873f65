// Stand-in for Firebase platform-info's LibraryVersion: a library's name and version.
package versions;

public final class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
