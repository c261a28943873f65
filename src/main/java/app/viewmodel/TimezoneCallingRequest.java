package app.viewmodel;

import com.obvezo.salesdialer.models.CampaignContact;

import app.net.parse.ResponseAdapter;
import network.BaseRequest;

import java.util.HashMap;
import java.util.Objects;

/**
 * Sends tokens for count consecutive contacts starting at startIndex. startIndex + count must not
 * exceed contacts.size(), or get throws IndexOutOfBoundsException.
 */
public final class TimezoneCallingRequest extends BaseRequest {
    public final DialerViewModel viewModel;
    public final int count;
    public final int startIndex;

    public TimezoneCallingRequest(DialerViewModel dialerViewModel, int count, int startIndex, ContactTimezoneHandler listener, ResponseAdapter errorListener) {
        super("https://app.service.example/api/timezone_based_calling.php", listener, errorListener);
        this.viewModel = dialerViewModel;
        this.count = count;
        this.startIndex = startIndex;
    }

    @Override
    public final HashMap getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("hash", this.viewModel.userHash);
        hashMap.put("platform", "android");
        int i = this.count;
        // A count of zero or less sends only hash and platform.
        if (i > 0) {
            int i2 = 0;
            while (true) {
                // Keys are built from the offset within the batch, not from the absolute index in
                // contacts.
                String key = "contact[" + i2 + "]";
                String str = ((CampaignContact) this.viewModel.contacts.get(this.startIndex + i2)).token;
                // A contact without a token throws NullPointerException while params are built.
                Objects.requireNonNull(str);
                hashMap.put(key, str);
                if (i2 == i - 1) {
                    break;
                }
                i2++;
            }
        }
        return hashMap;
    }
}
