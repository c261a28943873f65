// Stand-in for Material's MaterialResources (renamed RegistryFactory): a colour state list from a styled attribute.
package registry;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class RegistryFactory {
    private RegistryFactory() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
