/*
 * Shows one call's details on a details screen by turning a call model's fields into text for
 * labels, an edit field and two rating bars. The constructor fills a 61-slot view array, passes
 * the typed views to the superclass, clears their binding tags and schedules a first bind.
 * executeBindings takes and clears dirtyFlags under this object's lock. It then derives the
 * display strings: disposition with its group, a campaign label, a capitalised status, a client
 * label, HTML-decoded notes and a whole-number rating. Each case it picks is stored as a bit in a
 * local copy of the flags, and later steps test those bits instead of checking the fields again.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.models.CallDetailsModel;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;
import com.obvezo.salesdialer.R;

import androidx.databinding.ViewDataBinding;

import java.util.regex.Pattern;


import kotlin.text.StringsKt;

/**
 * The superclass holds the view fields written here, such as nameText and ratingBar, and the bound
 * model, which this class reads as callDetails.
 */
public final class CallDetailsBindingImpl extends CallDetailsBinding {

    /**
     * Gives each view that has an id but no binding expression its slot in the array that
     * mapBindings fills. Slots 14 to 60 are set here; 0 to 13 hold the views that carry binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-work bits, guarded by this object's lock. Any bit in mask 3 means the model must be
     * rebound. The constructor and invalidateAll store 2, so the starting -1 is overwritten before
     * the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.callDetailsShimmer, 14);
        sViewsWithIds.put(R.id.callDetailsScroll, 15);
        sViewsWithIds.put(R.id.callDetailsLabel3, 16);
        sViewsWithIds.put(R.id.callDetailsDivider3, 17);
        sViewsWithIds.put(R.id.callDetailsLabel5, 18);
        sViewsWithIds.put(R.id.callDetailsDivider5, 19);
        sViewsWithIds.put(R.id.recordingTitle, 20);
        sViewsWithIds.put(R.id.recordingPlayButton, 21);
        sViewsWithIds.put(R.id.recordingProgress, 22);
        sViewsWithIds.put(R.id.recordingSeekBar, 23);
        sViewsWithIds.put(R.id.recordingDivider, 24);
        sViewsWithIds.put(R.id.callDetailsLabel7, 25);
        sViewsWithIds.put(R.id.callDetailsDivider7, 26);
        sViewsWithIds.put(R.id.callDetailsLabel1, 27);
        sViewsWithIds.put(R.id.callDetailsDivider1, 28);
        sViewsWithIds.put(R.id.callDetailsLabel9, 29);
        sViewsWithIds.put(R.id.callDetailsDivider9, 30);
        sViewsWithIds.put(R.id.callDetailsLabel2, 31);
        sViewsWithIds.put(R.id.callDetailsDivider2, 32);
        sViewsWithIds.put(R.id.callDetailsLabel4, 33);
        sViewsWithIds.put(R.id.callDetailsDivider4, 34);
        sViewsWithIds.put(R.id.callDetailsLabel8, 35);
        sViewsWithIds.put(R.id.notesEditIcon, 36);
        sViewsWithIds.put(R.id.notesInputLayout, 37);
        sViewsWithIds.put(R.id.notesSaveButton, 38);
        sViewsWithIds.put(R.id.notesCancelButton, 39);
        sViewsWithIds.put(R.id.notesProgress, 40);
        sViewsWithIds.put(R.id.callDetailsDivider8, 41);
        sViewsWithIds.put(R.id.callDetailsLabel6, 42);
        sViewsWithIds.put(R.id.dispositionEditIcon, 43);
        sViewsWithIds.put(R.id.dispositionInputLayout, 44);
        sViewsWithIds.put(R.id.dispositionDropdown, 45);
        sViewsWithIds.put(R.id.dispositionSaveButton, 46);
        sViewsWithIds.put(R.id.dispositionCancelButton, 47);
        sViewsWithIds.put(R.id.dispositionProgress, 48);
        sViewsWithIds.put(R.id.callDetailsDivider6, 49);
        sViewsWithIds.put(R.id.ratingTitle, 50);
        sViewsWithIds.put(R.id.ratingEditIcon, 51);
        sViewsWithIds.put(R.id.ratingSaveButton, 52);
        sViewsWithIds.put(R.id.ratingCancelButton, 53);
        sViewsWithIds.put(R.id.ratingProgress, 54);
        sViewsWithIds.put(R.id.notesEditGroup, 55);
        sViewsWithIds.put(R.id.notesViewGroup, 56);
        sViewsWithIds.put(R.id.dispositionEditGroup, 57);
        sViewsWithIds.put(R.id.dispositionViewGroup, 58);
        sViewsWithIds.put(R.id.ratingEditGroup, 59);
        sViewsWithIds.put(R.id.ratingViewGroup, 60);
    }

    public CallDetailsBindingImpl(View v) {
        // 61 slots is one more than the highest index, 60, in sViewsWithIds; mapBindings places
        // each view of the inflated tree into its slot.
        this(v, ViewDataBinding.mapBindings(v, 61, sViewsWithIds));
    }

    private CallDetailsBindingImpl(View v, Object[] map) {
        // Arguments follow the superclass constructor's parameter order. Each cast must match the
        // view's class in the layout, or construction fails with ClassCastException.
        super(v, (Group) map[57], (Group) map[55], (Group) map[59], (TextView) map[5], (TextView) map[7],
                (TextView) map[2], (MaterialButton) map[47], (MaterialButton) map[39], (MaterialButton) map[53],
                (TextView) map[8], (TextView) map[3], (TextView) map[11], (TextView) map[4], (ImageView) map[43],
                (ImageView) map[36], (ImageView) map[51], (CircularProgressIndicator) map[48],
                (CircularProgressIndicator) map[40], (CircularProgressIndicator) map[54], (TextView) map[9],
                (RatingBar) map[12], (TextView) map[20], (CircularProgressIndicator) map[22],
                (ShapeableImageView) map[21], (SeekBar) map[23], (View) map[24], (ScrollView) map[15],
                (MaterialButton) map[46], (MaterialButton) map[38], (MaterialButton) map[52],
                (ShimmerFrameLayout) map[14], (TextView) map[6], (SectionedMaterialAutoCompleteTextView) map[45],
                (Group) map[58], (Group) map[56], (TextInputEditText) map[10], (Group) map[60], (RatingBar) map[13]);
        // views that are only checked for their type
        TextView label1 = (TextView) map[27];
        View divider1 = (View) map[28];
        TextView label2 = (TextView) map[31];
        View divider2 = (View) map[32];
        TextView label3 = (TextView) map[16];
        View divider3 = (View) map[17];
        TextView label4 = (TextView) map[33];
        View divider4 = (View) map[34];
        TextView label5 = (TextView) map[18];
        View divider5 = (View) map[19];
        TextView label6 = (TextView) map[42];
        View divider6 = (View) map[49];
        TextView label7 = (TextView) map[25];
        View divider7 = (View) map[26];
        TextView label8 = (TextView) map[35];
        View divider8 = (View) map[41];
        TextView ratingTitle = (TextView) map[50];
        TextView label9 = (TextView) map[29];
        View divider9 = (View) map[30];
        TextInputLayout dispositionInputLayout = (TextInputLayout) map[44];
        TextInputLayout notesInputLayout = (TextInputLayout) map[37];

        // Clears the tag that each bound view carried in the layout and that mapBindings used to
        // find it.
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.companyText.setTag(null);
        this.dateText.setTag(null);
        this.durationText.setTag(null);
        this.outcomeText.setTag(null);
        this.notesText.setTag(null);
        ((LinearLayout) map[0]).setTag(null);
        ((LinearLayout) map[1]).setTag(null);
        this.timeText.setTag(null);
        this.ratingBar.setTag(null);
        this.subtitleText.setTag(null);
        this.notesInput.setTag(null);
        this.ratingBarSecondary.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        this.setRootTag(v);
        // Marks the model bits and schedules executeBindings, so the first pass writes every view
        // even if no model has been set.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are read and cleared in one locked step, so a change flagged while this pass
        // runs is kept for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null model counts as every field being null. Disposition and notes then show "--", the
        // notes input is emptied and both rating bars go to 0.
        CallDetailsModel callDetailsModel = this.callDetails;
        // Only the low two bits decide whether anything is computed or written. The higher bits
        // are added to the local flags as case markers and are never stored back into dirtyFlags.
        long modelFlags = flags & 3L;
        String callerNumber;
        String disposition;
        String userName;
        int notesIsBlank;
        int clientNameIsBlank;
        String notes;
        String timeElapsed;
        String timeAgoVal;
        String campaignText;
        String callRatingStr;
        int hasCallRating;
        String clientName;
        String callStatusText;
        if (modelFlags != 0L) {
            String campaignName;
            String dispositionGroupName;
            String callStatus;
            String campaignNumber;
            if (callDetailsModel != null) {
                notes = callDetailsModel.notes;
                campaignName = callDetailsModel.campaignName;
                timeAgoVal = callDetailsModel.timeAgoVal;
                callerNumber = callDetailsModel.callerNumber;
                disposition = callDetailsModel.disposition;
                timeElapsed = callDetailsModel.timeElapsed;
                dispositionGroupName = callDetailsModel.dispositionGroupName;
                callRatingStr = callDetailsModel.callRating;
                callStatus = callDetailsModel.callStatus;
                userName = callDetailsModel.userName;
                campaignNumber = callDetailsModel.campaignNumber;
                clientName = callDetailsModel.clientName;
            } else {
                clientName = null;
                dispositionGroupName = null;
                callRatingStr = null;
                callStatus = null;
                notes = null;
                campaignName = null;
                callerNumber = null;
                disposition = null;
                userName = null;
                campaignNumber = null;
                timeElapsed = null;
                timeAgoVal = null;
            }
            // StringsKt.isBlank treats whitespace-only text as blank, so notes of "   " take the
            // blank path and show "--".
            if (notes != null && !StringsKt.isBlank(notes)) {
                notesIsBlank = 0;
            } else {
                notesIsBlank = 1;
            }
            // Example: disposition "Sale" with group "Won" gives "Sale : Won". A blank group
            // leaves "Sale" unchanged. A null, blank or "-" disposition becomes "--" and the group
            // is ignored.
            if (disposition != null && !StringsKt.isBlank(disposition) && !disposition.equals("-")) {
                if (dispositionGroupName != null && !StringsKt.isBlank(dispositionGroupName)) {
                    disposition = disposition + " : " + dispositionGroupName;
                }
            } else {
                disposition = "--";
            }
            // Only a whole-number rating string selects bit 8, and only bit 8 lets the string be
            // parsed with Integer.valueOf.
            if (callRatingStr != null && StringsKt.toIntOrNull(callRatingStr) != null) {
                hasCallRating = 1;
            } else {
                hasCallRating = 0;
            }
            // Builds "[" + campaignNumber + "] - " + campaignName, so number "7" and name "Spring"
            // give "[7] - Spring".
            String campaignPrefix = "[" + campaignNumber;
            if (clientName != null && !StringsKt.isBlank(clientName)) {
                clientNameIsBlank = 0;
            } else {
                clientNameIsBlank = 1;
            }
            // Inside this branch modelFlags, and so flags & 3, is always non-zero, and each test
            // records one case. Non-blank notes add 0x110 (bits 0x10 and 0x100) and blank notes
            // add 0x220. A numeric rating adds 8 and any other adds 4. A non-blank client name
            // adds 0x40 and a blank one adds 0x80.
            if (modelFlags != 0L) {
                if (notesIsBlank != 0) {
                    flags |= 0x220L;
                } else {
                    flags |= 0x110L;
                }
            }
            if ((flags & 3L) != 0L) {
                if (hasCallRating != 0) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }
            if ((flags & 3L) != 0L) {
                if (clientNameIsBlank != 0) {
                    flags |= 0x80L;
                } else {
                    flags |= 0x40L;
                }
            }
            // Capitalise the first letter of the call status and lower-case the rest
            String statusFirst;
            String statusRest;
            // Example: "ANSWERED" splits into "A" and "NSWERED" and becomes "Answered". A
            // one-letter status leaves an empty rest, and an empty status gives an empty string.
            if (callStatus != null) {
                statusFirst = StringsKt.take(callStatus, 1);
                statusRest = StringsKt.drop(callStatus, 1);
            } else {
                statusRest = null;
                statusFirst = null;
            }
            String campaignPrefixClosed = campaignPrefix + "] - ";
            String statusFirstUpper = statusFirst != null ? statusFirst.toUpperCase() : null;
            String statusRestLower = statusRest != null ? statusRest.toLowerCase() : null;
            campaignText = campaignPrefixClosed + campaignName;
            callStatusText = statusFirstUpper + statusRestLower;
        } else {
            // With no model bits set, no case bits are added either, so every later step takes its
            // null or zero branch and no view is written.
            hasCallRating = 0;
            clientNameIsBlank = 0;
            notesIsBlank = 0;
            callStatusText = null;
            clientName = null;
            callRatingStr = null;
            timeElapsed = null;
            campaignText = null;
            notes = null;
            timeAgoVal = null;
            callerNumber = null;
            disposition = null;
            userName = null;
        }
        String clientNumber;
        String clientDisplay;
        // Either client-name bit means the model was processed, so clientNumber is read whatever
        // the name. The combined text is built only for a non-blank name: number "12345" and name
        // "Acme" give "12345 (Acme)".
        if ((flags & 0xc0L) != 0L) {
            if (callDetailsModel != null) {
                clientNumber = callDetailsModel.clientNumber;
            } else {
                clientNumber = null;
            }
            if ((flags & 0x40L) != 0L) {
                clientDisplay = clientNumber + " (" + clientName + ")";
            } else {
                clientDisplay = null;
            }
        } else {
            clientNumber = null;
            clientDisplay = null;
        }
        // Decode HTML entities in the notes
        String decodedNotes;
        // Runs of "amp;" are collapsed first, and "&amp;" is decoded before the other entities.
        // Doubly escaped text such as "&amp;amp;lt;" therefore ends up as "<".
        if ((flags & 0x110L) != 0L) {
            // Runs only for non-blank notes, so notes is non-null here. Each replacement works on
            // the previous result: "Say &quot;hi&quot; &amp; go" ends as "Say "hi" & go".
            Pattern ampPattern = Pattern.compile("(amp;)+");
            String collapsed = ampPattern.matcher(notes).replaceAll("amp;");
            Pattern ampEntity = Pattern.compile("&amp;");
            String withAmp = ampEntity.matcher(collapsed).replaceAll("&");
            Pattern ltEntity = Pattern.compile("&lt;");
            String withLt = ltEntity.matcher(withAmp).replaceAll("<");
            Pattern gtEntity = Pattern.compile("&gt;");
            String withGt = gtEntity.matcher(withLt).replaceAll(">");
            Pattern quotEntity = Pattern.compile("&quot;");
            String withQuot = quotEntity.matcher(withGt).replaceAll("\"");
            Pattern aposEntity = Pattern.compile("&apos;");
            decodedNotes = aposEntity.matcher(withQuot).replaceAll("'");
        } else {
            decodedNotes = null;
        }
        // Parsed only when bit 8 is set, so a missing or unreadable rating never reaches
        // Integer.valueOf.
        Integer callRating = (8L & flags) != 0L ? Integer.valueOf(callRatingStr) : null;
        // The same model-bits test again; when it fails, every value below is null or 0 and the
        // write block is skipped.
        long bindFlags = flags & 3L;
        String notesDisplay;
        String notesInputText;
        int rating;
        String clientText;
        if (bindFlags != 0L) {
            // Example: "4" set bit 8, so callRating is 4 and both bars get 4.0. "4.5" or "" fail
            // toIntOrNull, so rating stays 0.
            rating = hasCallRating != 0 ? callRating.intValue() : 0;
            notesDisplay = notesIsBlank != 0 ? "--" : decodedNotes;
            notesInputText = notesIsBlank != 0 ? "" : decodedNotes;
            // A blank client name shows the client number alone; otherwise the number-and-name
            // text is shown.
            clientText = clientNameIsBlank == 0 ? clientDisplay : clientNumber;
        } else {
            clientText = null;
            notesDisplay = null;
            notesInputText = null;
            rating = 0;
        }
        if (bindFlags != 0L) {
            // Every text is rewritten on each pass with model bits. Here dateText gets the client
            // label, notesText the time-ago value, timeText the notes display and subtitleText the
            // status.
            TextViewBindingAdapter.setText(this.nameText, userName);
            TextViewBindingAdapter.setText(this.phoneText, callerNumber);
            TextViewBindingAdapter.setText(this.companyText, campaignText);
            TextViewBindingAdapter.setText(this.dateText, clientText);
            TextViewBindingAdapter.setText(this.durationText, timeElapsed);
            TextViewBindingAdapter.setText(this.outcomeText, disposition);
            TextViewBindingAdapter.setText(this.notesText, timeAgoVal);
            TextViewBindingAdapter.setText(this.timeText, notesDisplay);
            RatingBar primaryBar = this.ratingBar;
            float ratingValue = rating;
            // The current rating is compared first so a bar already showing the value is not set
            // again. Both bars receive the same value.
            if (primaryBar.getRating() != ratingValue) {
                primaryBar.setRating(ratingValue);
            }
            TextViewBindingAdapter.setText(this.subtitleText, callStatusText);
            // The edit field gets the decoded notes, or an empty string for blank notes, so it
            // never starts with the "--" placeholder.
            TextViewBindingAdapter.setText(this.notesInput, notesInputText);
            RatingBar secondaryBar = this.ratingBarSecondary;
            if (secondaryBar.getRating() != ratingValue) {
                secondaryBar.setRating(ratingValue);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 2 that the constructor and invalidateAll
            // store until executeBindings clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the model bit makes the next pass recompute and rewrite every view;
            // requestRebind then schedules that pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** No variable ids are registered for this layout. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** The bound model has no observable fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
