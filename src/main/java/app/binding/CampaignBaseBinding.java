package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obvezo.salesdialer.models.CampaignData;

public abstract class CampaignBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final TextView assignedToView;

    public final ImageButton optionsButton;

    public final TextView idView;

    public final TextView nameView;

    public final TextView headerView;

    public final TextView pendingCountView;

    public final TextView contactsView;

    public final MaterialButton actionButton;

    public CampaignData campaign;

    public boolean showAssignee;
    /** Set by the list adapter from its selectable flag: an expanded row shows its assignee line. */
    public boolean expanded;
    // The views under the names the list adapter reads them by: the status badge, the row's menu
    // button and the assignee line.
    public final TextView statusLabel;
    public final ImageButton menuButton;
    public final TextView ownerView;

    static {
        DEFAULT_ID = 0;
    }

    public CampaignBaseBinding(View view, TextView textView, ImageButton imageButton, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, MaterialButton materialButton) {
        super(null, view, 0);
        this.assignedToView = textView;
        this.optionsButton = imageButton;
        this.idView = textView2;
        this.nameView = textView3;
        this.headerView = textView4;
        this.pendingCountView = textView5;
        this.contactsView = textView6;
        this.actionButton = materialButton;
        this.statusLabel = textView4;
        this.menuButton = imageButton;
        this.ownerView = textView;
    }
}
