// Stand-in for Flurry SDK data that its observer wraps into a frame whole (renamed internal).
package app.analytics;

public class PayloadEvent {
}
