package search;

import androidx.fragment.app.Fragment;

import app.campaignanalytics.AnalyticsHolderFragment;
import app.calls.CampaignContactsHolderFragment;
import app.dashboard.AllCallsFragment;
import app.dashboard.CampaignsFragment;

/**
 * A search query that waited out the typing pause, applied to its screen. kind picks the screen:
 * 7 the call list, 8 the campaigns, 9 the campaign analytics, 10 the campaign contacts.
 */
public final class SearchRunnable implements Runnable {
    public final Fragment fragment;
    public final int kind;
    public final String query;

    public SearchRunnable(Fragment fragment, int kind, String query) {
        this.fragment = fragment;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // The call list starts again from its first page with the query as its filter.
                AllCallsFragment allCallsFragment = (AllCallsFragment) fragment;
                allCallsFragment.searchText = query;
                allCallsFragment.resetList();
                allCallsFragment.loadPage(allCallsFragment.pageNumber);
                return;
            }
            case 8:
                ((CampaignsFragment) fragment).getViewModel().setSearchQuery(query);
                return;
            case 9:
                ((AnalyticsHolderFragment) fragment).searchQueryLiveData.setValue(query);
                return;
            default:
                ((CampaignContactsHolderFragment) fragment).tabData.setValue(query);
        }
    }
}
