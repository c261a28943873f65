// Stand-in for Material's NavigationBarItemView (renamed BaseItemView): the real item view, under the name the app's subclass extends.
package itemviews;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public abstract class BaseItemView extends NavigationBarItemView {
    public BaseItemView(Context context) {
        super(context);
    }
}
