package app.ui.list;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds no members to NavigationBarView.OnItemSelectedListener, so implementing it means
 * implementing that listener.
 */
public interface OnNavigationItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
}
