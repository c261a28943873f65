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
     * Zero is the state with no pending change. It is assigned in the static block below.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * This field is public and not final, so the model can be assigned after construction.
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

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Takes the root view and thirty-eight child views. Many neighbouring parameters share a type
     * (TextView, Group, MaterialButton, CircularProgressIndicator), so a reordered call still
     * compiles but binds the wrong views. Keep call sites in this exact order.
     */
    public CallDetailsBinding(View view, Group firstGroup, Group secondGroup, Group thirdGroup, TextView firstTitleText, TextView secondTitleText, TextView thirdTitleText, MaterialButton firstActionButton, MaterialButton secondActionButton, MaterialButton thirdActionButton, TextView firstValueText, TextView secondValueText, TextView thirdValueText, TextView fourthValueText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, CircularProgressIndicator firstProgress, CircularProgressIndicator secondProgress, CircularProgressIndicator thirdProgress, TextView fifthValueText, RatingBar ratingBar, TextView sixthValueText, CircularProgressIndicator fourthProgress, ShapeableImageView shapeableImage, SeekBar seekBar, View innerView, ScrollView scrollView, MaterialButton fourthActionButton, MaterialButton fifthActionButton, MaterialButton sixthActionButton, ShimmerFrameLayout shimmerLayout, TextView seventhValueText, SectionedMaterialAutoCompleteTextView statusDropdown, Group fourthGroup, Group fifthGroup, TextInputEditText inputText, Group sixthGroup, RatingBar secondRatingBar) {
        // Passes null and 0 to BindingBase, the same values CampaignContactBinding uses.
        super(null, view, 0);
        // Every view field is final and assigned only here, so subclasses always see the views
        // given at construction.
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
    }

    public static CallDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_call_details, parent, attachToParent);
    }
}
