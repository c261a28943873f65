/*
 * Gives the home shell typed access to its views. inflate inflates detached, adds the root to the
 * parent when asked, and hands it to bind. bind resolves the three required children in order and
 * throws on the first one absent.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvezo.salesdialer.R;

/**
 * Binding of the home shell (activity_main): the page pager, the overlay container and the bottom navigation.
 */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;
    public final FrameLayout fragmentOverlay;
    public final BottomNavigationView bottomNavigation;

    public MainBinding(ConstraintLayout rootView, ViewPager2 viewPager, FrameLayout fragmentOverlay, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.fragmentOverlay = fragmentOverlay;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root, so bind receives it rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static MainBinding bind(View rootView) {
        // Each step stores its id before the lookup, so a break leaves id naming the missing view
        // for the message below.
        int id;
        missingId: {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.fragmentOverlay;
            FrameLayout fragmentOverlay = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOverlay == null) {
                break missingId;
            }
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            return new MainBinding((ConstraintLayout) rootView, viewPager, fragmentOverlay, bottomNavigation);
        }
        // The resource name, not the bare number, goes into the exception text.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
