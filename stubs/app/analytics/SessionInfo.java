// Stand-in for the Flurry SDK's session data (renamed internal).
package app.analytics;

public final class SessionInfo {

    public boolean isFirst;
    public String name;
    public StatusPayload status;
    public int count;
}
