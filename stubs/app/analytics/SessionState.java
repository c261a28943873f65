// Stand-in for a Flurry SDK provider state (renamed internal) that StateChangeTask compares.
package app.analytics;

public class SessionState {

    public boolean changed;
    public String key;

    /** Re-reads the state; this stand-in's state is set by its owner, so there is nothing to re-read. */
    public void refresh() {
    }
}
