/*
 * Shows a campaign's analytics summary and refetches it when the holder's date range changes.
 * onViewCreated makes a first fetch with no dates and then observes the holder's
 * dateRangeLiveData. fetchDetails starts the shimmer and queues an AnalyticsRequest whose success
 * and error paths both go to an AnalyticsResponseListener for this fragment.
 */
package app.campaignanalytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.quaronia.ui.DialerObserver
import app.quaronia.ui.ObserverAdapter
import com.obvezo.salesdialer.R
import databinding.AnalyticsDetailsViewBinding
import com.squareup.moshi.Moshi
import app.logging.AppLogger
import network.VolleySingleton

class AnalyticsDetailsFragment : BaseFragment() {
    /**
     * Inflated in onCreateView, which runs before onViewCreated starts the first fetch and uses
     * the shimmer.
     */
    lateinit var binding: AnalyticsDetailsViewBinding
    var campaignToken: String? = null
    @JvmField
    val jsonMapper = Moshi.Builder().build()

    @JvmField
    var holderFragment: AnalyticsHolderFragment? = null

    override fun onResume() {
        super.onResume()

        AppLogger.logScreen("AnalyticsDetailsFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val token = arguments?.getString("key_campaign_token", "")
        campaignToken = token
        if (token != null) {
            // A null token skips the first fetch, but the observer below is still registered.
            fetchDetails(token, null, null)
        }

        val parent = parentFragment

        if (parent is AnalyticsHolderFragment) {
            holderFragment = parent
        }

        holderFragment?.dateRangeLiveData?.observe(viewLifecycleOwner, ObserverAdapter(7 ,DialerObserver(4, this)))
    }

    /**
     * campaignToken here is the parameter, not the field; one listener object is passed for both
     * the response and the error.
     */
    fun fetchDetails(campaignToken: String?, startDate: String?, endDate: String?) {
        binding.shimmerLayout.showShimmer(true)

        val request = AnalyticsRequest(this,
            campaignToken,
            startDate,
            endDate,
            AnalyticsResponseListener(this),
            AnalyticsResponseListener(this))
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(request)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_analytics_details, container, false)
        return binding.root
    }

}
