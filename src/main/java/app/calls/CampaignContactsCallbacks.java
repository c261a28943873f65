/*
 * Receives the contacts request's reply for a CampaignContactListFragment, acting as both the
 * Volley success and error listener. onResponse hides the progress bar and parses the JSON. On a
 * successful reply with a non-empty data array, it converts the array through the fragment's Moshi
 * into ContactData and passes the list to showContacts. Every other outcome, and onErrorResponse,
 * ends in showEmptyState, which hides the list and shows the empty-state view. Both paths read
 * fragment.binding, so the fragment's view must still exist when the reply arrives.
 */
package app.calls;

import com.obvezo.salesdialer.R;
import api.ApiResponseUtils;

import app.binding.CampaignContactListBinding;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.models.ContactData;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to one contacts tab's request: a page of contacts fills the list, and an
 * empty page, a failure or a network error shows the empty state.
 */
public final class CampaignContactsCallbacks implements Response.Listener<String>, Response.ErrorListener {
    public final CampaignContactListFragment fragment;

    public CampaignContactsCallbacks(CampaignContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        CampaignContactListFragment fragment = this.fragment;
        // Loading ends before parsing, so the progress never stays on.
        fragment.binding.progressBar.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            if (ApiResponseUtils.isSuccess(json)) {
                JSONArray data = json.optJSONArray("data");
                // A missing data key, a non-array value or an empty array all fall through to the
                // empty state without a toast; only a failed reply or a parse error shows a
                // message.
                if (data != null && data.length() > 0) {
                    ParameterizedType type = Types.newParameterizedType(List.class, ContactData.class);
                    // The array is turned back into text so Moshi can parse it as a List of
                    // ContactData; a null or empty result also falls through to the empty state.
                    List<ContactData> contacts = fragment.moshi.<List<ContactData>>adapter(type, Util.NO_ANNOTATIONS, null).fromJson(data.toString());
                    if (contacts != null && !contacts.isEmpty()) {
                        fragment.showContacts(contacts);
                        return;
                    }
                }
            } else {
                // The server's message is shown when the reply has one; otherwise the generic
                // error string is shown.
                ApiResponseUtils.showError(fragment, json.optString("message", fragment.getString(R.string.error_generic)));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            ApiResponseUtils.showErrorToast(R.string.error_generic, fragment);
        }
        // Reached on every path except the early return after showContacts.
        showEmptyState();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        ApiResponseUtils.showErrorToast(R.string.error_network, fragment);
        showEmptyState();
    }

    private void showEmptyState() {
        CampaignContactListBinding binding = fragment.binding;
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyState.getRoot().setVisibility(View.VISIBLE);
    }
}
