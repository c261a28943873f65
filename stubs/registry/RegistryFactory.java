// Stand-in for Glide's RegistryFactory: Glide's registry.
package registry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.util.List;

public final class RegistryFactory {
    private RegistryFactory() {
    }

    /** Glide's RegistryFactory role: the registry of the Glide instance (the modules add nothing here). */
    public static Registry create(Glide glide, List<?> modules) {
        return glide.getRegistry();
    }
}
