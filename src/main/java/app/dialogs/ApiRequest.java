/*
 * Builds the form parameters for several app endpoints from one request class. Each constructor
 * fixes the endpoint, the callbacks handed to BaseRequest, a requestType code and up to three
 * context objects. getParams() then switches on that code and casts the objects back, so each cast
 * in getParams() only holds when the fields were filled by the matching constructor. Values are
 * read from the owning screen or view model each time getParams() runs, not copied at
 * construction. Text fields, filters, session fields and shared preferences are therefore taken as
 * they stand when the body is built. The login variant encrypts the password with an embedded RSA
 * public key before it is sent.
 */
package app.dialogs;

import app.binding.ThemeAttributes;
import app.calls.CampaignContactListFragment;
import app.calls.CampaignContactsCallbacks;
import app.dashboard.DashboardCallbacks;
import app.dashboard.DashboardFragment;
import app.dashboard.DashboardStatsResponse;
import app.viewmodel.ContactLookupHandler;
import app.viewmodel.DialerResponseHandler;
import app.viewmodel.DialerViewModel;
import app.login.LoginErrorListener;
import app.login.LoginResponseListener;
import network.BaseRequest;
import app.net.parse.ResponseAdapter;
import app.util.DateUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.ParseError;
import com.android.volley.Response;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.obvezo.salesdialer.models.CampaignContact;
import com.obvezo.salesdialer.models.CampaignDialingDetails;
import com.obvezo.salesdialer.models.TeamMemberData;
import com.obvezo.salesdialer.ui.login.LoginActivity;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * All fields are final and set only by the constructors below; the meaning of param1, param2 and
 * owner changes with requestType.
 */
public final class ApiRequest extends BaseRequest {
    // selects which parameters getParams() builds
    public final int requestType;
    /**
     * First argument, by type: filter token (4), dial-from id (0), email (2, 3), start Calendar
     * (1), call id (5) or alternate number (6).
     */
    public final Object param1;
    /**
     * Second argument, by type: search term (4), script id list (0), password (2), sign-in source
     * (3), end Calendar (1), voicemail token (5) or the CampaignContact being looked up (6).
     */
    public final Object param2;
    /**
     * The fragment, dialog or view model whose state getParams() reads; for type 3 it holds the
     * key secret string instead.
     */
    public final Object owner;

    /**
     * Type 4 asks for a campaign's contacts; either argument may be null, and getParams() then
     * sends the filter as "All" and leaves the search term out.
     */
    public ApiRequest(CampaignContactListFragment campaignContactListFragment, String filterToken, String searchTerm, CampaignContactsCallbacks responseListener, CampaignContactsCallbacks errorListener) {
        super("https://app.example/api/getCampaignContacts_android", responseListener, errorListener);
        this.requestType = 4;
        this.owner = campaignContactListFragment;
        this.param1 = filterToken;
        this.param2 = searchTerm;
    }

    /**
     * Type 0 saves the call setup dialog's settings; scriptIds must be non-null because
     * getParams() iterates it directly.
     */
    public ApiRequest(CallSetupDialog callSetupDialog, String dialFromId, List scriptIds, UpdateSettingsListener updateSettingsListener, UpdateSettingsListener updateSettingsListener2) {
        super("https://app.example/api/updateCampaignV2_android.php", updateSettingsListener, updateSettingsListener2);
        this.requestType = 0;
        this.owner = callSetupDialog;
        this.param1 = dialFromId;
        this.param2 = scriptIds;
    }

    /**
     * Type 3 verifies an SSO sign-in; the key secret is kept in owner, and a null signInSource is
     * left out of the parameters.
     */
    public ApiRequest(String email, String keySecret, String signInSource, LoginResponseListener loginResponseListener, LoginErrorListener loginErrorListener) {
        super("https://portal.example/api/sso/verify_sso_redirect.php", loginResponseListener, loginErrorListener);
        this.requestType = 3;
        this.param1 = email;
        this.owner = keySecret;
        this.param2 = signInSource;
    }

    /**
     * Type 1 with the dashboard callbacks used for both success and error; the date range is sent
     * only when both Calendars are non-null.
     */
    public ApiRequest(DashboardFragment dashboardFragment, Calendar calendar, Calendar calendar2, DashboardCallbacks dashboardCallbacks, DashboardCallbacks dashboardCallbacks2) {
        super("https://app.example/api/chart_datav8_mobile.php", dashboardCallbacks, dashboardCallbacks2);
        this.requestType = 1;
        this.owner = dashboardFragment;
        this.param1 = calendar;
        this.param2 = calendar2;
    }

    /**
     * Type 1 as the dashboard screen sends it. The reply first reaches the screen's own callbacks
     * (metrics, toolbar, chart, shimmer), then the listener, read into an DashboardStatsResponse (a
     * reply that is not JSON goes to the error listener). Errors reach both as well.
     */
    public ApiRequest(DashboardFragment dashboardFragment, Calendar calendar, Calendar calendar2, Response.Listener<DashboardStatsResponse> listener, Response.ErrorListener errorListener) {
        super("https://app.example/api/chart_datav8_mobile.php", response -> {
            // The screen callbacks run before parsing, so the screen is updated even when the body
            // then fails to parse.
            new DashboardCallbacks(dashboardFragment).onResponse(response);
            DashboardStatsResponse parsed;
            try {
                parsed = new DashboardStatsResponse(new JSONObject(response));
            } catch (JSONException e) {
                errorListener.onErrorResponse(new ParseError(e));
                return;
            }
            listener.onResponse(parsed);
        }, error -> {
            new DashboardCallbacks(dashboardFragment).onErrorResponse(error);
            errorListener.onErrorResponse(error);
        });
        this.requestType = 1;
        this.owner = dashboardFragment;
        this.param1 = calendar;
        this.param2 = calendar2;
    }

    /**
     * Type 2 logs in with a password, which stays in plain form in param2 until getParams()
     * encrypts it.
     */
    public ApiRequest(String email, LoginActivity loginActivity, String password, LoginResponseListener loginResponseListener, LoginErrorListener loginErrorListener) {
        super("https://app.example/api/login_androidlive.php", loginResponseListener, loginErrorListener);
        this.requestType = 2;
        this.param1 = email;
        this.owner = loginActivity;
        this.param2 = password;
    }

    /**
     * Type 6 looks up a contact before dialing and is handled by the default branch; the alternate
     * number may be null and is then sent empty.
     */
    public ApiRequest(DialerViewModel dialerViewModel, CampaignContact campaignContact, String alternateNumber, ContactLookupHandler contactLookupHandler, DialerResponseHandler dialerResponseHandler) {
        super("https://app.example/calling/lookup_auto_android.php", contactLookupHandler, dialerResponseHandler);
        this.requestType = 6;
        this.owner = dialerViewModel;
        this.param2 = campaignContact;
        this.param1 = alternateNumber;
    }

    /**
     * Type 5 drops a voicemail on the given call.
     */
    public ApiRequest(DialerViewModel dialerViewModel, String callId, String voicemailToken, DialerResponseHandler dialerResponseHandler, ResponseAdapter responseAdapter) {
        super("https://app.example/calling/voicemaildrop_callinsights.php", dialerResponseHandler, responseAdapter);
        this.requestType = 5;
        this.owner = dialerViewModel;
        this.param1 = callId;
        this.param2 = voicemailToken;
    }

    @Override
    public final HashMap getParams() {
        Object endValue;
        switch (requestType) {
            case 0:
                HashMap hashMap = new HashMap();
                CallSetupDialog callSetupDialog = (CallSetupDialog) this.owner;
                hashMap.put("hash", callSetupDialog.userHash);
                String campaignToken = callSetupDialog.campaign.token;
                // A null campaign token is sent as an empty string, so the token key is always
                // present.
                if (campaignToken == null) {
                    campaignToken = "";
                }
                hashMap.put("token", campaignToken);
                ThemeAttributes themeAttributes = callSetupDialog.binding;
                if (themeAttributes == null) {
                    // This follows Kotlin lateinit rules: reading binding before it is set throws
                    // UninitializedPropertyAccessException here instead of a NullPointerException
                    // later.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The name comes from the text field at send time; String.valueOf turns a null
                // Editable into the text "null".
                hashMap.put("name", String.valueOf(((TextInputEditText) themeAttributes.disabledIcon).getText()));
                String dialFrom = (String) this.param1;
                // A null dial-from id is sent as "0".
                hashMap.put("dialfrom", dialFrom != null ? dialFrom : "0");
                ThemeAttributes themeAttributes2 = callSetupDialog.binding;
                if (themeAttributes2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                hashMap.put("countryData", ((CountryCodePicker) themeAttributes2.selectedIcon).getSelectedCountryCodeWithPlus());
                ThemeAttributes themeAttributes3 = callSetupDialog.binding;
                if (themeAttributes3 != null) {
                    hashMap.put("countryIni", ((CountryCodePicker) themeAttributes3.selectedIcon).getSelectedCountryNameCode());
                    // Script ids are sent as indexed keys in list order; a list [a, b] gives
                    // scripts[0]=a and scripts[1]=b, and an empty list sends no script keys.
                    Iterator it = ((List) this.param2).iterator();
                    int scriptIndex = 0;
                    while (it.hasNext()) {
                        hashMap.put("scripts[" + scriptIndex + "]", (String) it.next());
                        scriptIndex++;
                    }
                    return hashMap;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                HashMap hashMap2 = new HashMap();
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                hashMap2.put("hash", dashboardFragment.getViewModel().userHash);
                Calendar calendar = (Calendar) this.param1;
                // The assignment inside the condition also captures param2; if either date is
                // null, neither start_date nor end_date is sent.
                if (calendar != null && (endValue = this.param2) != null) {
                    Calendar calendar2 = (Calendar) endValue;
                    hashMap2.put("start_date", DateUtils.formatDate(calendar, false));
                    hashMap2.put("end_date", DateUtils.formatDate(calendar2, false));
                }
                // Only the pair's second element is used, as the key into the team member map; an
                // unknown key or a null map still sends both agent keys with empty values.
                Pair dateFilter = dashboardFragment.dateFilter;
                if (dateFilter != null) {
                    String agentKey = (String) dateFilter.getSecond();
                    if (agentKey != null) {
                        LinkedHashMap linkedHashMap = (LinkedHashMap) dashboardFragment.getViewModel().teamMembers.getValue();
                        TeamMemberData teamMemberData = linkedHashMap != null ? (TeamMemberData) linkedHashMap.get(agentKey) : null;
                        String agentUser = teamMemberData != null ? teamMemberData.user : null;
                        if (agentUser == null) {
                            agentUser = "";
                        }
                        hashMap2.put("agent[0][value]", agentUser);
                        String agentType = teamMemberData != null ? teamMemberData.type : null;
                        hashMap2.put("agent[0][type]", agentType != null ? agentType : "");
                    }
                }
                // A set campaign filter is sent as a single entry with type "0".
                String campaignFilter = dashboardFragment.campaignFilter;
                if (campaignFilter != null) {
                    hashMap2.put("camp_filter[0][value]", campaignFilter);
                    hashMap2.put("camp_filter[0][type]", "0");
                }
                return hashMap2;
            case 2:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("email", (String) this.param1);
                String password = (String) this.param2;
                String encryptedPassword;
                try {
                    // Steps: trim and Base64-decode the embedded key, build an RSA public key from
                    // it, encrypt the UTF-8 password with PKCS#1 padding, then Base64-encode the
                    // cipher text.
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    // trims leading and trailing whitespace from the encoded key
                    int endIndex = 215;
                    int startIndex = 0;
                    boolean startFound = false;
                    // The scan first moves startIndex forward past characters at or below a space,
                    // then moves endIndex back the same way; for " ab " with indexes 0 to 3 it
                    // stops at 1 and 2.
                    while (startIndex <= endIndex) {
                        boolean isWhitespace = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCBzm4Lk/Wvj7psIwkOxo2yoggDiw2Si5lEqYUjph8BqyslTUlABPBsFRmSjvjS5uv2e5hHkclyv2wugq2oMng0iWx1yZDZhEDA9IBrp3HHKD0feuiYdi2SPu9UBlx8cEWgpHvdM6GHMyJ8n0qe2mfANwSBFSY9lbuL8epolewSnwIDAQAB"
                                .charAt(!startFound ? startIndex : endIndex) <= ' ';
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                startIndex++;
                            }
                        } else {
                            if (!isWhitespace) {
                                break;
                            }
                            endIndex--;
                        }
                    }
                    // subSequence excludes its end index, hence endIndex + 1.
                    String trimmedKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCBzm4Lk/Wvj7psIwkOxo2yoggDiw2Si5lEqYUjph8BqyslTUlABPBsFRmSjvjS5uv2e5hHkclyv2wugq2oMng0iWx1yZDZhEDA9IBrp3HHKD0feuiYdi2SPu9UBlx8cEWgpHvdM6GHMyJ8n0qe2mfANwSBFSY9lbuL8epolewSnwIDAQAB"
                            .subSequence(startIndex, endIndex + 1).toString();
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = trimmedKey.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // The decoded bytes must be an X.509 SubjectPublicKeyInfo structure.
                    byte[] decode = Base64.decode(bytes, Base64.DEFAULT);
                    PublicKey generatePublic = keyFactory.generatePublic(new X509EncodedKeySpec(decode));
                    Intrinsics.checkNotNullExpressionValue(generatePublic, "generatePublic(...)");
                    // With PKCS#1 padding the password bytes must fit in one RSA block, otherwise
                    // doFinal throws and the catch below applies.
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, generatePublic);
                    Charset forName = Charset.forName("UTF-8");
                    Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
                    // A null password throws here and is handled by the catch below.
                    byte[] bytes2 = password.getBytes(forName);
                    Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                    byte[] bArr = Base64.encode(cipher.doFinal(bytes2), Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(bArr, "encode(...)");
                    encryptedPassword = new String(bArr, charset);
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedPassword = "";
                }
                // Android's Base64.DEFAULT inserts line breaks into its output, so every CR and LF
                // is removed before the value is sent.
                Pattern compile = Pattern.compile("([\\r\\n])");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                String replaceAll = compile.matcher(encryptedPassword).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                hashMap3.put("password", replaceAll);
                return hashMap3;
            case 3:
                HashMap hashMap4 = new HashMap();
                // Fixed platform tag sent with every SSO verification.
                hashMap4.put("platform", "android_sd");
                hashMap4.put("email", (String) this.param1);
                hashMap4.put("key_secret", (String) this.owner);
                String signInSource = (String) this.param2;
                if (signInSource != null) {
                    hashMap4.put("signin_source", signInSource);
                }
                return hashMap4;
            case 4:
                HashMap hashMap5 = new HashMap();
                // requireContext() throws if the fragment is detached at the moment the body is
                // built.
                CampaignContactListFragment campaignContactListFragment = (CampaignContactListFragment) this.owner;
                // A missing hash is sent as an empty string.
                SharedPreferences sharedPreferences = campaignContactListFragment.requireContext().getSharedPreferences("sd_saas_session_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String userHash = sharedPreferences.getString("pref_user_hash", "");
                if (userHash == null) {
                    userHash = "";
                }
                hashMap5.put("hash", userHash);
                String token = campaignContactListFragment.campaignToken;
                if (token == null) {
                    token = "";
                }
                hashMap5.put("token", token);
                // contactListType is sent as its decimal string, for example "2".
                hashMap5.put("inval", String.valueOf(campaignContactListFragment.contactListType));
                String filterToken = (String) this.param1;
                hashMap5.put("ftoken", filterToken != null ? filterToken : "All");
                String searchTerm = (String) this.param2;
                if (searchTerm != null) {
                    hashMap5.put("search", searchTerm);
                }
                return hashMap5;
            case 5:
                HashMap hashMap6 = new HashMap();
                DialerViewModel dialerViewModel = (DialerViewModel) this.owner;
                // Both dialer branches send the view model's hash and dialer session, with a null
                // session sent as an empty string.
                hashMap6.put("hash", dialerViewModel.userHash);
                String pdSession = dialerViewModel.pdSession;
                if (pdSession == null) {
                    pdSession = "";
                }
                hashMap6.put("pd_session", pdSession);
                hashMap6.put("platform", "android");
                // Call id and voicemail token are put as given, so null values stay null in the
                // map.
                hashMap6.put("callsid", (String) this.param1);
                hashMap6.put("token", (String) this.param2);
                return hashMap6;
            default:
                HashMap hashMap7 = new HashMap();
                DialerViewModel dialerViewModel2 = (DialerViewModel) this.owner;
                hashMap7.put("hash", dialerViewModel2.userHash);
                String lookupSession = dialerViewModel2.pdSession;
                if (lookupSession == null) {
                    lookupSession = "";
                }
                hashMap7.put("pd_session", lookupSession);
                // param2 must be a non-null CampaignContact for this branch; its token becomes
                // number_token.
                CampaignContact campaignContact = (CampaignContact) this.param2;
                String numberToken = campaignContact.token;
                if (numberToken == null) {
                    numberToken = "";
                }
                hashMap7.put("number_token", numberToken);
                String defaultCountry = dialerViewModel2.countryCode;
                if (defaultCountry == null) {
                    defaultCountry = "";
                }
                hashMap7.put("default_country", defaultCountry);
                String alternateNumber = (String) this.param1;
                hashMap7.put("alt_number", alternateNumber != null ? alternateNumber : "");
                CampaignDialingDetails campaignDialingDetails = dialerViewModel2.dialingDetails;
                // The calling time zone is sent empty when dialingDetails is null or has no time
                // zone.
                String timezoneCalling = campaignDialingDetails != null ? campaignDialingDetails.timezoneCalling : null;
                hashMap7.put("timezonecalling", timezoneCalling != null ? timezoneCalling : "");
                return hashMap7;
        }
    }
}
