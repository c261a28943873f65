// Stand-in for OneSignal's API response handler (renamed r1_2); no OneSignal server answers here, so nothing calls it.
package com.onesignal;

public interface r1_2 {
}
