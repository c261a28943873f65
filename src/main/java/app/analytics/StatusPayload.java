/*
 * Immutable pair of a flag and an optional string, published by InstantAppStateTask.
 */
package app.analytics;

public final class StatusPayload {

  public StatusPayload(boolean enabled, String value) {
    this.enabled = enabled;
    this.value = value;
  }

  public final boolean enabled;
  public final String value;
}
