// Stand-in for Flurry SDK data (renamed internal): a three-valued state.
package app.analytics;

public final class TriStateEvent {

    public int type;
}
