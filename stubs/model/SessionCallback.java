// Stand-in for Crashlytics' static session data (renamed SessionCallback) that a native session is opened with; nothing reads it here.
package model;

public final class SessionCallback {
}
