/*
 * Acts either as the Volley listener for the disposition save or as a step run by the uploader,
 * depending on the constructor used. As a listener, it shows the server's message when the save is
 * not successful. It then clears the dialer view model's call state, resets the dialog's buttons
 * and progress bar, passes the end-dialing checkbox state and arg to the fragment's listener, and
 * dismisses. As a critical section, it schedules the transport context again with the attempt
 * count raised by one.
 */
package app.quaronia.ui;

import android.view.View;

import api.ApiResponseUtils;
import app.binding.CallFragmentBinding;
import app.viewmodel.DialerViewModel;
import datatransport.CriticalSection;
import datatransport.TransportContext;
import datatransport.Uploader;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has two roles. Built from the fragment, it handles the save response in onResponse. Built from
 * the uploader, it retries in execute(). attempt is read differently in each.
 */
public final class ResponseHandler implements Response.Listener<String>, CriticalSection {
    public final Object owner;
    /**
     * In onResponse, the value 1 keeps dialingEvent; in execute, this is the current attempt
     * number.
     */
    public final int attempt;
    public final Object arg;

    /**
     * Fragment form. The string becomes arg, which is later passed to the fragment's listener
     * after the save.
     */
    public ResponseHandler(CallDispositionDialogFragment callDispositionDialogFragment, int i, String str) {
        this.owner = callDispositionDialogFragment;
        this.attempt = i;
        this.arg = str;
    }

    @Override
    public Object execute() {
        // The next attempt is one higher; for example, attempt 2 schedules attempt 3. The false
        // flag is passed through unchanged.
        int i = this.attempt + 1;
        ((Uploader) this.owner).workScheduler.schedule((TransportContext) this.arg, i, false);
        return null;
    }

    @Override
    public void onResponse(String str) {
        CallDispositionDialogFragment callDispositionDialogFragment = (CallDispositionDialogFragment) this.owner;
        Intrinsics.checkNotNullParameter(callDispositionDialogFragment, "this$0");
        try {
            // A response that is not valid JSON only prints a stack trace, and the cleanup below
            // still runs.
            JSONObject jSONObject = new JSONObject(str);
            if (!ApiResponseUtils.isSuccessful(jSONObject)) {
                // A missing "message" key throws JSONException, which the catch below handles.
                ApiResponseUtils.showMessage(callDispositionDialogFragment, jSONObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DialerViewModel viewModel = callDispositionDialogFragment.getViewModel();
        // Attempt 1 leaves dialingEvent untouched; any other value clears it.
        if (this.attempt != 1) {
            viewModel.dialingEvent.setValue(null);
        }
        viewModel.crmCardEvent.setValue(null);
        viewModel.isActive = false;
        // The call state is cleared whether or not the save succeeded.
        viewModel.notesText = "";
        callDispositionDialogFragment.resetButtons();
        CallFragmentBinding callFragmentBinding = callDispositionDialogFragment.binding;
        if (callFragmentBinding != null) {
            ((LinearProgressIndicator) callFragmentBinding.progressIndicator).setVisibility(View.GONE);
            CallFragmentBinding callFragmentBinding2 = callDispositionDialogFragment.binding;
            if (callFragmentBinding2 != null) {
                // The checkbox is read before dismiss(), while the binding is still in place.
                Boolean checked = ((MaterialCheckBox) callFragmentBinding2.endDialingCheckBox).isChecked();
                callDispositionDialogFragment.listener.invoke(checked, (String) this.arg);
                callDispositionDialogFragment.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Uploader form. Here attempt is the number of the attempt that has just run.
     */
    public ResponseHandler(Uploader uploader, TransportContext transportContext, int i) {
        this.owner = uploader;
        this.arg = transportContext;
        this.attempt = i;
    }
}
