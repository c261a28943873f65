/*
 * Wraps the dialer's bottom sheet: a tab strip and a pager on a ConstraintLayout root. bind
 * requires a guideline, a handle view, the tabs and the pager in that order, keeps only the last
 * two, and throws with the resource name of the first missing id. The root is stored as both
 * rootView and sheetLayout, so either name reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer bottom sheet (dialer_bottom_sheet): its tabs and pager.
 */
public final class DialerBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout sheetLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 tabPager;

    public DialerBottomSheetBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 tabPager) {
        this.rootView = rootView;
        this.sheetLayout = rootView;
        this.tabLayout = tabLayout;
        this.tabPager = tabPager;
    }

    /** The dialer screen passes its layout kind last; it changes nothing. */
    public DialerBottomSheetBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 tabPager, int kind) {
        this(rootView, tabLayout, tabPager);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialerBottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflates detached with a null parent, so the root's XML layout parameters are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static DialerBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only layout parameters come from the parent here; attaching is done below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialer_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static DialerBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottomSheetGuideline;
            // The guideline and the handle are required for bind to succeed but are not stored.
            Guideline bottomSheetGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetGuideline == null) {
                break missingId;
            }
            id = R.id.bottomSheetHandle;
            View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHandle == null) {
                break missingId;
            }
            id = R.id.bottomSheetTabs;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.bottomSheetPager;
            ViewPager2 tabPager = ViewBindings.findChildViewById(rootView, id);
            if (tabPager == null) {
                break missingId;
            }
            // bind uses only the three-view constructor; the root must be a ConstraintLayout or
            // the cast throws.
            return new DialerBottomSheetBinding((ConstraintLayout) rootView, tabLayout, tabPager);
        }
        // id holds the first lookup that returned null, so only that view is named.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
