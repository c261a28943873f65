// Stand-in for Play Instant's InstantApps (not served): asks the package manager.
package com.google.android.instantapps;

import android.content.Context;
import android.os.Build;

public final class InstantApps {

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
