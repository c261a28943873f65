package app.viewmodel;

import api.ApiResponseUtils;

import com.android.volley.Response;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of update-lastseen-v2. A pause opens a row on the server; its row_id is kept in rowToken so
 * that the resume can close that row.
 */
public final class StatusListener implements Response.Listener<String> {
    public final String flag;
    public final int kind;
    public final DialerViewModel viewModel;

    public StatusListener(String flag, int kind, DialerViewModel viewModel) {
        this.flag = flag;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (ApiResponseUtils.isSuccess(jsonObject) && "paused".equals(this.flag)) {
                this.viewModel.rowToken.setValue(jsonObject.getString("row_id"));
            }
        } catch (JSONException e) {
            Logger.logError("updateLastSeen: ", e.getMessage(), "DialerViewModel");
        }
    }
}
