package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obvezo.salesdialer.models.ArchivedCampaignsData;

/**
 * Holds the views of an archived-campaign item, fixed at construction. Subclasses read campaign
 * and showPrimaryButton when binding.
 */
public abstract class ArchivedCampaignsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Defaults to false, which hides the primary button once bound.
     */
    public boolean showPrimaryButton;
    /** Set by the list adapter from its selectable flag: an expanded row shows its primary button. */
    public boolean expanded;
    /** The "created by" line under the name the list adapter reads it by. */
    public final TextView ownerView;
    public ArchivedCampaignsData campaign;
    public final TextView idView;
    public final TextView nameView;
    public final TextView createdByView;
    public final TextView contactsView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    static {
        DEFAULT_ID = 0;
    }

    public ArchivedCampaignsBaseBinding(View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, MaterialButton materialButton, MaterialButton materialButton2) {
        super(null, view, 0);
        this.idView = textView;
        this.nameView = textView2;
        this.createdByView = textView3;
        this.contactsView = textView4;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.ownerView = textView3;
    }
}
