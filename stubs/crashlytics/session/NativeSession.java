// Stand-in for Crashlytics' file provider of a missing native (NDK) session: it has no files.
package crashlytics.session;

public final class NativeSession {
}
