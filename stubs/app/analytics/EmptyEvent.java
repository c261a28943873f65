// Stand-in for Flurry SDK data that its observer ignores (renamed internal).
package app.analytics;

public final class EmptyEvent {
}
