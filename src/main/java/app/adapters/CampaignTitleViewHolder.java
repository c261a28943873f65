/*
 * Builds a RecyclerView heading row from a TextView made in code, with no layout file; create
 * supplies the view and bind only replaces its text, so a recycled holder shows the last title
 * bound.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CampaignListTitle;

/**
 * The heading row of a campaign list: one bold text above the campaign rows.
 */
public final class CampaignTitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public CampaignTitleViewHolder(TextView title) {
        super(title);
        this.title = title;
    }

    public static CampaignTitleViewHolder create(ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16 dp converted to pixels and rounded; at density 2.0 this is 32 px on three sides, and
        // the bottom gets half, 16 px.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding / 2);
        title.setTextAppearance(com.google.android.material.R.style.TextAppearance_MaterialComponents_Subtitle1);
        return new CampaignTitleViewHolder(title);
    }

    public void bind(CampaignListTitle campaignListTitle) {
        title.setText(campaignListTitle.getTitle());
    }
}
