/*
 * Receives the analytics-details reply, decodes its analytics object with the fragment's JSON
 * mapper into the data-bound view, and publishes the reattempts log to the holder fragment's
 * LiveData. Both the success callback and the network-error callback stop the loading shimmer. An
 * unsuccessful reply shows a message and a parse failure shows a toast; neither updates the view.
 */
package app.campaignanalytics;

import api.ApiResponseUtils;

import app.binding.AnalyticsDetailsBinding;
import databinding.AnalyticsDetailsViewBinding;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.AnalyticsDetailsData;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

// Handles success and error responses from the analytics API call
public final class AnalyticsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Both callbacks read this fragment's binding, JSON mapper and holder fragment.
     */
    public final AnalyticsDetailsFragment fragment;

    public AnalyticsResponseListener(AnalyticsDetailsFragment analyticsDetailsFragment) {
        this.fragment = analyticsDetailsFragment;
    }

    @Override
    public final void onResponse(String response) {
        AnalyticsDetailsFragment analyticsDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(analyticsDetailsFragment, "this$0");
        try {
            AnalyticsDetailsViewBinding binding = analyticsDetailsFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShimmerFrameLayout shimmerLayout = binding.shimmerLayout;
            // Stop the loading shimmer and hide it
            shimmerLayout.hideShimmer();
            // Parsing starts only after the shimmer is hidden, so a failure reply or a malformed
            // body still leaves the shimmer stopped.
            JSONObject reply = new JSONObject(response);
            if (ApiResponseUtils.isSuccess(reply)) {
                // A success reply with no analytics object throws JSONException here, which the
                // catch turns into the generic error toast.
                JSONObject analyticsObject = reply.getJSONObject("analytics");
                JsonAdapter jsonAdapter = analyticsDetailsFragment.jsonMapper.adapter(AnalyticsDetailsData.class);
                AnalyticsDetailsViewBinding binding2 = analyticsDetailsFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Moshi decodes from the object's text. An IOException from decoding is caught
                // below, like a JSONException.
                AnalyticsDetailsData analyticsDetailsData = (AnalyticsDetailsData) jsonAdapter.fromJson(analyticsObject.toString());
                AnalyticsDetailsBinding analyticsDetailsBinding = (AnalyticsDetailsBinding) binding2;
                analyticsDetailsBinding.analyticsData = analyticsDetailsData;
                // The data is stored first, then the dirty bit is set while holding the binding's
                // monitor, and only then do notifyChange and requestRebind schedule the redraw.
                synchronized (analyticsDetailsBinding) {
                    analyticsDetailsBinding.dirtyFlags |= 1L;
                }
                analyticsDetailsBinding.notifyChange();
                analyticsDetailsBinding.requestRebind();
                JSONObject reattemptsLog = analyticsObject.optJSONObject("reattemptsLog");
                // A missing or non-object reattemptsLog becomes an empty object, so observers
                // receive a value they can iterate instead of null.
                if (reattemptsLog == null) {
                    reattemptsLog = new JSONObject();
                }
                AnalyticsHolderFragment analyticsHolderFragment = analyticsDetailsFragment.holderFragment;
                if (analyticsHolderFragment != null) {
                    // setValue must run on the main thread; Volley delivers listener callbacks
                    // there by default. With no holder fragment, nothing is published.
                    analyticsHolderFragment.reattemptsLogLiveData.setValue(reattemptsLog);
                }
            } else {
                ApiResponseUtils.showMessage(analyticsDetailsFragment, "Failed to fetch the data");
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            ApiResponseUtils.showErrorToast(R.string.error_generic, analyticsDetailsFragment);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Shows the network error string, not the generic one used for parse failures.
        AnalyticsDetailsFragment analyticsDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(analyticsDetailsFragment, "this$0");
        ApiResponseUtils.showErrorToast(R.string.error_network, analyticsDetailsFragment);
        // The loading shimmer stops on a network error as on a reply.
        analyticsDetailsFragment.binding.shimmerLayout.hideShimmer();
    }
}
