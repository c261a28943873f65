/*
 * Keeps the dashboard's state for its screens and loads it from the backend through Volley. The
 * constructor reads the session hash from shared preferences. It then calls loadInitialData, which
 * sends five one-off requests (campaign filters, outgoing numbers, call scripts, dispositions,
 * team members) and fills the fixed region and call-status tables, and fetchWebContent, which asks
 * for the web-content button settings. The two campaign lists are paged: fetchRemainingCampaigns
 * and fetchCompletedCampaigns put a loading marker in their LiveData and send a
 * MainViewModelRequest built from the current page, date range and search.
 * ViewModelResponseListener later advances the page, updates the more-pages flag and stores either
 * the result or an error.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.squareup.moshi.Moshi;

import network.VolleySingleton;
import com.onesignal.OneSignal;

import app.net.parse.ResponseAdapter;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Holds dashboard state and issues its requests. Each MutableLiveData list is exposed again under a *Data name
 * that refers to the same object.
 */
public final class MainViewModel extends AndroidViewModel {
    /**
     * Map of campaign token to campaign name, set in server order by the response to the
     * available-campaigns request.
     */
    public final MutableLiveData campaignFilters;
    public final MutableLiveData campaignFiltersData;
    public final ArrayList callScripts;
    /**
     * State of the completed list: CampaignDataLoading while a page is in flight, then
     * CampaignDataSuccess holding only that page's items, or CampaignDataError.
     */
    public final MutableLiveData completedCampaigns;
    public final MutableLiveData completedCampaignsData;
    /**
     * Index of the next completed page to request; it starts at 0, goes back to 0 on
     * fetchCompletedCampaigns(true) and rises by one on each successful response.
     */
    public int completedPage;
    /**
     * Flat list of Disposition entries: ungrouped ones first, then each non-empty group's header
     * followed by its members.
     */
    public final MutableLiveData dispositions;
    public final MutableLiveData dispositionsData;
    /**
     * Optional start and end dates; when not null, both values go out as start_date and end_date
     * with every campaign page request.
     */
    public Pair dateRange;
    /**
     * Becomes false once a completed page answers with fetch_next false; while false, only a reset
     * lets fetchCompletedCampaigns send again.
     */
    public boolean hasMoreCompleted;
    public boolean hasMoreRemaining;
    public final Moshi mapper;
    /**
     * Outgoing numbers appended by the numbers response; it is a plain list, so no observer is
     * notified when it fills.
     */
    public final ArrayList outgoingNumbers;
    public final MutableLiveData remainingCampaigns;
    public final MutableLiveData<CampaignDataResource> remainingCampaignsData;
    public int remainingPage;
    /**
     * Region code to display name, filled in loadInitialData; iteration follows insertion order.
     */
    public final LinkedHashMap<String, String> regionNames;
    public final String userHash;
    /**
     * Null means no search; applySearch turns an empty string into null, so no search parameter is
     * sent.
     */
    public String searchQuery;
    public final LinkedHashMap<String, String> statusNames;
    /**
     * Team members keyed by their user field, set by the team-members response.
     */
    public final MutableLiveData teamMembers;
    public final MutableLiveData teamMembersData;
    public String userName = "";
    public String toolbarSubtitle = "";
    /**
     * Latest ButtonState parsed from the web_content object of a web-content response.
     */
    public final MutableLiveData webContentData = new MutableLiveData();
    /** The session hash and the call-status names, under the names some callers read them by. */
    public final String hash;
    public final LinkedHashMap<String, String> options;
    public final LinkedHashMap<String, String> regions;
    /** The push subscription (OneSignal player) id the backend was last told about. */
    public String registeredPlayerId;

    /**
     * Order matters here: the *Data and alias fields copy references, so each target must be
     * assigned first, and loadInitialData clears and fills collections that must already exist.
     */
    public MainViewModel(Application application) {
        super(application);
        this.mapper = new Moshi.Builder().build();
        // Mode 0 is Context.MODE_PRIVATE; a missing preference yields the default and a stored
        // null becomes the empty string, so userHash is never null.
        SharedPreferences sharedPreferences = application.getSharedPreferences("sd_saas_session_prefs", 0);
        String string = sharedPreferences.getString("pref_user_hash", "");
        this.userHash = string == null ? "" : string;
        this.remainingCampaigns = new MutableLiveData();
        this.completedCampaigns = new MutableLiveData();
        this.campaignFilters = new MutableLiveData();
        this.teamMembers = new MutableLiveData();
        this.dispositions = new MutableLiveData();
        this.completedCampaignsData = this.completedCampaigns;
        this.remainingCampaignsData = this.remainingCampaigns;
        this.campaignFiltersData = this.campaignFilters;
        this.teamMembersData = this.teamMembers;
        this.dispositionsData = this.dispositions;
        this.regionNames = new LinkedHashMap();
        this.statusNames = new LinkedHashMap();
        this.outgoingNumbers = new ArrayList();
        this.callScripts = new ArrayList();
        // Both lists start out as having more pages, so the first fetch is not skipped.
        this.hasMoreRemaining = true;
        this.hasMoreCompleted = true;
        this.hash = this.userHash;
        this.options = this.statusNames;
        this.regions = this.regionNames;
        // updatePlayer below sends the device's current push subscription id.
        this.registeredPlayerId = OneSignal.getDeviceState().userId;
        loadInitialData();
        // With showErrors false the no-op callback is never invoked; only webContentData can
        // change.
        fetchWebContent(false, new NoOpCallback());
    }

    /**
     * Both lists restart from page 0 with the new query. Example: applySearch("") stores null, so
     * the next page requests carry no search entry; applySearch("north") sends search=north with
     * pagenum 0.
     */
    public final void applySearch(String str) {
        this.searchQuery = TextUtils.isEmpty(str) ? null : str;
        fetchRemainingCampaigns(true);
        fetchCompletedCampaigns(true);
    }

    /**
     * Sends the next completed page, or page 0 when reset is true. The request is type 3, so
     * getParams sends filter cc with completedPage, and listener type 3 handles the answer.
     */
    public final void fetchCompletedCampaigns(boolean reset) {
        if (reset) {
            this.completedPage = 0;
            this.hasMoreCompleted = true;
        }
        MutableLiveData liveData = this.completedCampaigns;
        // skip while a page is loading or when no further pages exist
        if ((liveData.getValue() instanceof CampaignDataLoading) || !this.hasMoreCompleted) {
            return;
        }
        // Setting the loading marker before queuing is what makes a second call return early until
        // the response replaces it.
        liveData.setValue(CampaignDataLoading.INSTANCE);
        ViewModelResponseListener viewModelResponseListener = new ViewModelResponseListener(this, 3);
        MultiCallback multiCallback = new MultiCallback(1);
        MainViewModelRequest apiRequest = new MainViewModelRequest(this, viewModelResponseListener, multiCallback, 3);
        VolleySingleton.Companion.getInstance(getQueueContext()).add(apiRequest);
    }

    /**
     * Mirror of fetchCompletedCampaigns for the remaining list: request type 5 sends filter rc
     * with remainingPage, and listener type 0 handles the answer.
     */
    public final void fetchRemainingCampaigns(boolean reset) {
        if (reset) {
            this.remainingPage = 0;
            this.hasMoreRemaining = true;
        }
        MutableLiveData liveData = this.remainingCampaigns;
        // skip while a page is loading or when no further pages exist
        if ((liveData.getValue() instanceof CampaignDataLoading) || !this.hasMoreRemaining) {
            return;
        }
        // ViewModelResponseListener replaces this marker on every path it catches, which reopens
        // the guard above.
        liveData.setValue(CampaignDataLoading.INSTANCE);
        ViewModelResponseListener viewModelResponseListener = new ViewModelResponseListener(this, 0);
        MultiCallback multiCallback = new MultiCallback(0);
        MainViewModelRequest apiRequest = new MainViewModelRequest(this, viewModelResponseListener, multiCallback, 5);
        VolleySingleton.Companion.getInstance(getQueueContext()).add(apiRequest);
    }

    /**
     * Resets and reloads the reference data. Each request pairs a MainViewModelRequest overload,
     * which picks the endpoint and parameters, with a listener type that stores the answer: 4 for
     * campaign filters, 1 for outgoing numbers, 2 for call scripts, 5 for dispositions and 6 for
     * team members.
     */
    public final void loadInitialData() {
        LinkedHashMap linkedHashMap = this.statusNames;
        // Clearing before the requests go out means a repeated call rebuilds these tables rather
        // than appending new results to the earlier ones.
        linkedHashMap.clear();
        this.callScripts.clear();
        this.outgoingNumbers.clear();
        LinkedHashMap linkedHashMap2 = this.regionNames;
        linkedHashMap2.clear();
        ViewModelResponseListener viewModelResponseListener = new ViewModelResponseListener(this, 4);
        MultiCallback multiCallback = new MultiCallback(2);
        // The (byte) 0 argument only selects the available-campaigns overload; its value is never
        // read.
        MainViewModelRequest apiRequest = new MainViewModelRequest(this, viewModelResponseListener, multiCallback, (byte) 0);
        VolleySingleton.Companion queueProvider = VolleySingleton.Companion;
        queueProvider.getInstance(getQueueContext()).add(apiRequest);
        ViewModelResponseListener viewModelResponseListener2 = new ViewModelResponseListener(this, 1);
        ResponseAdapter responseAdapter = new ResponseAdapter(27);
        // Here (byte) 0 selects the outgoing-numbers overload, which differs from the call-scripts
        // one only by this extra argument.
        MainViewModelRequest apiRequest2 = new MainViewModelRequest(this, viewModelResponseListener2, responseAdapter, (byte) 0);
        queueProvider.getInstance(getQueueContext()).add(apiRequest2);
        ViewModelResponseListener viewModelResponseListener3 = new ViewModelResponseListener(this, 2);
        ResponseAdapter responseAdapter2 = new ResponseAdapter(29);
        MainViewModelRequest apiRequest3 = new MainViewModelRequest(this, viewModelResponseListener3, responseAdapter2);
        queueProvider.getInstance(getQueueContext()).add(apiRequest3);
        ViewModelResponseListener viewModelResponseListener4 = new ViewModelResponseListener(this, 5);
        MultiCallback multiCallback2 = new MultiCallback(3);
        MainViewModelRequest apiRequest4 = new MainViewModelRequest(this, viewModelResponseListener4, multiCallback2);
        queueProvider.getInstance(getQueueContext()).add(apiRequest4);
        ViewModelResponseListener viewModelResponseListener5 = new ViewModelResponseListener(this, 6);
        ResponseAdapter responseAdapter3 = new ResponseAdapter(26);
        // (char) 0 only selects the team-members overload.
        MainViewModelRequest apiRequest5 = new MainViewModelRequest(this, viewModelResponseListener5, responseAdapter3, (char) 0);
        queueProvider.getInstance(getQueueContext()).add(apiRequest5);
        // These tables are filled in the same call, after the requests are queued, so their
        // contents never depend on any response.
        linkedHashMap2.put("gll", "Set Automatically");
        linkedHashMap2.put("au1", "Australia");
        linkedHashMap2.put("br1", "Brazil");
        linkedHashMap2.put("ie1", "Ireland");
        linkedHashMap2.put("de1", "Frankfurt");
        linkedHashMap2.put("jp1", "Japan");
        linkedHashMap2.put("sg1", "Singapore");
        linkedHashMap2.put("us1", "United States");
        // LinkedHashMap allows a null key; because it is inserted first, the All Calls entry comes
        // first when the map is iterated.
        linkedHashMap.put(null, "All Calls");
        linkedHashMap.put("busy", "Busy");
        linkedHashMap.put("completed", "Completed");
        linkedHashMap.put("failed", "Failed");
        linkedHashMap.put("no-answer", "No Answer");
        linkedHashMap.put("voicmail-dropped", "Voicemail Dropped");
        linkedHashMap.put("answering_machine", "Answering Machine");
    }

    /**
     * Queues the web-content request. WebContentResponseHandler passes the success flag and
     * message to resultCallback only when showErrors is true, and updates webContentData when the
     * answer contains web_content.
     */
    public final void fetchWebContent(boolean showErrors, Function2 resultCallback) {
        WebContentResponseHandler webContentResponseHandler = new WebContentResponseHandler(showErrors, resultCallback, this);
        ResponseAdapter responseAdapter = new ResponseAdapter(28);
        CallRecordRequest callRecordRequest = new CallRecordRequest(this, showErrors, webContentResponseHandler, responseAdapter);
        VolleySingleton.Companion queueProvider = VolleySingleton.Companion;
        queueProvider.getInstance(getQueueContext()).add(callRecordRequest);
    }

    /** Fetches the web-content settings again (fetchWebContent). */
    public final void reload(boolean showErrors, Function2 resultCallback) {
        fetchWebContent(showErrors, resultCallback);
    }

    /**
     * The Application is the context handed to VolleySingleton.getInstance for every request here.
     */
    public final Application getQueueContext() {
        return getApplication();
    }

    /** The search the campaigns screen's query sets. */
    public final void setSearchQuery(String query) {
        applySearch(query);
    }

    // The list loads under the names the lists and screens call them by: true starts again from
    // the first page, false asks for the next one.
    public final void loadCompletedCampaigns(boolean refresh) {
        fetchCompletedCampaigns(refresh);
    }

    public final void refreshCompletedCampaigns(boolean refresh) {
        fetchCompletedCampaigns(refresh);
    }

    public final void refreshSummary(boolean refresh) {
        fetchCompletedCampaigns(refresh);
    }

    public final void loadRemainingCampaigns(boolean refresh) {
        fetchRemainingCampaigns(refresh);
    }

    public final void refreshRemainingCampaigns(boolean refresh) {
        fetchRemainingCampaigns(refresh);
    }

    public final void refreshList(boolean refresh) {
        fetchRemainingCampaigns(refresh);
    }

    /**
     * Example: a null value gives reset true and page 0; any other value, including the loading
     * marker, gives reset false, and the loading guard or hasMoreRemaining then decides.
     */
    public final void loadMoreRemainingCampaigns() {
        // The list's refresh clears the value first, and then the list starts again from page 0.
        fetchRemainingCampaigns(this.remainingCampaigns.getValue() == null);
    }

    /** The next page of remaining campaigns to ask for. */
    public final int getPage() {
        return this.remainingPage;
    }

    public final void updateUserName(String name) {
        this.userName = name;
    }

    public final void updateToolbarSubtitle(String subtitle) {
        this.toolbarSubtitle = subtitle;
    }

    /**
     * Pushes reach the device through its OneSignal subscription: once the subscription id is known
     * and the backend has not been told it yet, it is registered with updatePlayer.
     */
    public final void subscribeToPushNotifications() {
        // A null id leaves registeredPlayerId unchanged and sends nothing.
        String playerId = OneSignal.getDeviceState().userId;
        // Comparing with the stored id stops repeated calls from resending the same id; the new id
        // is stored before the request goes out.
        if (playerId != null && !playerId.equals(this.registeredPlayerId)) {
            this.registeredPlayerId = playerId;
            fetchWebContent(false, new NoOpCallback());
        }
    }
}
