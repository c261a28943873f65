// Stand-in for the Flurry SDK's screen-time record (renamed internal): its kind and payload.
package app.analytics;

public final class ProfilingEntry {

    public int kind;
    public Object payload;
}
