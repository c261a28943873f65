/*
 * Handles server replies for CampaignFilterDialog. Mode 0 handles the rerun reply: on success it
 * closes the dialog and passes the new campaign token to the dialog's callback, and otherwise it
 * shows the server's message. Any other mode parses a disposition list and publishes it through
 * the dialog's viewModel, where CampaignRerunRequest later reads entries by position.
 * onErrorResponse ignores mode and restores the controls that RerunClickListener locked.
 */
package app.dialogs;

import android.view.View;

import com.obvezo.salesdialer.R;

import api.ApiResponseUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import logging.Logger;
import dispositions.Disposition;
import dispositions.DispositionCategory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RerunCallback implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Selects the branch in onResponse only, since the error path is the same for every mode.
     */
    public final int mode;
    public final CampaignFilterDialog fragment;

    public RerunCallback(CampaignFilterDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CampaignFilterDialog fragment = this.fragment;
        ApiResponseUtils.showToast(R.string.error_network, fragment);
        Logger.logError("fetchNewCampaignToken: ", error.getMessage(), "ReRunCampaignDialogFragment");
        // A failed request unlocks the dialog for another try, as a reply does.
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.cancelButton.setEnabled(true);
        fragment.binding.cancelButton.setText(fragment.getString(R.string.submit));
        fragment.binding.submitButton.setEnabled(true);
    }

    @Override
    public void onResponse(String response) {
        CampaignFilterDialog fragment;
        switch (this.mode) {
            case 0:
                fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(response);
                    if (ApiResponseUtils.isSuccess(json)) {
                        // dismissInternal runs before token is read, so if getString throws, the
                        // catch shows the generic toast and the callback is not invoked.
                        fragment.dismissInternal(false, false);
                        String token = json.getString("token");
                        fragment.callback.invoke(token);
                    } else {
                        ApiResponseUtils.showMessage(fragment, json.getString("message"));
                    }
                } catch (JSONException e) {
                    ApiResponseUtils.showToast(R.string.error_generic, fragment);
                    Logger.logError("fetchNewCampaignToken: ", e.getMessage(), "ReRunCampaignDialogFragment");
                }
                // Runs after a success, a server failure message or a parse error alike, so the
                // progress bar and buttons are restored once a reply arrives. dismissInternal runs
                // only on success.
                fragment.binding.progressBar.setVisibility(View.GONE);
                MaterialButton cancelButton = fragment.binding.cancelButton;
                cancelButton.setEnabled(true);
                // Resets the label to the submit string, undoing the submitting label that
                // RerunClickListener put on this button.
                cancelButton.setText(fragment.getString(R.string.submit));
                fragment.binding.submitButton.setEnabled(true);
                return;
            default:
                fragment = this.fragment;
                try {
                    JSONObject json = new JSONObject(response);
                    if (ApiResponseUtils.isSuccess(json)) {
                        JSONArray groups = json.getJSONArray("groups");
                        ArrayList list = new ArrayList();
                        // The reply carries either a non-empty groups array or a flat dispositions
                        // array, and an empty groups array selects the flat form, which must then
                        // exist or getJSONArray throws.
                        if (groups.length() > 0) {
                            // Grouped dispositions: a header entry per group, followed by its dispositions.
                            int groupCount = groups.length();
                            for (int i = 0; i < groupCount; i++) {
                                JSONObject group = groups.getJSONObject(i);
                                String groupId = group.getString("group_id");
                                String groupName = group.getString("group_name");
                                JSONArray dispositions = group.getJSONArray("dispositions");
                                // A group with no dispositions gets no header, so no empty heading
                                // reaches the list.
                                if (dispositions.length() > 0) {
                                    list.add(new Disposition(groupId, groupName, (DispositionCategory) null, true));
                                    int dispositionCount = dispositions.length();
                                    for (int j = 0; j < dispositionCount; j++) {
                                        JSONObject item = dispositions.getJSONObject(j);
                                        String dispositionId = item.getString("disposition_id");
                                        String dispositionName = item.getString("disposition_name");
                                        String mapId = item.getString("disposition_map_id");
                                        // Headers carry no category, but each child gets one built
                                        // from its group's id and name plus its own map id, which
                                        // CampaignRerunRequest later sends as maps[n].
                                        DispositionCategory category = new DispositionCategory(groupId, groupName, mapId);
                                        list.add(new Disposition(dispositionId, dispositionName, category, 8));
                                    }
                                }
                            }
                        } else {
                            JSONArray dispositions = json.getJSONArray("dispositions");
                            int dispositionCount = dispositions.length();
                            for (int i = 0; i < dispositionCount; i++) {
                                JSONObject item = dispositions.getJSONObject(i);
                                String dispositionId = item.getString("disposition_id");
                                String dispositionName = item.getString("disposition_name");
                                // Flat entries have no category, so a rerun that selects them
                                // sends empty maps values.
                                list.add(new Disposition(dispositionId, dispositionName, (DispositionCategory) null, 12));
                            }
                        }
                        // The list is published only after everything parses. A reply that is not
                        // a success, or a parse error anywhere, leaves the previous value in
                        // place, and the error is only logged, without a toast as in mode 0.
                        fragment.viewModel.setValue(list);
                    }
                } catch (JSONException e) {
                    Logger.logError("fetchCallDispositions: ", e.getMessage(), "ReRunCampaignDialogFragment");
                }
                return;
        }
    }
}
