// Stand-in for the Flurry SDK's app-state change data (renamed internal): previous and current state.
package app.analytics;

public final class Dimensions {

    public int width;
    public int height;
}
