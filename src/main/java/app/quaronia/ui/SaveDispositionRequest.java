/*
 * Builds form parameters for two requests sent through network.BaseRequest, with the endpoint
 * chosen by the constructor. A disposition save reads the dialog's rating bar, note field and dnca
 * checkbox, the chosen disposition's name and category code, and session values from the view
 * model. A number-marking request sends the user hash, platform, session, number token and option.
 * Most missing strings become empty strings. On the save path, the session must be non-null.
 */
package app.quaronia.ui;

import android.widget.RatingBar;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import app.binding.CallFragmentBinding;
import app.viewmodel.DialerViewModel;
import dispositions.Disposition;
import dispositions.DispositionCategory;
import app.net.parse.ResponseAdapter;
import app.ui.RefreshListener;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each constructor fixes both the endpoint and kind. getParams() uses kind to decide which form fields to
 * send: 0 saves a disposition, and any other value sends a number token with an option.
 */
public final class SaveDispositionRequest extends network.BaseRequest {
    public final int kind;
    public final Object owner;
    public final Object arg;
    /**
     * Holds callAgain for kind 0 and the opt value for kind 1, and is sent as a decimal string.
     */
    public final int option;

    /**
     * Save form. The response handler and refresh listener go to the base request, and callAgain
     * becomes option.
     */
    public SaveDispositionRequest(CallDispositionDialogFragment callDispositionDialogFragment, Disposition disposition, int callAgain, ResponseHandler responseHandler, RefreshListener refreshListener) {
        super("https://app.example/api/save_disposition_v2_android.php", responseHandler, refreshListener);
        this.kind = 0;
        this.owner = callDispositionDialogFragment;
        this.arg = disposition;
        this.option = callAgain;
    }

    /**
     * Number-marking form. Both adapters go to the base request as its listeners.
     */
    public SaveDispositionRequest(DialerViewModel dialerViewModel, String numberToken, int option, ResponseAdapter responseAdapter, ResponseAdapter responseAdapter2) {
        super("https://app.example/api/mark_invalid_cloud.php", responseAdapter, responseAdapter2);
        this.kind = 1;
        this.owner = dialerViewModel;
        this.arg = numberToken;
        this.option = option;
    }

    @Override
    public final HashMap getParams() {
        String dispositionName;
        switch (this.kind) {
            case 0:
                HashMap hashMap = new HashMap();
                CallDispositionDialogFragment callDispositionDialogFragment = (CallDispositionDialogFragment) this.owner;
                String callId = callDispositionDialogFragment.callId;
                // Stays empty when there is no disposition or it has no category.
                String categoryCode = "";
                // A null call id is sent as an empty string.
                hashMap.put("callsid", callId == null ? "" : callId);
                CallFragmentBinding ratingBinding = callDispositionDialogFragment.binding;
                if (ratingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float rating = ((RatingBar) ratingBinding.callRatingBar).getRating();
                // NaN is rejected before rounding. Math.round rounds half up, so a rating of 3.5
                // is sent as "4" and 2.5 as "3".
                if (Float.isNaN(rating)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                hashMap.put("call_rating", String.valueOf(Math.round(rating)));
                Disposition disposition = (Disposition) this.arg;
                // A missing disposition or a missing name is sent as an empty string.
                if (disposition == null || (dispositionName = disposition.name) == null) {
                    dispositionName = "";
                }
                hashMap.put("disposition", dispositionName);
                if (disposition != null) {
                    DispositionCategory category = disposition.category;
                    if (category != null) {
                        categoryCode = category.code;
                    }
                }
                hashMap.put("dispo_map", categoryCode);
                hashMap.put("campaign_type", "0");
                // For example, callAgain 1 is sent as "1".
                hashMap.put("call_again", String.valueOf(this.option));
                CallFragmentBinding callFragmentBinding = callDispositionDialogFragment.binding;
                if (callFragmentBinding != null) {
                    // The note text is trimmed of surrounding whitespace before it is sent.
                    hashMap.put("note", StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) callFragmentBinding.noteInput).getText())).toString());
                    CallFragmentBinding callFragmentBinding2 = callDispositionDialogFragment.binding;
                    if (callFragmentBinding2 != null) {
                        // Sent as "true" or "false".
                        hashMap.put("dnca", String.valueOf(((MaterialCheckBox) callFragmentBinding2.dncaCheckBox).isChecked()));
                        hashMap.put("isvmdrop", callDispositionDialogFragment.getViewModel().isActive ? "1" : "0");
                        hashMap.put("call_end_time", callDispositionDialogFragment.callEndTime);
                        // Integer division turns milliseconds into whole seconds, so 1700000000999
                        // ms is sent as "1700000000".
                        hashMap.put("save_time", String.valueOf(System.currentTimeMillis() / 1000));
                        String pdSession = callDispositionDialogFragment.getViewModel().pdSession;
                        // A null session throws NullPointerException here, while kind 1 sends an
                        // empty string instead.
                        Intrinsics.checkNotNull(pdSession);
                        hashMap.put("pd_session", pdSession);
                        hashMap.put("hash", callDispositionDialogFragment.getViewModel().userHash);
                        return hashMap;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                HashMap hashMap2 = new HashMap();
                DialerViewModel dialerViewModel = (DialerViewModel) this.owner;
                // The hash is sent as it is, with no empty-string substitute.
                hashMap2.put("hash", dialerViewModel.userHash);
                hashMap2.put("platform", "android");
                String sessionId = dialerViewModel.pdSession;
                // A null session is sent as an empty string.
                if (sessionId == null) {
                    sessionId = "";
                }
                hashMap2.put("pd_session", sessionId);
                String numberToken = (String) this.arg;
                // A null token is sent as an empty string.
                if (numberToken == null) {
                    numberToken = "";
                }
                hashMap2.put("number_token", numberToken);
                hashMap2.put("opt", String.valueOf(this.option));
                return hashMap2;
        }
    }
}
