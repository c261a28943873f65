package app.ui.list;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Both overrides return fixed constants, so every instance gets identical values.
 */
public final class ListItemLayout extends NavigationBarItemView {

    public ListItemLayout(Context context) {
        super(context);
    }

    @Override public    int getItemLayoutResId                  () { return 2131427374; }
    @Override public    int getItemDefaultMarginResId           () { return 2131099757; }
}
