package responses;

import api.ApiResponseUtils;

import app.binding.CallDetailsBinding;
import app.calls.CallDetailsFragment;

import dispositions.Disposition;
import dispositions.DispositionCategory;

import kotlin.text.StringsKt;

import listeners.DispositionUpdateListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to an edit on the call details screen: kind 2 the disposition, kind 3 the
 * notes. On success the new value is shown and the details count as changed; the action's busy
 * state clears in every case. Network errors go to a separate listener.
 */
public final class ActionResponseListener implements DispositionUpdateListener {
    public final CallDetailsFragment fragment;
    public final int kind;
    public final Disposition disposition;
    public final String note;

    public ActionResponseListener(CallDetailsFragment fragment, int kind, Disposition disposition) {
        this.fragment = fragment;
        this.kind = kind;
        this.disposition = disposition;
        this.note = null;
    }

    public ActionResponseListener(CallDetailsFragment fragment, String note, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.disposition = null;
        this.note = note;
    }

    @Override
    public void onResponse(String response) {
        String failure = kind == 2 ? "Failed to update the disposition." : "Failed to update the notes.";
        try {
            JSONObject json = new JSONObject(response);
            if (ApiResponseUtils.isSuccess(json)) {
                fragment.detailsChanged = true;
                showValue(fragment.binding);
            } else {
                ApiResponseUtils.showError(fragment, json.optString("message", failure));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ApiResponseUtils.showError(fragment, failure);
        }
        if (kind == 2) {
            fragment.setFirstActionBusy(false);
        } else {
            fragment.setSecondActionBusy(false);
        }
    }

    /** Shows the saved value the way the screen's binding shows a loaded one. */
    private void showValue(CallDetailsBinding binding) {
        if (kind == 2) {
            // "Name : Group", or the name alone when the outcome has no group.
            String text = disposition.name;
            DispositionCategory category = disposition.category;
            if (category != null && !StringsKt.isBlank(category.name)) {
                text = text + " : " + category.name;
            }
            binding.outcomeText.setText(text);
        } else {
            // Blank notes show "--" while the input stays empty.
            binding.timeText.setText(note == null || StringsKt.isBlank(note) ? "--" : note);
        }
    }
}
