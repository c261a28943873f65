/*
 * Validates the rerun option checked in CampaignFilterDialog's radio group and, when it is valid,
 * queues a CampaignRerunRequest on the shared Volley queue. The selection map and the operator
 * reference are filled by other listeners as the user picks items, and this listener only reads
 * them at click time. A failed check shows a message and leaves the controls enabled, while a
 * valid click locks them until RerunCallback restores them.
 */
package app.dialogs;

import com.obvezo.salesdialer.R;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import api.ApiResponseUtils;
import com.google.android.material.button.MaterialButton;
import network.VolleySingleton;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Set;

public final class RerunClickListener implements View.OnClickListener {

    public final CampaignFilterDialog fragment;
    /**
     * Only the keys are used, and they become the positions that CampaignRerunRequest looks up in
     * the disposition list.
     */
    public final HashMap selectedDispositions;
    public final Ref.ObjectRef selectedOperator;

    public RerunClickListener(CampaignFilterDialog fragment, HashMap selectedDispositions, Ref.ObjectRef selectedOperator) {
        this.fragment = fragment;
        this.selectedDispositions = selectedDispositions;
        this.selectedOperator = selectedOperator;
    }

    @Override
    public void onClick(View view) {
        CampaignFilterDialog fragment = this.fragment;
        int checkedId = fragment.binding.radioGroup.getCheckedRadioButtonId();
        HashMap selectedDispositions = this.selectedDispositions;
        // Maps the checked option to the filter code sent to the server.
        int filter;
        switch (checkedId) {
            case R.id.rerunFilter2:
                filter = 2;
                break;
            case R.id.rerunFilter3:
                // Filter 3 needs at least one selected disposition.
                if (selectedDispositions.isEmpty()) {
                    ApiResponseUtils.showMessage(fragment, "No disposition selected.");
                    return;
                }
                filter = 3;
                break;
            case R.id.rerunFilter4: {
                Editable text = fragment.binding.inputField.getText();
                // Filter 4 needs a non-blank, digits-only duration: "45" passes, while " 45" or
                // "4.5" shows the format message.
                if (text != null && !StringsKt.isBlank(text)) {
                    if (TextUtils.isDigitsOnly(String.valueOf(fragment.binding.inputField.getText()))) {
                        filter = 4;
                        break;
                    }
                }
                ApiResponseUtils.showMessage(fragment, "Call duration format is incorrect.");
                return;
            }
            case R.id.rerunFilter1:
                filter = 1;
                break;
            case R.id.rerunFilter0:
                filter = 0;
                break;
            default:
                ApiResponseUtils.showMessage(fragment, "No option selected.");
                return;
        }
        // Locks the dialog while the request runs. The mode 0 response callback, or the error
        // callback, re-enables the buttons.
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
        MaterialButton cancelButton = fragment.binding.cancelButton;
        cancelButton.setEnabled(false);
        cancelButton.setText(fragment.getString(R.string.submitting));
        fragment.binding.submitButton.setEnabled(false);
        Set dispositionIds = selectedDispositions.keySet();
        // The operator is read for every filter and may still be null if nothing was picked, but
        // CampaignRerunRequest sends it only for filter 4.
        String operator = (String) this.selectedOperator.element;
        String seconds = String.valueOf(fragment.binding.inputField.getText());
        // The second instance is passed as the error listener, and RerunCallback's error method
        // behaves the same whatever its mode.
        RerunCallback responseListener = new RerunCallback(fragment, 0);
        RerunCallback errorListener = new RerunCallback(fragment, 1);
        CampaignRerunRequest request = new CampaignRerunRequest(fragment, filter, operator, seconds, dispositionIds, responseListener, errorListener);
        VolleySingleton.Companion.getInstance(fragment.requireContext()).addToRequestQueue(request);
    }
}
