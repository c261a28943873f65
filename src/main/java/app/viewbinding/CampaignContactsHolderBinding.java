/*
 * Holds typed references to the tab strip and the ViewPager2 of one inflated contacts holder
 * layout. Either inflate builds the view tree and hands it to bind, or a caller with an existing
 * root calls bind directly. bind fetches each child by id and constructs the binding only when
 * both are found, so an instance never holds a null view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the campaign contacts holder (fragment_campaign_contacts_holder): the Contacts/DNCA/Invalid tabs.
 */
public final class CampaignContactsHolderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public CampaignContactsHolderBinding(ConstraintLayout rootView, TabLayout tabs, ViewPager2 pager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CampaignContactsHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CampaignContactsHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for its layout parameters, but attaching is left to the next step;
        // with attachToParent true and a null parent, that step throws.
        View root = inflater.inflate(R.layout.fragment_campaign_contacts_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static CampaignContactsHolderBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so a break reports the first view the layout lacks. With no
        // tab strip, for example, the message names contactsTabs and the pager is never looked up.
        missingId: {
            id = R.id.contactsTabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.contactsPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout; any other root type fails this cast.
            return new CampaignContactsHolderBinding((ConstraintLayout) rootView, tabs, pager);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
