/*
 * Sends the tokens of a run of contacts from the view model's contacts list to the timezone
 * endpoint. count and startIndex fix the run, and getParams reads the list only when it is called.
 */
package app.viewmodel;

import com.obvezo.salesdialer.models.CampaignContact;

import app.net.parse.ResponseAdapter;
import network.BaseRequest;

import java.util.HashMap;
import java.util.Objects;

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
        int count = this.count;
        // Keys are zero-based within the run: count 3 and startIndex 7 give contact[0] to
        // contact[2], holding the tokens of contacts 7, 8 and 9; count 0 sends only hash and
        // platform.
        if (count > 0) {
            int offset = 0;
            while (true) {
                String key = "contact[" + offset + "]";
                // startIndex + count must not pass the list size; fetchTimezones clamps the run to
                // the size before building this request.
                String token = ((CampaignContact) this.viewModel.contacts.get(this.startIndex + offset)).token;
                // A contact without a token throws NullPointerException here rather than putting a
                // null value in the map.
                Objects.requireNonNull(token);
                hashMap.put(key, token);
                if (offset == count - 1) {
                    break;
                }
                offset++;
            }
        }
        return hashMap;
    }
}
