// Stand-in for OneSignal's API response handler; no OneSignal server answers here, so nothing calls it.
package com.onesignal;

public interface OneSignalApiResponseHandler {
}
