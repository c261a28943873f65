/*
 * Handles the reply to the archived-campaigns fetch for ArchivedCampaignsFragment, serving as both
 * the success and the error callback of one Volley request. On an error it clears the fragment's
 * loading state and shows a generic error toast. On a reply it clears the loading state, parses
 * the body as JSON, converts its "campaigns" array into ArchivedCampaignsData items with the
 * fragment's Moshi instance, and then updates the fragment's list, adapter and empty-state view.
 * The fragment's binding and adapter must be set before a non-empty reply arrives, or reading them
 * throws.
 */
package app.calls;

import android.view.View;
import com.obvezo.salesdialer.R;
import api.ApiResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import api.ApiResponseUtils;

import app.binding.ArchivedCampaignsListBinding;


import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.obvezo.salesdialer.models.ArchivedCampaignsData;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArchivedCampaignsListener implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Fragment whose views, Moshi instance and campaign list both callbacks update.
     */
    public final ArchivedCampaignsFragment fragment;

    public ArchivedCampaignsListener(ArchivedCampaignsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ArchivedCampaignsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Loading is cleared before the toast so the indicator stops on a failed request too.
        fragment.setLoading(false);
        ApiResponseUtils.showToast(R.string.error_generic, fragment);
    }

    @Override
    public void onResponse(String response) {
        ArchivedCampaignsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Cleared before parsing, so the indicator stops on every outcome, including a malformed
        // body caught below.
        fragment.setLoading(false);
        try {
            if (false) {
                throw (IOException) null;
            }
            JSONObject json = new JSONObject(response);
            // A reply that parses but is not reported as a success shows the error message and
            // leaves the list untouched.
            if (ApiResponseUtils.isSuccess(json)) {
                // A success reply with no "campaigns" array throws JSONException and lands in the
                // first catch.
                JSONArray jSONData = json.getJSONArray("campaigns");
                ParameterizedType type = Types.newParameterizedType(List.class, ArchivedCampaignsData.class);
                Moshi moshi = fragment.moshi;
                moshi.getClass();
                // Moshi builds a List<ArchivedCampaignsData> adapter, and the array is turned back
                // into text because fromJson here takes JSON text. A literal JSON null gives null,
                // which leaves the screen unchanged.
                ArrayList list = (ArrayList) moshi.adapter(type, Util.NO_ANNOTATIONS, null).fromJson(jSONData.toString());
                if (list != null) {
                    // An empty array hides the list and shows the empty-state view instead.
                    if (list.isEmpty()) {
                        ArchivedCampaignsListBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.recyclerView.setVisibility(View.INVISIBLE);
                        ArchivedCampaignsListBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.emptyState.root.setVisibility(View.VISIBLE);
                    } else {
                        // The items are appended to the fragment's backing list before the adapter
                        // is notified, so the adapter sees the new count when it rebinds.
                        fragment.archivedCampaigns.addAll(list);
                        RecyclerView.Adapter adapter = fragment.archiveCampaignsAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("archiveCampaignsAdapter");
                            throw null;
                        }
                        int size = list.size();
                        // Reports size inserted rows starting at position 0; for three campaigns
                        // that is positions 0 to 2.
                        adapter.notifyItemRangeInserted(0, size);
                        ArchivedCampaignsListBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // This visibility pair is the reverse of the one in the empty branch, so
                        // the latest reply decides which of the two views shows.
                        binding3.recyclerView.setVisibility(View.VISIBLE);
                        ArchivedCampaignsListBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.emptyState.root.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                ApiResponseUtils.showError(fragment, "Failed to fetch archived campaigns.");
            }
        }
        catch (JSONException exception) {
            exception.printStackTrace();
            ApiResponseUtils.showError(fragment, "Failed to fetch archived campaigns.");
        }
        catch (IOException exception2) {
            // JSON text that Moshi rejects while reading is reported the same way.
            exception2.printStackTrace();
            ApiResponseUtils.showError(fragment, "Failed to fetch archived campaigns.");
        }
    }
}
