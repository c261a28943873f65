package app.ui.list;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds no members to NavigationBarView.OnItemReselectedListener, so implementing it means
 * implementing that listener.
 */
public interface OnNavigationItemReselectedListener extends NavigationBarView.OnItemReselectedListener {
}
