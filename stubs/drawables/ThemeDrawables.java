// Stand-in for Material's calendar item style loader (renamed ThemeDrawables): a calendar day style as a drawable of its fill colour.
package drawables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;

public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    public static ColorDrawable getDrawable(Context context, int styleRes) {
        TypedArray attributes = context.obtainStyledAttributes(styleRes, R.styleable.MaterialCalendarItem);
        ColorStateList fill = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemFillColor);
        attributes.recycle();
        return new ColorDrawable(fill == null ? 0 : fill.getDefaultColor());
    }
}
