package ui;

import app.dashboard.DashboardFragment;

/**
 * Posted by the dashboard's pull-to-refresh a second after the reload starts: ends the refresh
 * spinner. kind is the merged-task selector the refresh passes (7).
 */
public final class FragmentTask implements Runnable {
    public final DashboardFragment fragment;
    public final int kind;

    public FragmentTask(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.getBinding().refreshLayout.setRefreshing(false);
    }
}
