package app.adapters;

import android.os.Bundle;

import app.analytics3.AnalyticsCallLogsFragment;
import app.analytics3.AnalyticsDetailsFragment;
import app.analytics3.AnalyticsReattemptLogsFragment;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class CallPagerAdapter extends T0.e_2 {
    public final String campaignToken;
    public final LinkedHashMap<String, p0.u_2> fragments;

    public CallPagerAdapter(p0.J_2 fragmentManager, androidx.lifecycle.t_2 lifecycle, String campaignToken) {
        super(fragmentManager, lifecycle);
        this.campaignToken = campaignToken;
        // LinkedHashMap keeps insertion order, so pages 0, 1 and 2 are Details, Reattempt Logs and
        // Call Logs.
        this.fragments = new LinkedHashMap<>();
        this.fragments.put("Details", new AnalyticsDetailsFragment());
        this.fragments.put("Reattempt Logs", new AnalyticsReattemptLogsFragment());
        this.fragments.put("Call Logs", new AnalyticsCallLogsFragment());
    }

    @Override
    public final int a() {
        return this.fragments.size();
    }

    @Override
    public final p0.u_2 n(int position) {
        Collection values = this.fragments.values();
        // The same fragment instances are indexed by page position, so position must be between 0
        // and 2.
        Object obj = k5.j_2.Q0((Iterable) values).get(position);
        p0.u_2 fragment = (p0.u_2) obj;
        // Each call hands the fragment a fresh bundle carrying the campaign token under
        // "key_campaign_token".
        Bundle bundle = new Bundle();
        bundle.putString("key_campaign_token", this.campaignToken);
        fragment.O(bundle);
        return (p0.u_2) obj;
    }
}
