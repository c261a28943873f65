// Stand-in for Material's MaterialResources and Glide's RegistryFactory (both renamed RegistryFactory): a colour state list from a styled attribute; Glide's registry.
package registry;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.google.android.material.resources.MaterialResources;

import java.util.List;

public final class RegistryFactory {
    private RegistryFactory() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** Glide's RegistryFactory role: the registry of the Glide instance (the modules add nothing here). */
    public static Registry create(Glide glide, List<?> modules) {
        return glide.getRegistry();
    }
}
