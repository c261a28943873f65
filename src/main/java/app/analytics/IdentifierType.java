/*
 * Six identifier kinds, in declaration order starting with DeviceId.
 */
package app.analytics;

public enum IdentifierType {

    DeviceId, AndroidAdvertisingId, AndroidInstallationId, a1Cookie, a3Cookie, bCookie;

}
