// Stand-in for the Flurry SDK's device snapshot request (renamed internal): start or end, and the instant-app state.
package app.analytics;

public final class DeviceInfo {

    public boolean isStart;
    public StatusPayload status;
}
