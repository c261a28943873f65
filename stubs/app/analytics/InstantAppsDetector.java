// Stand-in for a Flurry SDK type (renamed internal) that InstantAppStateTask only declares a field of.
package app.analytics;

public final class InstantAppsDetector {
}
