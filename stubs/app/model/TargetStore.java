// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds.
package app.model;

public class TargetStore {
}
