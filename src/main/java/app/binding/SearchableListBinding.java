/*
 * Binds the searchable picker dialog. inflate builds the layout, and bind finds the title text,
 * the list, the search field, its input layout and a second title, all of which must exist. Only
 * the first three reach the constructor. The constructor stores the search field twice, as
 * searchInput and inputView, so both names refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the searchable transfer-number picker (dialog_searchable_list).
 */
public final class SearchableListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * titleView is the view with id typedNumberText, not the one with id searchableTitle.
     */
    public final TextView titleView;
    public final RecyclerView itemList;
    public final TextInputEditText searchInput;
    /** The search field, under the name the dial-this-number click reads it by. */
    public final TextInputEditText inputView;

    public SearchableListBinding(ConstraintLayout rootView, TextView titleView, RecyclerView itemList, TextInputEditText searchInput) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.itemList = itemList;
        this.searchInput = searchInput;
        // Both fields point to one object, so text typed in the search field is what
        // inputView.getText() returns.
        this.inputView = searchInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SearchableListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchableListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_searchable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static SearchableListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.typedNumberText;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.searchableList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.searchInput;
            TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            // The input layout and the searchableTitle view must be present for bind to succeed,
            // but they are not passed on, so callers cannot reach them through this binding.
            id = R.id.searchInputLayout;
            TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchInputLayout == null) {
                break missingId;
            }
            id = R.id.searchableTitle;
            TextView searchableTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchableTitle == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; otherwise the unchecked cast throws
            // ClassCastException.
            return new SearchableListBinding((ConstraintLayout) rootView, titleView, itemList, searchInput);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
