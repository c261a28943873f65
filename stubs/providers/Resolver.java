// Stand-in for gms DynamiteModule.VersionPolicy.IVersions (renamed internal): the local and remote versions of a module.
package providers;

import android.content.Context;

public interface Resolver {
    int getProviderState(Context context, String moduleId);

    int getStatus(Context context, boolean forceStaging, String moduleId);
}
