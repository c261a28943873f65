package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.resources.MaterialAttributes;

import registry.RegistryFactory;

import styles.Styleable;

import drawables.ThemeDrawables;

/**
 * Styled attributes loaded from the theme.
 */
public final class ThemeAttributes
{
    public Object normalIcon;
    public Object pressedIcon;
    public Object selectedIcon;
    public Object hoverIcon;
    public Object selectedDisabledIcon;
    public Object focusedIcon;
    public Object disabledIcon;
    public Object tintPaint;

    public ThemeAttributes(Context context)
    {
        // Resolve the theme attribute in the caller's context. The data field of the result is
        // used as the style to read from.
        int theme = MaterialAttributes.resolveTypedValueOrThrow(context, 2130903842,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()).data;
        TypedArray typedArray = context.obtainStyledAttributes(theme, Styleable.datePickerAttrs);
        // The indices point into Styleable.datePickerAttrs and must stay in step with that array.
        // A missing resource gives id 0.
        this.normalIcon = ThemeDrawables.getDrawable(context,
                typedArray.getResourceId(4, 0));
        this.pressedIcon = ThemeDrawables.getDrawable(context,
                typedArray.getResourceId(2, 0));
        this.focusedIcon = ThemeDrawables.getDrawable(context,
                typedArray.getResourceId(3, 0));
        this.disabledIcon = ThemeDrawables.getDrawable(context,
                typedArray.getResourceId(5, 0));

        ColorStateList buttonTintColor = RegistryFactory.getColorStateList(context, typedArray,
                7);
        this.selectedIcon = ThemeDrawables.getDrawable(context,
                typedArray.getResourceId(9, 0));
        this.selectedDisabledIcon = ThemeDrawables.getDrawable(context,
                typedArray.getResourceId(8, 0));
        this.hoverIcon = ThemeDrawables.getDrawable(context,
                typedArray.getResourceId(10, 0));

        Paint tintPaint = new Paint();
        this.tintPaint = tintPaint;
        tintPaint.setColor(buttonTintColor.getDefaultColor());

        // Recycle only after every read. That includes the default colour taken from
        // buttonTintColor above it.
        typedArray.recycle();
    }

    /**
     * Leaves every field null.
     */
    public ThemeAttributes()
    {
    }
}
