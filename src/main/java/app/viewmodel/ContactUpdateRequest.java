/*
 * Builds the form parameters for three view-model updates that all send hash, pd_session and
 * platform and differ in their extra fields. The constructor overload, picked by listener type and
 * by a trailing byte whose value is never read, fixes the endpoint and type. getParams reads
 * pd_session, the current contact, callToken and rowToken from DialerViewModel when params are
 * built, so it sends the view model's state at that moment rather than at construction.
 * DialerViewModel.updateLastSeen is the caller of the StatusListener overload.
 */
package app.viewmodel;

import com.obvezo.salesdialer.models.CampaignContact;

import app.net.parse.ResponseAdapter;
import network.BaseRequest;

import java.util.HashMap;

/**
 * value holds a number token for type 0, a call id for type 1 and a state flag for type 2.
 */
public final class ContactUpdateRequest extends BaseRequest {
    public final DialerViewModel viewModel;
    public final String value;
    /** Selects which endpoint's parameters {@link #getParams()} builds. */
    public final int type;

    /**
     * A DialerResponseHandler listener without a trailing byte selects type 0. Adding a byte
     * selects type 1 on a different endpoint.
     */
    public ContactUpdateRequest(DialerViewModel dialerViewModel, String value, DialerResponseHandler listener, ResponseAdapter errorListener) {
        super("https://app.service.example/api/mark_skipped_cloud.php", listener, errorListener);
        this.type = 0;
        this.viewModel = dialerViewModel;
        this.value = value;
    }

    /**
     * A StatusListener listener selects type 2, where value is matched against flag names when
     * params are built.
     */
    public ContactUpdateRequest(DialerViewModel dialerViewModel, String value, StatusListener listener, ResponseAdapter responseAdapter) {
        super("https://app.service.example/api/update-lastseen-v2.php", listener, responseAdapter);
        this.type = 2;
        this.viewModel = dialerViewModel;
        this.value = value;
    }

    /**
     * The byte b is never read. It only separates this overload from the type 0 one, which has the
     * same other argument types.
     */
    public ContactUpdateRequest(DialerViewModel dialerViewModel, String value, DialerResponseHandler listener, ResponseAdapter errorListener, byte b) {
        super("https://app.service.example/api/update-contactid-v2.php", listener, errorListener);
        this.type = 1;
        this.viewModel = dialerViewModel;
        this.value = value;
    }

    @Override
    public final HashMap getParams() {
        String contactToken;
        switch (this.type) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("hash", this.viewModel.userHash);
                String str4 = this.viewModel.pdSession;
                if (str4 == null) {
                    str4 = "";
                }
                hashMap.put("pd_session", str4);
                hashMap.put("platform", "android");
                // A null number token is sent as an empty string.
                String numberToken = this.value;
                hashMap.put("number_token", numberToken != null ? numberToken : "");
                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("hash", this.viewModel.userHash);
                DialerViewModel dialerViewModel2 = this.viewModel;
                String str6 = dialerViewModel2.pdSession;
                if (str6 == null) {
                    str6 = "";
                }
                hashMap2.put("pd_session", str6);
                hashMap2.put("platform", "android");
                // contactid comes from the view model's current contact when params are built, not
                // from the constructor. With no current contact, or a contact without a token, it
                // is sent empty.
                CampaignContact campaignContact2 = (CampaignContact) dialerViewModel2.currentContactEvent.getValue();
                if (campaignContact2 == null || (contactToken = campaignContact2.token) == null) {
                    contactToken = "";
                }
                hashMap2.put("contactid", contactToken);
                // value is sent as given, including null.
                hashMap2.put("callid", this.value);
                return hashMap2;
            // For type 2, value must be non-null, because a switch on a null String throws
            // NullPointerException.
            default:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("hash", this.viewModel.userHash);
                String str7 = this.viewModel.pdSession;
                if (str7 == null) {
                    str7 = "";
                }
                hashMap3.put("pd_session", str7);
                hashMap3.put("platform", "android");
                // rowValue starts empty, so a null callToken or rowToken still sends its key with
                // an empty value. For example, value "resumed" with rowToken "r7" sends flag
                // resumed and row_id r7.
                String rowValue = "";
                // Only the three listed values add a flag. Any other value sends hash, pd_session
                // and platform alone.
                switch (this.value) {
                    case "call_disconnect":
                        hashMap3.put("flag", "call_disconnect");
                        // call_disconnect takes row_token from callToken, while resumed below
                        // sends rowToken under row_id. The two keys and their sources are not
                        // interchangeable.
                        String callToken = (String) this.viewModel.callToken.getValue();
                        if (callToken != null) {
                            rowValue = callToken;
                        }
                        hashMap3.put("row_token", rowValue);
                        break;
                    // paused sends no row identifier.
                    case "paused":
                        hashMap3.put("flag", "paused");
                        break;
                    case "resumed":
                        hashMap3.put("flag", "resumed");
                        String rowToken = (String) this.viewModel.rowToken.getValue();
                        if (rowToken != null) {
                            rowValue = rowToken;
                        }
                        hashMap3.put("row_id", rowValue);
                        break;
                }
                return hashMap3;
        }
    }
}
