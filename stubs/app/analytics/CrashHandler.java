// Stand-in for the Flurry SDK's crash handler (renamed internal).
package app.analytics;

public interface CrashHandler extends Listener {
}
