/*
 * Requests the next batch of rows when a list scrolls near its end, for four screens picked by
 * kind: kind 0 the all-calls log, kind 1 completed campaigns, kind 2 remaining campaigns and any
 * other kind the analytics call log. Each branch uses the same near-end test on the
 * LinearLayoutManager and a busy flag on the owning fragment. Kind 0 and the analytics kind keep
 * their own page counter and show a progress bar. Kinds 1 and 2 call their view model's load
 * method with false. The owner must be the fragment type that matches the kind, or the cast
 * throws.
 */
package app.dashboard;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import bindings.CallLogsBinding;
import app.campaignanalytics.AnalyticsCallLogsFragment;
import app.databinding.FragmentAllCallsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final LinearLayoutManager layoutManager;
    public final Fragment owner;

    public ScrollListener(LinearLayoutManager linearLayoutManager, Fragment baseFragment, int kind) {
        this.kind = kind;
        this.layoutManager = linearLayoutManager;
        this.owner = baseFragment;
    }

    /**
     * dx and dy are ignored, so scrolling up near the end also passes the test. RecyclerView also
     * calls this with zeros after layout changes. With no rows, findFirstVisibleItemPosition
     * returns -1, so -1 + 0 + 2 >= 0 and an empty list counts as near the end.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                int visibleCount = linearLayoutManager.getChildCount();
                int itemCount = linearLayoutManager.getItemCount();
                // Triggers once the first visible position + the visible count + 2 reaches the item
                // count. For example, 17, 1 and 20 give 20 >= 20, so a load starts.
                boolean nearEnd = linearLayoutManager.findFirstVisibleItemPosition() + visibleCount + 2 >= itemCount;
                AllCallsFragment allCallsFragment = (AllCallsFragment) this.owner;
                // The page advances only when more data is expected and no load is running. This
                // guard holds only while loadPage keeps isLoading true; otherwise each scroll
                // event near the end would advance pageNumber again.
                if (allCallsFragment.hasMoreData && !allCallsFragment.isLoading && nearEnd) {
                    // pageNumber is raised before loadPage so the request asks for the next page,
                    // for example 2 after 1.
                    allCallsFragment.pageNumber++;
                    FragmentAllCallsBinding fragmentAllCallsBinding = allCallsFragment.fragmentAllCallsBinding;
                    if (fragmentAllCallsBinding == null) {
                        // Throws if the view binding was never set.
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentAllCallsBinding");
                        throw null;
                    }
                    fragmentAllCallsBinding.progressBar.setVisibility(View.VISIBLE);
                    allCallsFragment.loadPage(allCallsFragment.pageNumber);
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                LinearLayoutManager linearLayoutManager2 = this.layoutManager;
                int visibleCount2 = linearLayoutManager2.getChildCount();
                int itemCount2 = linearLayoutManager2.getItemCount();
                if (linearLayoutManager2.findFirstVisibleItemPosition() + visibleCount2 + 2 >= itemCount2) {
                    CompletedCampaignsFragment completedCampaignsFragment = (CompletedCampaignsFragment) this.owner;
                    // This path has no page counter and no has-more check; paging is left to the
                    // view model call.
                    if (!completedCampaignsFragment.isLoading) {
                        completedCampaignsFragment.getViewModel().loadCompletedCampaigns(false);
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                LinearLayoutManager linearLayoutManager3 = this.layoutManager;
                int visibleCount3 = linearLayoutManager3.getChildCount();
                int itemCount3 = linearLayoutManager3.getItemCount();
                if (linearLayoutManager3.findFirstVisibleItemPosition() + visibleCount3 + 2 >= itemCount3) {
                    RemainingCampaignsFragment remainingCampaignsFragment = (RemainingCampaignsFragment) this.owner;
                    if (!remainingCampaignsFragment.isLoading) {
                        remainingCampaignsFragment.getViewModel().loadRemainingCampaigns(false);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                LinearLayoutManager linearLayoutManager4 = this.layoutManager;
                int visibleCount4 = linearLayoutManager4.getChildCount();
                int itemCount4 = linearLayoutManager4.getItemCount();
                boolean nearEnd2 = linearLayoutManager4.findFirstVisibleItemPosition() + visibleCount4 + 2 >= itemCount4;
                AnalyticsCallLogsFragment analyticsCallLogsFragment = (AnalyticsCallLogsFragment) this.owner;
                // Same gate as kind 0, using this fragment's flags: firstLoad must be true and
                // fetching false before the page is raised.
                if (analyticsCallLogsFragment.firstLoad && !analyticsCallLogsFragment.fetching && nearEnd2) {
                    analyticsCallLogsFragment.page++;
                    CallLogsBinding analyticsCallLogsBinding = analyticsCallLogsFragment.binding;
                    if (analyticsCallLogsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    analyticsCallLogsBinding.progressBar.setVisibility(View.VISIBLE);
                    // fetchCallLogs runs with its three optional arguments passed as null.
                    AnalyticsCallLogsFragment.fetchCallLogs$default(analyticsCallLogsFragment, null, null, null, 7);
                    break;
                }
                break;
        }
    }
}
