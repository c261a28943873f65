/*
 * Serves both loading and saving of company settings, and the constructor picks the endpoint and
 * the mode. The three-argument form fetches details and sends only the company hash. The form with
 * an extra byte saves them from the settings form's widgets. Fields are read when getParams runs,
 * so a save sends whatever the inputs hold at that moment.
 */
package app.dashboard;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import network.BaseRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CompanyDetailsRequest extends BaseRequest {
    public final int mode;
    public final SettingsFragment fragment;

    public CompanyDetailsRequest(SettingsFragment settingsFragment, SettingsCallback responseCallback, SettingsCallback errorCallback) {
        super("https://api.service.example/api/get_comp_details_android.php", responseCallback, errorCallback);
        this.mode = 0;
        this.fragment = settingsFragment;
    }

    @Override
    public final HashMap getParams() {
        switch (this.mode) {
            case 0:
                HashMap map = new HashMap();
                map.put("hash", this.fragment.getCompanyData().hash);
                return map;
            default:
                HashMap map2 = new HashMap();
                SettingsFragment settingsFragment = this.fragment;
                map2.put("hash", settingsFragment.getCompanyData().hash);
                // The switch state becomes "1" when checked and "0" otherwise.
                map2.put("cool_off", ((SwitchMaterial) settingsFragment.getBinding().coolOffSwitch).isChecked() ? "1" : "0");
                String strTrim = StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) settingsFragment.getBinding().coolOffTimeInput).getText())).toString();
                // Blank input becomes "0", so "   " is sent as "0", while " 15 " is trimmed and
                // sent as "15".
                if (StringsKt.isBlank(strTrim)) {
                    strTrim = "0";
                }
                map2.put("cool_off_time", strTrim);
                String region = settingsFragment.selectedKey;
                // Throws if selectedKey is still null, so a region must be picked in the list or
                // loaded from the server before saving.
                Intrinsics.checkNotNull(region);
                map2.put("region", region);
                // Unlike the cool-off time, a blank number gets no default and is sent as an empty
                // string.
                map2.put("incoming_number", StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) settingsFragment.getBinding().incomingNumberInput).getText())).toString());
                return map2;
        }
    }

    /**
     * Any byte value picks this save constructor; the parameter itself is unused.
     */
    public CompanyDetailsRequest(SettingsFragment settingsFragment, SettingsCallback responseCallback, SettingsCallback errorCallback, byte b) {
        super("https://api.service.example/api/save_comp_details_android.php", responseCallback, errorCallback);
        this.mode = 1;
        this.fragment = settingsFragment;
    }
}
