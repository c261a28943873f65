/*
 * A navigation bar item view whose item layout and default margin come from the Material library's
 * bottom navigation resources.
 */
package app.ui.list;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Both overrides return fixed constants, so every instance gets identical values.
 */
public final class BottomNavigationItemView extends NavigationBarItemView {

    public BottomNavigationItemView(Context context) {
        super(context);
    }

    @Override public int getItemLayoutResId() { return R.layout.design_bottom_navigation_item; }
    @Override public int getItemDefaultMarginResId() { return R.dimen.design_bottom_navigation_margin; }
}
