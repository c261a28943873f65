/*
 * Declares the data binding for the fragment_call_details layout. It holds its views under two
 * sets of names that point at the same objects. The constructor stores each view under a generic
 * positional name and then again under a role name. Every view except ratingBar and shimmerLayout
 * gets a second name. inflate is the entry point and lets DataBindingUtil create the concrete
 * binding for the layout. The model field callDetails is public and has no setter here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.CallDetailsModel;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the call details layout.
 */
public abstract class CallDetailsBinding extends ViewDataBinding {
    /**
     * A compile-time-blank final, assigned exactly once in the static block below.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * The bound model. It is not final and has no setter in this class, so assigning it alone does
     * not schedule a rebind.
     */
    public CallDetailsModel callDetails;
    public final Group firstGroup;
    public final Group secondGroup;
    public final Group thirdGroup;
    public final TextView firstTitleText;
    public final TextView secondTitleText;
    public final TextView thirdTitleText;
    public final MaterialButton firstActionButton;
    public final MaterialButton secondActionButton;
    public final MaterialButton thirdActionButton;
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView fourthValueText;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final CircularProgressIndicator firstProgress;
    public final CircularProgressIndicator secondProgress;
    public final CircularProgressIndicator thirdProgress;
    public final TextView fifthValueText;
    public final RatingBar ratingBar;
    public final TextView sixthValueText;
    public final CircularProgressIndicator fourthProgress;
    public final ShapeableImageView shapeableImage;
    public final SeekBar seekBar;
    public final View innerView;
    public final ScrollView scrollView;
    public final MaterialButton fourthActionButton;
    public final MaterialButton fifthActionButton;
    public final MaterialButton sixthActionButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView seventhValueText;
    public final SectionedMaterialAutoCompleteTextView statusDropdown;
    public final Group fourthGroup;
    public final Group fifthGroup;
    public final TextInputEditText inputText;
    public final Group sixthGroup;
    public final RatingBar secondRatingBar;

    /*
     * The same views under the names the screen's code uses. The three editable rows are the
     * disposition (view group, edit group, edit icon, save and cancel buttons, progress), the
     * notes and the rating, in that order.
     */
    public final Group detailsGroup;
    public final Group footerGroup;
    public final CircularProgressIndicator loadingIndicator;
    public final MaterialButton saveButton;
    public final MaterialButton redialButton;
    public final ImageView avatarImage;
    public final SectionedMaterialAutoCompleteTextView dispositionDropdown;
    public final Group contactGroup;
    public final Group headerGroup;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton cancelButton;
    public final MaterialButton hangupButton;
    public final ImageView iconImage;
    public final TextInputEditText notesInput;
    public final Group callGroup;
    public final Group actionsGroup;
    public final CircularProgressIndicator ringIndicator;
    public final MaterialButton deleteButton;
    public final MaterialButton transferButton;
    public final ImageView statusIcon;
    public final RatingBar ratingBarSecondary;
    public final TextView recordingTitle;
    public final ShapeableImageView photoView;
    public final CircularProgressIndicator scoreIndicator;
    public final SeekBar volumeSeekBar;
    public final View divider;
    public final ScrollView scrollContainer;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView companyText;
    public final TextView dateText;
    public final TextView durationText;
    public final TextView outcomeText;
    public final TextView notesText;
    public final TextView timeText;
    public final TextView subtitleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CallDetailsBinding(View view, Group firstGroup, Group secondGroup, Group thirdGroup, TextView firstTitleText, TextView secondTitleText, TextView thirdTitleText, MaterialButton firstActionButton, MaterialButton secondActionButton, MaterialButton thirdActionButton, TextView firstValueText, TextView secondValueText, TextView thirdValueText, TextView fourthValueText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, CircularProgressIndicator firstProgress, CircularProgressIndicator secondProgress, CircularProgressIndicator thirdProgress, TextView fifthValueText, RatingBar ratingBar, TextView sixthValueText, CircularProgressIndicator fourthProgress, ShapeableImageView shapeableImage, SeekBar seekBar, View innerView, ScrollView scrollView, MaterialButton fourthActionButton, MaterialButton fifthActionButton, MaterialButton sixthActionButton, ShimmerFrameLayout shimmerLayout, TextView seventhValueText, SectionedMaterialAutoCompleteTextView statusDropdown, Group fourthGroup, Group fifthGroup, TextInputEditText inputText, Group sixthGroup, RatingBar secondRatingBar) {
        // Passes no binding component and a local field count of 0, so this binding tracks no
        // observable fields.
        super(null, view, 0);
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.thirdTitleText = thirdTitleText;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.fifthValueText = fifthValueText;
        this.ratingBar = ratingBar;
        this.sixthValueText = sixthValueText;
        this.fourthProgress = fourthProgress;
        this.shapeableImage = shapeableImage;
        this.seekBar = seekBar;
        this.innerView = innerView;
        this.scrollView = scrollView;
        this.fourthActionButton = fourthActionButton;
        this.fifthActionButton = fifthActionButton;
        this.sixthActionButton = sixthActionButton;
        this.shimmerLayout = shimmerLayout;
        this.seventhValueText = seventhValueText;
        this.statusDropdown = statusDropdown;
        this.fourthGroup = fourthGroup;
        this.fifthGroup = fifthGroup;
        this.inputText = inputText;
        this.sixthGroup = sixthGroup;
        this.secondRatingBar = secondRatingBar;
        // Alias assignments must come from the constructor parameters, not from the fields, since
        // both sets are final and assigned only here. For example, saveButton and
        // fourthActionButton both receive the fourth action button argument.
        this.detailsGroup = fourthGroup;
        this.footerGroup = firstGroup;
        this.loadingIndicator = firstProgress;
        this.saveButton = fourthActionButton;
        this.redialButton = firstActionButton;
        this.avatarImage = firstImage;
        this.dispositionDropdown = statusDropdown;
        this.contactGroup = fifthGroup;
        this.headerGroup = secondGroup;
        this.progressIndicator = secondProgress;
        this.cancelButton = fifthActionButton;
        this.hangupButton = secondActionButton;
        this.iconImage = secondImage;
        this.notesInput = inputText;
        this.callGroup = sixthGroup;
        this.actionsGroup = thirdGroup;
        this.ringIndicator = thirdProgress;
        this.deleteButton = sixthActionButton;
        this.transferButton = thirdActionButton;
        this.statusIcon = thirdImage;
        // ratingBarSecondary aliases secondRatingBar. The first ratingBar has no alias.
        this.ratingBarSecondary = secondRatingBar;
        this.recordingTitle = sixthValueText;
        this.photoView = shapeableImage;
        this.scoreIndicator = fourthProgress;
        this.volumeSeekBar = seekBar;
        // divider is the same view as innerView.
        this.divider = innerView;
        this.scrollContainer = scrollView;
        this.nameText = firstTitleText;
        this.phoneText = secondTitleText;
        this.companyText = thirdTitleText;
        this.dateText = firstValueText;
        this.durationText = secondValueText;
        this.outcomeText = thirdValueText;
        this.notesText = fourthValueText;
        this.timeText = fifthValueText;
        // subtitleText aliases seventhValueText. shimmerLayout is the other view with no second
        // name.
        this.subtitleText = seventhValueText;
    }

    public static CallDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_call_details through DataBindingUtil, which returns the binding for
        // that layout. When attachToParent is true, the root view is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_call_details, parent, attachToParent);
    }
}
