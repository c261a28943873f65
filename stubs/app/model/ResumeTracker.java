// Stand-in for Firebase measurement's engagement tracker (renamed internal): the time the app is in the foreground.
package app.model;

public class ResumeTracker extends MeasurementComponent {
}
