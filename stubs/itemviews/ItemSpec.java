// Stand-in for Material's NavigationBarView.OnItemSelectedListener (renamed ItemSpec), under the name the app's interface extends.
package itemviews;

import com.google.android.material.navigation.NavigationBarView;

public interface ItemSpec extends NavigationBarView.OnItemSelectedListener {
}
