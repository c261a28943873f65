/*
 * Builds the form parameters for the dialer's session-level requests. Each constructor overload
 * binds one endpoint and one type value, and getParams switches on the type. Values such as user
 * hash, campaign token, pd_session and the view model's LiveData contents are read when params are
 * built, so they reflect the view model at that moment. The calls shown map as follows:
 * loadNavDetails uses the byte overload with a ResponseAdapter error listener (type 3), endSession
 * the short overload (type 10), loadNextContact the ContactsListCallback overload (type 5), and
 * the empty-batch path in ContactsListCallback two ResponseAdapters with a byte (type 9).
 */
package app.viewmodel;

import com.obvezo.salesdialer.models.CampaignContact;

import app.net.parse.ResponseAdapter;
import network.BaseRequest;

import java.util.HashMap;

/**
 * One request class serves many endpoints. The constructor overload, chosen by the delegate types
 * and a trailing dummy argument whose value is never read, fixes both the endpoint and type.
 */
public final class SessionRequest extends BaseRequest {
    /** Selects which endpoint's parameters {@link #getParams()} builds. */
    public final int type;
    /**
     * Every parameter that is not a fixed constant is read from this view model.
     */
    public final DialerViewModel viewModel;

    /**
     * Two DialerResponseHandlers with no extra argument select type 0. Adding a byte moves to type
     * 1 and adding a char moves to type 4, so the type of the extra argument alone changes the
     * endpoint.
     */
    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, DialerResponseHandler errorListener) {
        super("https://app.service.example/api/start_session_android.php", listener, errorListener);
        this.type = 0;
        this.viewModel = viewModel;
    }

    /**
     * The byte argument only selects this overload. The char, short, int and boolean extras below
     * work the same way.
     */
    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, DialerResponseHandler errorListener, byte b) {
        super("https://app.service.example/calling/create_token_android.php", listener, errorListener);
        this.type = 1;
        this.viewModel = viewModel;
    }

    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, DialerResponseHandler errorListener, char c) {
        super("https://app.service.example/api/get_script_advanced.php", listener, errorListener);
        this.type = 4;
        this.viewModel = viewModel;
    }

    /**
     * This is the only overload that takes a ContactsListCallback. That callback parses the
     * returned contact batch into the view model, and this type's params are just hash and
     * pd_session.
     */
    public SessionRequest(DialerViewModel viewModel, ContactsListCallback listener, DialerResponseHandler errorListener) {
        super("https://app.service.example/api/contacts_list_autodialer_android.php", listener, errorListener);
        this.type = 5;
        this.viewModel = viewModel;
    }

    /**
     * Differs from the type 2 overload below only by the byte, and from the type 1 overload only
     * by the error listener's type.
     */
    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, ResponseAdapter errorListener, byte b) {
        super("https://app.service.example/api/nav_details_android.php", listener, errorListener);
        this.type = 3;
        this.viewModel = viewModel;
    }

    /**
     * This DialerResponseHandler/ResponseAdapter pair with no extra argument reaches type 2.
     * Adding a byte, short, int or char reaches types 3, 10, 7 or 6.
     */
    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, ResponseAdapter errorListener) {
        super("https://app.service.example/api/load_disposition_mobile.php", listener, errorListener);
        this.type = 2;
        this.viewModel = viewModel;
    }

    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, ResponseAdapter errorListener, short s) {
        super("https://app.service.example/api/end_session_android.php", listener, errorListener);
        this.type = 10;
        this.viewModel = viewModel;
    }

    /**
     * Differs from the type 1 overload only in taking two ResponseAdapters, so argument types must
     * match exactly to reach this endpoint.
     */
    public SessionRequest(DialerViewModel viewModel, ResponseAdapter listener, ResponseAdapter errorListener, byte b) {
        super("https://app.service.example/api/session_end_custom_android.php", listener, errorListener);
        this.type = 9;
        this.viewModel = viewModel;
    }

    /**
     * Type 12 has no case of its own and gets the default parameters.
     */
    public SessionRequest(DialerViewModel viewModel, ResponseAdapter listener, ResponseAdapter errorListener, char c) {
        super("https://app.service.example/api/firebase.php", listener, errorListener);
        this.type = 12;
        this.viewModel = viewModel;
    }

    /**
     * Passing a plain int literal selects this type 7 overload. A value cast to byte, short or
     * char selects type 3, 10 or 6 instead, because the exact match wins.
     */
    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, ResponseAdapter errorListener, int b) {
        super("https://app.service.example/api/list_voicemail.php", listener, errorListener);
        this.type = 7;
        this.viewModel = viewModel;
    }

    /**
     * A char with a ResponseAdapter error listener selects type 6, whose params are hash alone, as
     * in type 1.
     */
    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, ResponseAdapter errorListener, char c) {
        super("https://app.service.example/api/get_transfer_list.php", listener, errorListener);
        this.type = 6;
        this.viewModel = viewModel;
    }

    /**
     * Two ResponseAdapters with no extra argument select type 8. With a byte they select type 9,
     * and with a char they select type 12.
     */
    public SessionRequest(DialerViewModel viewModel, ResponseAdapter listener, ResponseAdapter errorListener) {
        super("https://app.service.example/api/call_again.php", listener, errorListener);
        this.type = 8;
        this.viewModel = viewModel;
    }

    /**
     * This is the only five-argument overload. Neither the byte nor the boolean is read.
     */
    public SessionRequest(DialerViewModel viewModel, DialerResponseHandler listener, ResponseAdapter errorListener, byte b, boolean z) {
        super("https://app.service.example/api/update_pause_v2.php", listener, errorListener);
        this.type = 11;
        this.viewModel = viewModel;
    }

    @Override
    public final HashMap getParams() {
        // Each case starts a fresh map holding hash; what follows depends only on type.
        switch (this.type) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("hash", this.viewModel.userHash);
                // token is sent as stored, with no null fallback. The view model starts it as an
                // empty string, but setCampaignToken stores whatever it is given.
                hashMap.put("token", this.viewModel.token);
                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("hash", this.viewModel.userHash);
                return hashMap2;
            case 2:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("hash", this.viewModel.userHash);
                // This is the same campaign token as in type 0, sent under campaign_token instead
                // of token.
                hashMap3.put("campaign_token", this.viewModel.token);
                return hashMap3;
            // Types 3, 4, 5 and 9 send the same two parameters; only the endpoint differs.
            case 3:
                HashMap hashMap4 = new HashMap();
                hashMap4.put("hash", this.viewModel.userHash);
                // A null pdSession becomes an empty string. Every case that sends pd_session
                // applies the same fallback; types 1, 2, 6 and 7 do not send it.
                String str = this.viewModel.pdSession;
                if (str == null) {
                    str = "";
                }
                hashMap4.put("pd_session", str);
                return hashMap4;
            case 4:
                HashMap hashMap5 = new HashMap();
                hashMap5.put("hash", this.viewModel.userHash);
                String str2 = this.viewModel.pdSession;
                if (str2 == null) {
                    str2 = "";
                }
                hashMap5.put("pd_session", str2);
                return hashMap5;
            case 5:
                HashMap hashMap6 = new HashMap();
                hashMap6.put("hash", this.viewModel.userHash);
                String str3 = this.viewModel.pdSession;
                if (str3 == null) {
                    str3 = "";
                }
                hashMap6.put("pd_session", str3);
                return hashMap6;
            case 6:
                HashMap hashMap7 = new HashMap();
                hashMap7.put("hash", this.viewModel.userHash);
                return hashMap7;
            case 7:
                HashMap hashMap8 = new HashMap();
                hashMap8.put("hash", this.viewModel.userHash);
                hashMap8.put("platform", "android");
                // platform and op are fixed constants for type 7.
                hashMap8.put("op", "2");
                return hashMap8;
            case 8:
                HashMap hashMap9 = new HashMap();
                hashMap9.put("hash", this.viewModel.userHash);
                DialerViewModel dialerViewModel4 = this.viewModel;
                String str4 = dialerViewModel4.pdSession;
                String lookupNumber = "";
                if (str4 == null) {
                    str4 = "";
                }
                hashMap9.put("pd_session", str4);
                hashMap9.put("platform", "android");
                // number comes from the current contact when params are built, not at
                // construction. It is empty when no contact is set or the contact has no lookup
                // number.
                CampaignContact campaignContact = (CampaignContact) dialerViewModel4.currentContactEvent.getValue();
                if (campaignContact != null) {
                    String number = campaignContact.lookupContactNumber;
                    if (number != null) {
                        lookupNumber = number;
                    }
                }
                hashMap9.put("number", lookupNumber);
                return hashMap9;
            case 9:
                HashMap hashMap10 = new HashMap();
                hashMap10.put("hash", this.viewModel.userHash);
                String str7 = this.viewModel.pdSession;
                if (str7 == null) {
                    str7 = "";
                }
                hashMap10.put("pd_session", str7);
                return hashMap10;
            case 10:
                HashMap hashMap11 = new HashMap();
                hashMap11.put("hash", this.viewModel.userHash);
                DialerViewModel dialerViewModel6 = this.viewModel;
                String str8 = dialerViewModel6.pdSession;
                if (str8 == null) {
                    str8 = "";
                }
                hashMap11.put("pd_session", str8);
                // campaign_type is fixed at 0 here, in type 11 and in the default case.
                hashMap11.put("campaign_type", "0");
                // start_id and row_token are read when params are built and sent empty when unset.
                String startId = (String) dialerViewModel6.startId.getValue();
                hashMap11.put("start_id", startId != null ? startId : "");
                String rowToken = (String) dialerViewModel6.rowToken.getValue();
                hashMap11.put("row_token", rowToken != null ? rowToken : "");
                return hashMap11;
            case 11:
                HashMap hashMap12 = new HashMap();
                hashMap12.put("hash", this.viewModel.userHash);
                String str10 = this.viewModel.pdSession;
                if (str10 == null) {
                    str10 = "";
                }
                hashMap12.put("pd_session", str10);
                hashMap12.put("platform", "android");
                hashMap12.put("campaign_type", "0");
                // play_flag is always 1 for type 11. It is the one key no other type sends.
                hashMap12.put("play_flag", "1");
                return hashMap12;
            // Reached by type 12 and by any unrecognized type.
            default:
                // The default case adds platform and campaign_type to hash and pd_session, so an
                // unexpected type still builds a full map instead of throwing.
                HashMap hashMap13 = new HashMap();
                hashMap13.put("hash", this.viewModel.userHash);
                hashMap13.put("platform", "android");
                String str5 = this.viewModel.pdSession;
                if (str5 == null) {
                    str5 = "";
                }
                hashMap13.put("pd_session", str5);
                hashMap13.put("campaign_type", "0");
                return hashMap13;
        }
    }
}
