/*
 * Exposes the filter sheet's three buttons, its campaign and team-member dropdowns and the
 * team-member field layout as typed fields. inflate builds the sheet and defers to bind. bind
 * checks seven ids in a fixed order and either returns a complete binding or throws naming the
 * first absent view. The fields are final and set once in the constructor, so a caller holds the
 * same view objects for the binding's whole life.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;

/**
 * Binding of the dashboard filter sheet (bs_filter_dashboard).
 */
public final class DashboardFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton applyButton;
    public final MaterialButton cancelButton;
    public final MaterialButton resetButton;
    public final MaterialAutoCompleteTextView campaignsDropdown;
    public final MaterialAutoCompleteTextView teamMembersDropdown;
    public final TextInputLayout teamMembersLayout;

    public DashboardFilterBinding(ConstraintLayout rootView, MaterialButton applyButton, MaterialButton cancelButton, MaterialButton resetButton, MaterialAutoCompleteTextView campaignsDropdown, MaterialAutoCompleteTextView teamMembersDropdown, TextInputLayout teamMembersLayout) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.campaignsDropdown = campaignsDropdown;
        this.teamMembersDropdown = teamMembersDropdown;
        this.teamMembersLayout = teamMembersLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form inflates without a parent, so the root gets no layout parameters from
     * a container and is never attached.
     */
    public static DashboardFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the addView below does the attaching, and
        // it throws on a null parent.
        View root = inflater.inflate(R.layout.bs_filter_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; a missing one is reported by its resource name. */
    public static DashboardFilterBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to that lookup's resource
        // id, and the code after the block turns it into a name. For example, a sheet lacking
        // dashboardFilterReset throws with a message ending in id/dashboardFilterReset, after the
        // apply and cancel buttons were already found.
        missingId: {
            id = R.id.dashboardFilterApply;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.dashboardFilterCancel;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.dashboardFilterReset;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.filterCampaignsDropdown;
            MaterialAutoCompleteTextView campaignsDropdown = ViewBindings.findChildViewById(rootView, id);
            if (campaignsDropdown == null) {
                break missingId;
            }
            // The campaigns field layout is checked like the other views, so a sheet without it
            // throws at this step.
            id = R.id.filterCampaignsLayout;
            TextInputLayout filterCampaignsLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterCampaignsLayout == null) {
                break missingId;
            }
            id = R.id.filterTeamMembersDropdown;
            MaterialAutoCompleteTextView teamMembersDropdown = ViewBindings.findChildViewById(rootView, id);
            if (teamMembersDropdown == null) {
                break missingId;
            }
            id = R.id.filterTeamMembersLayout;
            TextInputLayout teamMembersLayout = ViewBindings.findChildViewById(rootView, id);
            if (teamMembersLayout == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; a sheet layout with another root type fails
            // here with a ClassCastException.
            return new DashboardFilterBinding((ConstraintLayout) rootView, applyButton, cancelButton, resetButton, campaignsDropdown, teamMembersDropdown, teamMembersLayout);
        }
        // getResourceName gives the package-qualified entry name, so the message shows which id is
        // missing rather than its number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
