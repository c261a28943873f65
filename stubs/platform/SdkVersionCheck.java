// Stand-in for gms' PlatformVersion.isAtLeastO (renamed SdkVersionCheck).
package platform;

import android.os.Build;

public final class SdkVersionCheck {
    private SdkVersionCheck() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
