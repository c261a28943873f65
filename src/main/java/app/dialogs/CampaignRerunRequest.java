/*
 * Builds the POST request that reruns a campaign with the filter chosen in CampaignFilterDialog.
 * RerunClickListener constructs it with the filter code and the user's inputs. Volley later calls
 * getParams, which reads the dialog's token, user hash and current disposition list at that
 * moment, so those dialog fields must still be set when the queue sends it.
 */
package app.dialogs;

import dispositions.Disposition;
import dispositions.DispositionCategory;
import network.BaseRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class CampaignRerunRequest extends BaseRequest {

    public final CampaignFilterDialog owner;
    public final int filter;
    public final String operator;
    public final String seconds;
    /**
     * Holds the keys of the dialog's selection map, and getParams uses each one as a position in
     * the disposition list, not as a server id.
     */
    public final Set dispositionIds;

    public CampaignRerunRequest(CampaignFilterDialog owner, int filter, String operator, String seconds, Set dispositionIds, RerunCallback responseListener, RerunCallback errorListener) {
        super("https://app-service.example/api/campaign_rerunv5_build2.php", responseListener, errorListener);
        this.owner = owner;
        this.filter = filter;
        this.operator = operator;
        this.seconds = seconds;
        this.dispositionIds = dispositionIds;
    }

    // Filter 3 sends the selected dispositions, filter 4 the call duration condition.
    @Override
    public final HashMap getParams() {
        HashMap map = new HashMap();
        CampaignFilterDialog fragment = this.owner;
        map.put("token", fragment.campaignToken);
        map.put("platform", "android");
        map.put("hash", fragment.userHash);
        int filter = this.filter;
        map.put("filter", String.valueOf(filter));
        if (filter == 3) {
            // If the list has not loaded yet and is null, filter 3 sends no disposition entries,
            // only token, platform, hash and filter.
            List dispositions = (List) fragment.viewModel.getValue();
            if (dispositions != null) {
                // index numbers the array parameters from 0 in the set's iteration order, so
                // selecting positions 2 and 5 yields disposition[0] and disposition[1], with
                // matching maps[0] and maps[1].
                int index = 0;
                for (Object position : this.dispositionIds) {
                    int next = index + 1;
                    Disposition disposition = (Disposition) dispositions.get(((Number) position).intValue());
                    map.put("disposition[" + index + "]", disposition.id);
                    String key = "maps[" + index + "]";
                    DispositionCategory category = disposition.category;
                    // A disposition without a category still gets a maps entry, as an empty
                    // string, which keeps both arrays the same length.
                    map.put(key, category != null ? category.mapId : "");
                    index = next;
                }
            }
        } else if (filter == 4) {
            map.put("operator", this.operator);
            map.put("seconds", this.seconds);
        }
        return map;
    }
}
