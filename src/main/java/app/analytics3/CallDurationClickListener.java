package app.analytics3;

import api.ApiResponseUtils;

import kotlin.text.StringsKt;

import android.text.Editable;
import android.view.View;

import app.binding.CallLogsFilterBinding;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Pair;

import dispositions.Disposition;

import kotlin.jvm.internal.Ref;

public final class CallDurationClickListener implements View.OnClickListener {
    
    /// CONSTRUCTOR
    public CallDurationClickListener(Ref.ObjectRef groupSelector, Ref.ObjectRef dispositionSelector, Ref.ObjectRef rawDispositionSelector, AnalyticsCallLogsFragment fragment, BottomSheetDialog dialog, CallLogsFilterBinding durationInput) {
        this.groupSelector       = groupSelector;
        this.dispositionSelector = dispositionSelector;
        this.rawDispositionSelector = rawDispositionSelector;
        this.fragment            = fragment;
        this.dialog              = dialog;
        this.durationInput       = durationInput;
    }
    
    /// DELEGATES
    @Override
    public void onClick(View v) {
        Ref.ObjectRef groupSelector       = this.groupSelector;
        Ref.ObjectRef dispositionSelector = this.dispositionSelector;
        Ref.ObjectRef rawDispositionSelector = this.rawDispositionSelector;
        AnalyticsCallLogsFragment fragment            = this.fragment;
        AppCompatDialog dialog              = this.dialog;
        CallLogsFilterBinding durationInput = this.durationInput;
        //    Getting call type ids
        Pair groupPair = (Pair) groupSelector.element;
        // Each selector overwrites its fragment field only when it holds a value. A null selection
        // keeps the previous filter.
        if (groupPair != null) { fragment.callType = (String) groupPair.getSecond(); }
    
        //    Getting disposition ids
        Pair dispositionPair = (Pair) dispositionSelector.element;
        if (dispositionPair != null) { fragment.callFilter = (String) dispositionPair.getSecond(); }
    
        //    Getting raw disposition
        Disposition disposition = (Disposition) rawDispositionSelector.element;
        if (disposition != null) { fragment.selectedFilter = disposition; }
    
        // A duration is required whenever a disposition filter is set, including one kept from an
        // earlier apply.
        if (fragment.callFilter != null) {
            TextInputEditText input = (TextInputEditText) durationInput.durationInput;
            Editable          text  = input.getText();
            if (text == null || StringsKt.isBlank(text)) {
                ApiResponseUtils.showToast(fragment, "Call duration cannot be empty.");
                // Returning here keeps the dialog open and skips the reload.
                return;
            } else {
                try {
                    fragment.durationFilter = Integer.parseInt(text.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ApiResponseUtils.showToast(fragment, "Call duration format is incorrect.");
                    return;
                }
            }
        }
    
        // These run only after all filter fields are updated, so the fetch uses the new
        // selections.
        fragment.resetList();
        fragment.fetchCallLogs();
        fragment.updateFilterIcon();
        
        dialog.dismiss();
    }
    
    /// PROPERTIES
    public final Ref.ObjectRef groupSelector;
    public final Ref.ObjectRef dispositionSelector;
    public final Ref.ObjectRef rawDispositionSelector;
    
    public final CallLogsFilterBinding durationInput;
    
    public final AnalyticsCallLogsFragment fragment;
    public final BottomSheetDialog dialog;
    
}
