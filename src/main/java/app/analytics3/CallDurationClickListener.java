package app.analytics3;

import api.ApiResponseUtils;

import textutils.StringUtils;

import android.text.Editable;
import android.view.View;

import app.binding.CallLogsFilterBinding;
import com.google.android.material.textfield.TextInputEditText;

import basedialog.BaseDialog;

import sheets.SheetDialog;

import tuples.Pair2;

import dispositions.Disposition;

import refs.RefHolder;

public final class CallDurationClickListener implements View.OnClickListener {
    
    /// CONSTRUCTOR
    public CallDurationClickListener(RefHolder groupSelector, RefHolder dispositionSelector, RefHolder rawDispositionSelector, AnalyticsCallLogsFragment fragment, SheetDialog dialog, CallLogsFilterBinding durationInput) {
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
        RefHolder groupSelector       = this.groupSelector;
        RefHolder dispositionSelector = this.dispositionSelector;
        RefHolder rawDispositionSelector = this.rawDispositionSelector;
        AnalyticsCallLogsFragment fragment            = this.fragment;
        BaseDialog dialog              = this.dialog;
        CallLogsFilterBinding durationInput = this.durationInput;
        //    Getting call type ids
        Pair2 groupPair = (Pair2) groupSelector.value;
        // Each selector overwrites its fragment field only when it holds a value. A null selection
        // keeps the previous filter.
        if (groupPair != null) { fragment.callType = (String) groupPair.second; }
    
        //    Getting disposition ids
        Pair2 dispositionPair = (Pair2) dispositionSelector.value;
        if (dispositionPair != null) { fragment.callFilter = (String) dispositionPair.second; }
    
        //    Getting raw disposition
        Disposition disposition = (Disposition) rawDispositionSelector.value;
        if (disposition != null) { fragment.selectedFilter = disposition; }
    
        // A duration is required whenever a disposition filter is set, including one kept from an
        // earlier apply.
        if (fragment.callFilter != null) {
            TextInputEditText input = (TextInputEditText) durationInput.s;
            Editable          text  = input.getText();
            if (text == null || StringUtils.isBlank(text)) {
                ApiResponseUtils.showToast(fragment, "Call duration cannot be empty.");
                // Returning here keeps the dialog open and skips the reload.
                return;
            } else {
                try {
                    fragment.durationFilter = Integer.parseInt(text.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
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
    public final RefHolder groupSelector;
    public final RefHolder dispositionSelector;
    public final RefHolder rawDispositionSelector;
    
    public final CallLogsFilterBinding durationInput;
    
    public final AnalyticsCallLogsFragment fragment;
    public final SheetDialog dialog;
    
}
