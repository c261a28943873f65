/*
 * Handles the server's reply to a rating update sent by CallDetailsClickListener, keeping the
 * rating that was submitted. On success it flags the fragment's details as changed and shows that
 * rating on the main rating bar; otherwise it shows an error.
 */
package app.calls;

import api.ApiResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import app.binding.CallDetailsBinding;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingResponseListener implements Response.Listener<String> {
    public final CallDetailsFragment fragment;
    public final float rating;

    public RatingResponseListener(CallDetailsFragment fragment, float rating) {
        this.fragment = fragment;
        this.rating = rating;
    }

    @Override
    public final void onResponse(String response) {
        float rating = this.rating;
        CallDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            JSONObject json = new JSONObject(response);
            boolean success = ApiResponseUtils.isSuccess(json);
            if (success) {
                // Records that the call details now differ from what was loaded.
                fragment.detailsChanged = true;
                CallDetailsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.ratingBar.setRating(rating);
            } else {
                ApiResponseUtils.showError(fragment, "Failed to update the call rating.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ApiResponseUtils.showError(fragment, "Failed to update the call rating.");
        }
        // Cleared after every reply this listener receives, whether success, failure or parse
        // error, which releases the busy state set before the request was sent.
        fragment.setThirdActionBusy(false);
    }
}
