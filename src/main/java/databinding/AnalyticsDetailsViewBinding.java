/*
 * Declares the typed views of the analytics details layout for the data binding library. Because
 * the class is abstract, DataBindingUtil.inflate supplies a concrete subclass. The constructor
 * only stores the views, and analyticsData is a plain mutable field with no setter logic in this
 * class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.AnalyticsDetailsData;

/**
 * Data binding of the campaign analytics "Details" tab (fragment_analytics_details): the twelve
 * metric texts and the shimmer root. app.binding.AnalyticsDetailsBinding fills the texts from
 * analyticsData.
 */
public abstract class AnalyticsDetailsViewBinding extends ViewDataBinding {
    public final TextView answeredCallText;
    public final TextView dispositionIcon;
    public final TextView dispositionText;
    public final TextView disconnectionIcon;
    public final TextView disconnectionText;
    public final TextView direction;
    public final TextView durationIcon;
    public final TextView durationText;
    public final TextView endDateText;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView followupIcon;
    public final TextView followupText;
    public final TextView notesIcon;
    /**
     * This field is public and not final, so it starts null and holds whatever a caller last
     * assigned.
     */
    public AnalyticsDetailsData analyticsData;

    protected AnalyticsDetailsViewBinding(View root, TextView answeredCallText, TextView dispositionIcon, TextView dispositionText,
            TextView disconnectionIcon, TextView disconnectionText, TextView direction, TextView durationIcon, TextView durationText,
            TextView endDateText, ShimmerFrameLayout endTimeLayout, TextView followupIcon, TextView followupText, TextView notesIcon) {
        // Passes no binding component and zero local fields, so the base class tracks no
        // observable variables for this binding.
        super(null, root, 0);
        this.answeredCallText = answeredCallText;
        this.dispositionIcon = dispositionIcon;
        this.dispositionText = dispositionText;
        this.disconnectionIcon = disconnectionIcon;
        this.disconnectionText = disconnectionText;
        this.direction = direction;
        this.durationIcon = durationIcon;
        this.durationText = durationText;
        this.endDateText = endDateText;
        this.shimmerLayout = endTimeLayout;
        this.followupIcon = followupIcon;
        this.followupText = followupText;
        this.notesIcon = notesIcon;
    }

    public static AnalyticsDetailsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the view bindings, the attach flag goes straight to the library, which attaches
        // the root itself when the flag is true. The return type comes from the generic call, so
        // the layout must map to a subclass of this class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_analytics_details, parent, attachToParent);
    }
}
