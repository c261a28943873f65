/*
 * Inflates or binds the dialer scripts tab layout and keeps its root FrameLayout and its
 * RecyclerView. Both inflate overloads end in bind, which looks the list up by id and wraps the
 * two views, or throws when the list is absent.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvezo.salesdialer.R;

/**
 * Binding of the dialer "Scripts" tab (fragment_dialer_campaign_script).
 */
public final class CallScriptsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public CallScriptsBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CallScriptsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallScriptsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind needs; the root is
        // then added by hand, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_dialer_campaign_script, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static CallScriptsBinding bind(View rootView) {
        int id;
        // Breaking out of the labelled block keeps id set to the missing view's id, so the error
        // message can name it.
        missingId: {
            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new CallScriptsBinding((FrameLayout) rootView, recyclerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
