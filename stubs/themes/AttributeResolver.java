// Stand-in for Material's MaterialAttributes (renamed AttributeResolver): resolves a theme attribute or fails naming the component.
package themes;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class AttributeResolver {
    private AttributeResolver() {
    }

    public static TypedValue resolve(Context context, int attr, String component) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attr, component);
    }
}
