/*
 * Holds the toolbar and the single fragment container of the holder screen's layout. inflate
 * produces the view tree and passes it to bind. bind looks up the container first and the toolbar
 * second, and builds the binding only once both exist.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvezo.salesdialer.R;

/**
 * Binding of the fragment holder screen (activity_fragment_holder): a toolbar over one fragment container.
 */
public final class FragmentHolderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final MaterialToolbar toolbar;

    public FragmentHolderBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root is inflated bare and left unattached.
     */
    public static FragmentHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters here, while attaching waits for the explicit
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_fragment_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static FragmentHolderBinding bind(View rootView) {
        int id;
        // On a miss, id still holds that lookup's id. A layout with a container but no
        // holderToolbar throws with a message naming holderToolbar.
        missingId: {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.holderToolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so activity_fragment_holder must have that
            // root type.
            return new FragmentHolderBinding((ConstraintLayout) rootView, fragmentContainer, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
