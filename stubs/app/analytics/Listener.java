// Stand-in for the Flurry SDK's crash listener type (renamed internal).
package app.analytics;

public interface Listener {

    void onCrash(CrashReport report);
}
