/*
 * Applies the choices made in a call-log filter bottom sheet to the fragment and reloads its list.
 * The pickers store their selections in shared Ref.ObjectRef holders, and a click copies each
 * non-null holder into the fragment's matching field; a null holder keeps the fragment's earlier
 * value. When a duration operator is in force, the typed duration must parse as an integer, or a
 * toast shows and the sheet stays open with nothing reloaded. On valid input the list is reset,
 * fetched, its filter icon refreshed, and the sheet dismissed.
 */
package app.campaignanalytics;

import api.ApiResponseUtils;

import kotlin.text.StringsKt;

import android.text.Editable;
import android.view.View;

import app.binding.CallLogsFilterBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Pair;

import dispositions.Disposition;

import kotlin.jvm.internal.Ref;

public final class ApplyFilterClickListener implements View.OnClickListener {
    
    /// CONSTRUCTOR
    public ApplyFilterClickListener(Ref.ObjectRef callTypeSelector, Ref.ObjectRef durationSelector, Ref.ObjectRef dispositionSelector, AnalyticsCallLogsFragment fragment, BottomSheetDialog dialog, CallLogsFilterBinding filterBinding) {
        // The holders are read in onClick, not here, so the listener sees whatever the pickers
        // stored up to the moment of the click.
        this.callTypeSelector       = callTypeSelector;
        this.durationSelector = durationSelector;
        this.dispositionSelector = dispositionSelector;
        this.fragment            = fragment;
        this.dialog              = dialog;
        this.filterBinding       = filterBinding;
    }
    
    /// DELEGATES
    @Override
    public void onClick(View v) {
        //    Getting the call type
        Pair callTypePair = (Pair) callTypeSelector.element;
        // Only the pair's second component is kept, and it must be a String or the cast throws
        // ClassCastException.
        if (callTypePair != null) { fragment.callType = (String) callTypePair.getSecond(); }
    
        //    Getting the duration operator
        Pair durationPair = (Pair) durationSelector.element;
        if (durationPair != null) { fragment.durationOperator = (String) durationPair.getSecond(); }
    
        //    Getting the disposition
        Disposition disposition = (Disposition) dispositionSelector.element;
        if (disposition != null) { fragment.selectedDisposition = disposition; }
    
        // A duration is required whenever a duration operator is set, including one kept from an
        // earlier apply.
        if (fragment.durationOperator != null) {
            Editable          text  = filterBinding.durationInput.getText();
            // Whitespace-only input counts as empty, so "   " shows the empty message rather than
            // a format error.
            if (text == null || StringsKt.isBlank(text)) {
                ApiResponseUtils.showToast(fragment, "Call duration cannot be empty.");
                return;
            } else {
                try {
                    // For example "30" gives 30, while "1.5" or "30s" throws and shows the format
                    // message. Selections copied above are already stored on the fragment when
                    // this returns early.
                    fragment.durationFilter = Integer.parseInt(text.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ApiResponseUtils.showToast(fragment, "Call duration format is incorrect.");
                    return;
                }
            }
        }
    
        // The list is reset before fetching because the response handler appends pages with
        // addAll, so results from the old filter would otherwise stay in front of the new ones.
        fragment.resetList();
        fragment.fetchCallLogs();
        fragment.updateFilterIcon();
        
        // Reached only after valid input, so an error toast leaves the sheet open for correction.
        dialog.dismiss();
    }
    
    /// PROPERTIES
    public final Ref.ObjectRef callTypeSelector;
    public final Ref.ObjectRef durationSelector;
    public final Ref.ObjectRef dispositionSelector;
    
    public final CallLogsFilterBinding filterBinding;
    
    public final AnalyticsCallLogsFragment fragment;
    public final BottomSheetDialog dialog;
    
}
