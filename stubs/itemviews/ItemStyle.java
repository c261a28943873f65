// Stand-in for Material's NavigationBarView.OnItemReselectedListener (renamed ItemStyle), under the name the app's interface extends.
package itemviews;

import com.google.android.material.navigation.NavigationBarView;

public interface ItemStyle extends NavigationBarView.OnItemReselectedListener {
}
