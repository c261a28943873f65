// Stand-in for gms DynamiteModule's version queries (renamed internal): asks the real DynamiteModule.
package providers;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class Providers {
    private Providers() {
    }

    public static int queryState(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }

    public static int queryStatus(Context context, boolean forceStaging, String moduleId) {
        return DynamiteModule.zza(context, moduleId, forceStaging);
    }
}
