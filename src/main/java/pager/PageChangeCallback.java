package pager;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.campaignanalytics.AnalyticsHolderFragment;
import app.calls.CampaignContactsHolderFragment;

import com.obvezo.salesdialer.R;

/**
 * Keeps a holder's toolbar menu in step with its pager. Kind 2: the campaign analytics tabs
 * (search and filter only on the call logs). Kind 3: the campaign contacts tabs (sorting only on
 * the contacts tab, the one list that follows it).
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Fragment fragment;
    public final int kind;

    public PageChangeCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) {
            AnalyticsHolderFragment.Companion.updateMenuVisibility((AnalyticsHolderFragment) fragment, position);
            return;
        }
        Menu menu = ((CampaignContactsHolderFragment) fragment).menu;
        if (menu == null) {
            return;
        }
        MenuItem sortItem = menu.findItem(R.id.action_sort);
        if (sortItem != null) {
            sortItem.setVisible(position == 0);
        }
    }
}
