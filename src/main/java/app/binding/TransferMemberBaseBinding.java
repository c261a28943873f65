package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvezo.salesdialer.models.TransferCallTeamMember;

/**
 * Holds the views for one transfer target: the transfer button plus the name and number texts, all
 * fixed at construction.
 */
public abstract class TransferMemberBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final ImageButton transferButton;

    public final TextView nameView;

    public final TextView numberView;
    public TransferCallTeamMember member;
    /** The member under the name the list adapter sets it by; it is shown when set. */
    public TransferCallTeamMember teamMember;
    /** The transfer button under the name the list adapter reads it by. */
    public final ImageButton removeButton;

    static {
        DEFAULT_ID = 0;
    }

    public TransferMemberBaseBinding(View view, ImageButton imageButton, TextView textView, TextView textView2) {
        super(null, view, 0);
        this.transferButton = imageButton;
        this.removeButton = imageButton;
        this.nameView = textView;
        this.numberView = textView2;
    }
}
