// Stand-in for Firebase measurement's screen record (renamed internal): a screen's id, name and the screen it was reached from.
package app.model;

public final class ScreenInfo {
    public final long id;
    public final String name;
    public final String referrerName;

    public ScreenInfo(long id, String name, String referrerName) {
        this.id = id;
        this.name = name;
        this.referrerName = referrerName;
    }
}
