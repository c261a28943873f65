// Stand-in for the Flurry SDK's session frame (renamed internal).
package app.analytics;

public final class SessionEvent extends EventBase {

    public final boolean isFirst;
    public final String name;
    public final int status;
    public final int count;

    public SessionEvent(boolean isFirst, String name, int status, int count) {
        this.isFirst = isFirst;
        this.name = name;
        this.status = status;
        this.count = count;
    }
}
