/*
 * Builds the requests the dashboard view model sends. Each constructor overload fixes the endpoint
 * URL and a requestType, and getParams switches on requestType. It reads the view model's session
 * hash and, for campaign pages, its current page, date range and search. Types 3 and 5 are the
 * completed and remaining lists on the campaign endpoint; types 0, 1, 2, 4 and 6 belong to the
 * dispositions, call scripts, available campaigns, outgoing numbers and team members endpoints.
 */
package app.viewmodel;

import android.util.Pair;

import app.net.parse.ResponseAdapter;

import com.android.volley.Response;

import network.BaseRequest;

import java.util.HashMap;

public final class MainViewModelRequest extends BaseRequest {
    public final MainViewModel viewModel;
    public final int requestType;

    /**
     * General overload; the shown callers pass 3 or 5 to get campaign-page parameters, and any
     * other value gets the hash-only default.
     */
    public MainViewModelRequest(MainViewModel mainViewModel, Response.Listener responseListener, Response.ErrorListener errorListener, int requestType) {
        super("https://api.service.example/api/get_campaign_android.php", responseListener, errorListener);
        this.requestType = requestType;
        this.viewModel = mainViewModel;
    }

    /** POST parameters for the endpoint selected by {@code requestType}. */
    @Override
    public final HashMap getParams() {
        // Volley calls this when it builds the request body, so page, range and search are the
        // values current at sending time, not at construction.
        switch (this.requestType) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("hash", this.viewModel.userHash);
                return hashMap;
            case 3:
                HashMap hashMap2 = new HashMap();
                MainViewModel mainViewModel = this.viewModel;
                hashMap2.put("hash", mainViewModel.userHash);
                hashMap2.put("filter", "cc");
                // The page count starts at 0 and is sent as text; after two successful pages this
                // sends "2".
                hashMap2.put("pagenum", String.valueOf(mainViewModel.completedPage));
                Pair pair = mainViewModel.dateRange;
                // Without a range neither date key is sent; with one, both are.
                if (pair != null) {
                    hashMap2.put("start_date", pair.first);
                    hashMap2.put("end_date", pair.second);
                }
                String completedSearch = mainViewModel.searchQuery;
                // searchQuery is null when there is no search, so no empty search key is sent.
                if (completedSearch != null) {
                    hashMap2.put("search", completedSearch);
                }
                return hashMap2;
            case 1:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("hash", this.viewModel.userHash);
                return hashMap3;
            case 2:
                HashMap hashMap4 = new HashMap();
                hashMap4.put("hash", this.viewModel.userHash);
                hashMap4.put("platform", "android");
                return hashMap4;
            case 5:
                HashMap hashMap5 = new HashMap();
                MainViewModel mainViewModel2 = this.viewModel;
                hashMap5.put("hash", mainViewModel2.userHash);
                hashMap5.put("filter", "rc");
                // Same shape as type 3 but with filter rc and remainingPage; both lists share
                // dateRange and searchQuery.
                hashMap5.put("pagenum", String.valueOf(mainViewModel2.remainingPage));
                Pair pair2 = mainViewModel2.dateRange;
                if (pair2 != null) {
                    hashMap5.put("start_date", pair2.first);
                    hashMap5.put("end_date", pair2.second);
                }
                String remainingSearch = mainViewModel2.searchQuery;
                if (remainingSearch != null) {
                    hashMap5.put("search", remainingSearch);
                }
                return hashMap5;
            // Types 4 (outgoing numbers) and 6 (team members) need only the hash.
            default:
                HashMap hashMap6 = new HashMap();
                hashMap6.put("hash", this.viewModel.userHash);
                return hashMap6;
        }
    }

    /**
     * The byte parameter only tells this overload apart from the three-argument ResponseAdapter
     * one; its value is ignored.
     */
    public MainViewModelRequest(MainViewModel mainViewModel, ViewModelResponseListener viewModelResponseListener, ResponseAdapter responseAdapter, byte b) {
        super("https://api.service.example/api/get_numbers_androidlive.php", viewModelResponseListener, responseAdapter);
        this.requestType = 4;
        this.viewModel = mainViewModel;
    }

    public MainViewModelRequest(MainViewModel mainViewModel, ViewModelResponseListener viewModelResponseListener, ResponseAdapter responseAdapter) {
        super("https://api.service.example/api/get_call_scripts_mobile.php", viewModelResponseListener, responseAdapter);
        this.requestType = 1;
        this.viewModel = mainViewModel;
    }

    public MainViewModelRequest(MainViewModel mainViewModel, ViewModelResponseListener viewModelResponseListener, MultiCallback multiCallback) {
        super("https://api.service.example/api/load_disposition_mobile.php", viewModelResponseListener, multiCallback);
        this.requestType = 0;
        this.viewModel = mainViewModel;
    }

    /**
     * The byte parameter only separates this overload from the dispositions one.
     */
    public MainViewModelRequest(MainViewModel mainViewModel, ViewModelResponseListener viewModelResponseListener, MultiCallback multiCallback, byte b) {
        super("https://api.service.example/api/get_available_campaigns_v3.php", viewModelResponseListener, multiCallback);
        this.requestType = 2;
        this.viewModel = mainViewModel;
    }

    /**
     * The char parameter only selects this overload; its value is ignored.
     */
    public MainViewModelRequest(MainViewModel mainViewModel, ViewModelResponseListener viewModelResponseListener, ResponseAdapter responseAdapter, char c) {
        super("https://api.service.example/api/team-members_v3_android.php", viewModelResponseListener, responseAdapter);
        this.requestType = 6;
        this.viewModel = mainViewModel;
    }
}
