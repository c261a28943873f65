/*
 * Three constructor overloads, told apart only by the listener and error-listener types, each bind
 * one endpoint and a type value. getParams switches on that type to build the endpoint's form
 * fields from the view model's user hash and session and from the given contact.
 * DialerViewModel.loadContactDetails uses the overload with two DialerResponseHandlers (type 2)
 * and tags that request, so a newer details request cancels an older one.
 */
package app.viewmodel;

import com.obvezo.salesdialer.models.CampaignContact;

import app.net.parse.ResponseAdapter;
import network.BaseRequest;

import java.util.HashMap;

/**
 * type comes from the constructor overload. Types 0 and 2 tolerate a null contact; type 1 requires
 * one.
 */
public final class ContactDetailsRequest extends BaseRequest {
    /** Selects which endpoint's parameters {@link #getParams()} builds. */
    public final int type;
    public final DialerViewModel viewModel;
    public final CampaignContact contact;

    /**
     * Taking a ContactLookupHandler as both listener and error listener selects this type 1
     * overload.
     */
    public ContactDetailsRequest(DialerViewModel dialerViewModel, CampaignContact campaignContact, ContactLookupHandler listener, ContactLookupHandler errorListener) {
        super("https://app.service.example/api/local_presence.php", listener, errorListener);
        this.type = 1;
        this.viewModel = dialerViewModel;
        this.contact = campaignContact;
    }

    /**
     * A DialerResponseHandler listener with a ResponseAdapter error listener selects type 0.
     * Passing a DialerResponseHandler as the error listener instead reaches the type 2 overload
     * below.
     */
    public ContactDetailsRequest(DialerViewModel dialerViewModel, CampaignContact campaignContact, DialerResponseHandler listener, ResponseAdapter errorListener) {
        super("https://www.service.example/api/search_crm.php", listener, errorListener);
        this.type = 0;
        this.viewModel = dialerViewModel;
        this.contact = campaignContact;
    }

    public ContactDetailsRequest(DialerViewModel dialerViewModel, CampaignContact campaignContact, DialerResponseHandler listener, DialerResponseHandler errorListener) {
        super("https://app.service.example/api/contact_details_android.php", listener, errorListener);
        this.type = 2;
        this.viewModel = dialerViewModel;
        this.contact = campaignContact;
    }

    @Override
    public final HashMap getParams() {
        String str;
        switch (this.type) {
            case 0:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("hash", this.viewModel.userHash);
                CampaignContact campaignContact = this.contact;
                // The assignment inside the condition reads lookupContactNumber only once contact
                // is known to be non-null. A null contact or a null number both send an empty
                // number.
                if (campaignContact == null || (str = campaignContact.lookupContactNumber) == null) {
                    str = "";
                }
                hashMap2.put("number", str);
                return hashMap2;
            case 1:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("hash", this.viewModel.userHash);
                // Unlike type 0, type 1 also sends a fixed platform value.
                hashMap3.put("platform", "android");
                // There is no null check on contact here, unlike types 0 and 2.
                String number = this.contact.lookupContactNumber;
                hashMap3.put("number", number == null ? "" : number);
                return hashMap3;
            // Type 2 sends the contact token as contact_hash, empty when the contact or its token
            // is null.
            default:
                HashMap hashMap4 = new HashMap();
                hashMap4.put("hash", this.viewModel.userHash);
                // pd_session is read from the view model when params are built, and null falls
                // back to an empty string.
                String pdSession = this.viewModel.pdSession;
                if (pdSession == null) {
                    pdSession = "";
                }
                hashMap4.put("pd_session", pdSession);
                CampaignContact campaignContact2 = this.contact;
                if (campaignContact2 == null || (str = campaignContact2.token) == null) {
                    str = "";
                }
                hashMap4.put("contact_hash", str);
                // These fixed values go out with every details request.
                hashMap4.put("hs", "0");
                hashMap4.put("zoho", "0");
                hashMap4.put("zohoDomain", "com");
                return hashMap4;
        }
    }
}
