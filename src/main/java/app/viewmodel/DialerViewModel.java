/*
 * Holds the state of one dialing session and drives it through requests on the shared Volley
 * queue. contacts holds every batch sent by the server, and currentIndex walks through it.
 * loadNextContact either advances and looks up the next contact or, at the end of the list, asks
 * for another batch. ContactsListCallback handles that reply and calls back into loadNextContact,
 * loadContactDetails or endSession. Results reach the screens through MutableLiveData streams.
 * Many fields are second names for the same object, so a value set through one is seen through all
 * of its aliases. fetchTimezones requests timezone data for contacts ahead of currentIndex.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.obvezo.salesdialer.models.CampaignContact;
import com.obvezo.salesdialer.models.CampaignDialingDetails;

import app.net.parse.ResponseAdapter;
import network.VolleySingleton;
import app.campaign.ContactLoading;
import app.campaign.ContactsLoading;
import app.dialogs.ApiRequest;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;

import app.campaign.CampaignStatusStopped;
import kotlinx.coroutines.JobKt;

public final class DialerViewModel extends AndroidViewModel {
    /**
     * May be null; getCallNotes turns null into an empty string.
     */
    public String notesText;
    public String pdSession;
    /**
     * Set from country_code when a contacts batch arrives in ContactsListCallback.
     */
    public String countryCode;
    public CampaignDialingDetails dialingDetails;
    public boolean isActive;
    /**
     * Read once at construction from the session preferences, empty when absent; requests send it
     * as hash.
     */
    public final String userHash;
    /**
     * ContactsListCallback builds its contact-list adapter from this instance.
     */
    public final Moshi jsonParser;
    /**
     * These three start as empty strings; the other streams have no value until first set.
     */
    public final MutableLiveData callToken;
    public final MutableLiveData startId;
    public final MutableLiveData rowToken;
    /**
     * The single status stream for loading states, errors and session messages; status, statusLive
     * and stateLive are the same object.
     */
    public final MutableLiveData statusEvent;
    public final MutableLiveData currentContactEvent;
    /**
     * Batches are only appended here, so an index into it stays valid as the list grows;
     * contactList and contactsList are this same list.
     */
    public final ArrayList contacts;
    public final MutableLiveData dispositionsEvent;
    public final MutableLiveData navDetailsEvent;
    public final MutableLiveData crmDetailsEvent;
    public final MutableLiveData voicemailsEvent;
    public final MutableLiveData transferListEvent;
    public final MutableLiveData contactDetailsEvent;
    /**
     * These names are assigned in the constructor to the *Event objects above rather than to new
     * instances.
     */
    public final MutableLiveData status;
    public final MutableLiveData currentContact;
    public final ArrayList contactList;
    public final MutableLiveData dispositions;
    public final MutableLiveData navDetails;
    public final MutableLiveData crmDetails;
    public final MutableLiveData voicemails;
    public final MutableLiveData transferList;
    public final MutableLiveData contactDetails;
    public String token;
    /** Index of the contact currently being dialed, -1 before the first one. */
    public int currentIndex;
    public String isDisallowed;
    /** Twilio access token of the session (create_token), used to connect each call. */
    public String accessToken;

    // The same streams under the names the dialer's screens and handlers use.
    public final MutableLiveData statusLive;
    public final MutableLiveData stateLive;
    public final MutableLiveData currentContactLive;
    public final ArrayList<CampaignContact> contactsList;
    /** Details of the contact being dialed (contact_details_android). */
    public final MutableLiveData dialingEvent;
    public final MutableLiveData dialingLive;
    /** Voicemails that can be dropped into a call. */
    public final MutableLiveData voicemailDropsEvent;
    public final MutableLiveData voicemailDropsLive;
    /** Dispositions offered after a call. */
    public final MutableLiveData callDispositionsEvent;
    public final MutableLiveData callDispositionsLive;
    /** Campaign header counters (nav_details_android). */
    public final MutableLiveData navHeaderEvent;
    /** CRM card of the contact being dialed (search_crm). */
    public final MutableLiveData crmCardEvent;
    /** Team members a call can be transferred to. */
    public final MutableLiveData transferTeamEvent;
    public final MutableLiveData transferTeamLive;

    public DialerViewModel(Application application) {
        super(application);
        SharedPreferences sharedPreferences = application.getSharedPreferences("sd_saas_session_prefs", 0);
        String string = sharedPreferences.getString("pref_user_hash", "");
        this.userHash = string == null ? "" : string;
        this.jsonParser = new Moshi.Builder().build();
        this.callToken = new MutableLiveData("");
        this.startId = new MutableLiveData("");
        this.rowToken = new MutableLiveData("");
        this.statusEvent = new MutableLiveData();
        this.currentContactEvent = new MutableLiveData();
        this.contacts = new ArrayList();
        this.dispositionsEvent = new MutableLiveData();
        this.navDetailsEvent = new MutableLiveData();
        this.crmDetailsEvent = new MutableLiveData();
        this.voicemailsEvent = new MutableLiveData();
        this.transferListEvent = new MutableLiveData();
        this.contactDetailsEvent = new MutableLiveData();
        // Aliases are references, not copies: setValue through any name notifies observers of
        // every alias of that object.
        this.status = this.statusEvent;
        this.currentContact = this.currentContactEvent;
        this.contactList = this.contacts;
        this.dispositions = this.dispositionsEvent;
        this.navDetails = this.navDetailsEvent;
        this.crmDetails = this.crmDetailsEvent;
        this.voicemails = this.voicemailsEvent;
        this.transferList = this.transferListEvent;
        this.contactDetails = this.contactDetailsEvent;
        this.token = "";
        // Starting at -1 makes the first loadNextContact advance to index 0.
        this.currentIndex = -1;
        this.isDisallowed = "";
        this.statusLive = this.statusEvent;
        this.stateLive = this.statusEvent;
        this.currentContactLive = this.currentContactEvent;
        this.contactsList = this.contacts;
        this.dialingEvent = this.contactDetailsEvent;
        this.dialingLive = this.contactDetailsEvent;
        this.voicemailDropsEvent = this.voicemailsEvent;
        this.voicemailDropsLive = this.voicemailsEvent;
        this.callDispositionsEvent = this.dispositionsEvent;
        this.callDispositionsLive = this.dispositionsEvent;
        this.navHeaderEvent = this.navDetailsEvent;
        this.crmCardEvent = this.crmDetailsEvent;
        this.transferTeamEvent = this.transferListEvent;
        this.transferTeamLive = this.transferListEvent;
    }

    public final int getCurrentContactIndex() {
        return this.currentIndex;
    }

    /**
     * getContext, apiContext, getAppContext and getQueueContext all return the Application, which
     * outlives any activity that uses this view model.
     */
    public final Context getContext() {
        return getApplication();
    }

    public final Context apiContext() {
        return getApplication();
    }

    public final Context getAppContext() {
        return getApplication();
    }

    /** The context the request queue is built on. */
    public final Context getQueueContext() {
        return getApplication();
    }

    /** The campaign the session dials; start_session sends it as token. */
    public final String getCampaignToken() {
        return this.token;
    }

    public final void setCampaignToken(String campaignToken) {
        this.token = campaignToken;
    }

    /** The notes typed for the current call (kept in notesText). */
    public final String getCallNotes() {
        return this.notesText == null ? "" : this.notesText;
    }

    /** Refreshes the header counters once the session has started or a contact was skipped. */
    public final void reloadNavDetails() {
        loadNavDetails();
    }

    /** After each lookup, checks the time zones of the contacts ahead. */
    public final void checkTimezonesAhead() {
        fetchTimezones();
    }

    /** Reports paused / resumed to the server. */
    public final void updateStatus(String flag) {
        // updateStatus and recordEvent both send the same request through updateLastSeen; only the
        // passed string differs.
        updateLastSeen(flag);
    }

    /** Reports a call event (call_disconnect) to the server. */
    public final void recordEvent(String flag) {
        updateLastSeen(flag);
    }

    /** The call is over: the dialer asks for its disposition. */
    public final void onCallEnded() {
        this.statusEvent.setValue(CampaignStatusStopped.INSTANCE);
    }

    /** Stops the work of the last call, such as polling its status. */
    public final void stopDialing() {
        // cancelChildren cancels each child job of viewModelScope but leaves the scope's own job
        // active, so new work can still be launched afterwards.
        JobKt.cancelChildren(ViewModelKt.getViewModelScope(this).getCoroutineContext(), null);
    }

    /** Closes the session on the server once it was aborted. */
    public final void endAbortedSession() {
        endSession();
    }

    /** Transfers the call in progress to number, keeping its recording setting. */
    public final void requestTransferInsights(String callSid, int record, String number) {
        // Errors go to a ResponseAdapter, and success goes to a handler bound to this view model.
        CallTransferInsightsRequest request = new CallTransferInsightsRequest(this, callSid, record, number, new DialerResponseHandler(9, this), new ResponseAdapter(16));
        VolleySingleton.queueProvider.get(getApplication()).addRequest(request);
    }

    /** Requests timezone data for the next batch of up to five contacts when it is still missing. */
    public final void fetchTimezones() {
        // The check starts five past the current contact and is clamped to the list size, e.g.
        // currentIndex 2 with 20 contacts gives i = 7; when currentIndex + 5 reaches the size,
        // nothing is requested.
        int i = this.currentIndex + 5;
        ArrayList arrayList = this.contacts;
        int size = arrayList.size();
        if (i > size) {
            i = size;
        }
        if (i < arrayList.size()) {
            // Only the contact at i is tested; a timezoneStage of -1 there triggers a request for
            // the run starting at i.
            Integer num = ((CampaignContact) arrayList.get(i)).timezoneStage;
            if (num != null && num.intValue() == -1) {
                // The run ends five later, again clamped: i = 7 with 20 contacts gives i2 = 12, so
                // five tokens are sent; i = 18 gives i2 = 20 and two tokens.
                int i2 = i + 5;
                int size2 = arrayList.size();
                if (i2 > size2) {
                    i2 = size2;
                }
                ContactTimezoneHandler contactTimezoneHandler = new ContactTimezoneHandler(i, this);
                ResponseAdapter responseAdapter = new ResponseAdapter(19);
                TimezoneCallingRequest timezoneCallingRequest = new TimezoneCallingRequest(this, i2 - i, i, contactTimezoneHandler, responseAdapter);
                VolleySingleton.queueProvider.get(getApplication()).addRequest(timezoneCallingRequest);
            }
        }
    }

    public final void loadNavDetails() {
        DialerResponseHandler dialerResponseHandler = new DialerResponseHandler(8, this);
        ResponseAdapter responseAdapter = new ResponseAdapter(15);
        // The byte 0 argument picks a different SessionRequest constructor from the short 0 used
        // in endSession and from the three-argument form in loadNextContact.
        SessionRequest sessionRequest = new SessionRequest(this, dialerResponseHandler, responseAdapter, (byte) 0);
        VolleySingleton.queueProvider.get(getApplication()).addRequest(sessionRequest);
    }

    public final void loadContactDetails(CampaignContact campaignContact) {
        VolleySingleton.Companion queueProvider = VolleySingleton.queueProvider;
        // Any pending details request is cancelled by its tag before the new one is added, so a
        // late reply for an earlier contact cannot overwrite the current one; the tag set below
        // must match this string.
        queueProvider.get(getApplication()).getQueue().cancelAll("DialerViewModel:getContactDetailsToDisplay");
        DialerResponseHandler dialerResponseHandler = new DialerResponseHandler(0, this);
        DialerResponseHandler dialerResponseHandler2 = new DialerResponseHandler(5, this);
        ContactDetailsRequest contactDetailsRequest = new ContactDetailsRequest(this, campaignContact, dialerResponseHandler, dialerResponseHandler2);
        contactDetailsRequest.setTag("DialerViewModel:getContactDetailsToDisplay");
        queueProvider.get(getApplication()).addRequest(contactDetailsRequest);
    }

    public final void endSession() {
        DialerResponseHandler dialerResponseHandler = new DialerResponseHandler(19, this);
        ResponseAdapter responseAdapter = new ResponseAdapter(24);
        SessionRequest sessionRequest = new SessionRequest(this, dialerResponseHandler, responseAdapter, (short) 0);
        VolleySingleton.queueProvider.get(getApplication()).addRequest(sessionRequest);
    }

    public final void loadNextContact() {
        ArrayList arrayList = this.contacts;
        boolean isEmpty = arrayList.isEmpty();
        VolleySingleton.Companion queueProvider = VolleySingleton.queueProvider;
        MutableLiveData statusEvent = this.statusEvent;
        // Advances only while a next contact exists: with three contacts and currentIndex -1 it
        // moves to index 0; at index 2 the else branch fetches another batch instead.
        if (!isEmpty && this.currentIndex < arrayList.size() - 1) {
            // The loading state is posted before currentIndex changes and before any request is
            // queued.
            statusEvent.setValue(ContactLoading.INSTANCE);
            int i = this.currentIndex + 1;
            this.currentIndex = i;
            CampaignContact campaignContact = (CampaignContact) arrayList.get(i);
            ContactLookupHandler contactLookupHandler = new ContactLookupHandler(campaignContact, this, 0);
            DialerResponseHandler dialerResponseHandler = new DialerResponseHandler(2, this);
            ApiRequest contactLookupRequest = new ApiRequest(this, campaignContact, null, contactLookupHandler, dialerResponseHandler);
            queueProvider.get(getApplication()).addRequest(contactLookupRequest);
            int i2 = this.currentIndex;
            // No details request is sent from here for index 0; with flag set,
            // ContactsListCallback loads the first contact's details itself.
            if (i2 > 0) {
                loadContactDetails((CampaignContact) arrayList.get(i2));
            }
        } else {
            // At the end of the list, or when it is empty, the reply goes to ContactsListCallback
            // with flag false, which appends the batch and calls loadNextContact again.
            statusEvent.setValue(ContactsLoading.INSTANCE);
            ContactsListCallback contactsListCallback = new ContactsListCallback(false, this);
            DialerResponseHandler dialerResponseHandler = new DialerResponseHandler(18, this);
            SessionRequest sessionRequest = new SessionRequest(this, contactsListCallback, dialerResponseHandler);
            queueProvider.get(getApplication()).addRequest(sessionRequest);
        }
    }

    public final void updateLastSeen(String str) {
        // The same string goes both to the request and to its StatusListener, along with this view
        // model.
        StatusListener statusListener = new StatusListener(str, 4, this);
        ResponseAdapter responseAdapter = new ResponseAdapter(11);
        ContactUpdateRequest contactUpdateRequest = new ContactUpdateRequest(this, str, statusListener, responseAdapter);
        VolleySingleton.queueProvider.get(getApplication()).addRequest(contactUpdateRequest);
    }
}
