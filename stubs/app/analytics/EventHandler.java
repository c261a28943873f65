// Stand-in for the Flurry SDK's data observer type (renamed internal): what a provider hands its data to.
package app.analytics;

public interface EventHandler {

    void accept(Object obj);
}
