/*
 * Handles the save button of the call setup dialog. It switches the dialog into a loading state,
 * then queues a type 0 ApiRequest built from the chosen dial-from id and the selected script ids.
 * The dial-from holder and the script map are shared with the dialog and read only at click time,
 * so whatever was selected last before the click is sent. Both the success and the error callback
 * are UpdateSettingsListener instances bound to the same dialog, and they report the outcome back
 * to it.
 */
package app.dialogs;

import android.view.View;

import network.VolleySingleton;
import app.binding.ThemeAttributes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvezo.salesdialer.R;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CampaignFetchClickListener implements View.OnClickListener {
    public final CallSetupDialog dialog;
    /**
     * Shared holder whose element is the chosen dial-from id; a null element is sent as "0" by
     * ApiRequest.
     */
    public final Ref.ObjectRef selectedDialFromNumber;
    /**
     * Only the keys are used, as script ids in the map's key iteration order, which HashMap does
     * not fix.
     */
    public final HashMap selectedScripts;

    public CampaignFetchClickListener(CallSetupDialog callSetupDialog,
                                      Ref.ObjectRef refHolder, HashMap hashMap) {
        this.dialog = callSetupDialog;
        this.selectedDialFromNumber = refHolder;
        this.selectedScripts = hashMap;
    }

    @Override
    public final void onClick(View view) {
        CallSetupDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Ref.ObjectRef selectedDialFromNumber = this.selectedDialFromNumber;
        HashMap selectedScripts = this.selectedScripts;
        // Each binding read repeats the lateinit check, so a click while binding is unset throws
        // before anything is sent.
        ThemeAttributes themeAttributes = dialog.binding;
        if (themeAttributes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) themeAttributes.pressedIcon).setText(
                dialog.getString(R.string.syncing));
        ThemeAttributes themeAttributes2 = dialog.binding;
        if (themeAttributes2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) themeAttributes2.pressedIcon).setEnabled(false);
        ThemeAttributes themeAttributes3 = dialog.binding;
        if (themeAttributes3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) themeAttributes3.tintPaint).setEnabled(false);
        ThemeAttributes themeAttributes4 = dialog.binding;
        if (themeAttributes4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearProgressIndicator) themeAttributes4.hoverIcon)
          .setVisibility(View.VISIBLE);
        String dialFromNumber = (String) selectedDialFromNumber.element;
        Set keySet = selectedScripts.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
        // The keys are copied into a list so ApiRequest can number them scripts[0], scripts[1] and
        // so on.
        List list = CollectionsKt.toList(keySet);
        UpdateSettingsListener updateSettingsListener =
          new UpdateSettingsListener(dialog);
        UpdateSettingsListener updateSettingsListener2 =
          new UpdateSettingsListener(dialog);
        ApiRequest apiRequest = new ApiRequest(dialog, dialFromNumber, list,
          updateSettingsListener, updateSettingsListener2);
        VolleySingleton.Companion.getInstance(dialog.requireContext())
          .addToRequestQueue(apiRequest);
    }
}
