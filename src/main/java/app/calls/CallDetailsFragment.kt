/*
 * Shows one call's details. On view creation it reads the page source and call id from the
 * arguments, queues a fetch request on the shared Volley queue, and observes callsData for the
 * life of the view. Three busy setters each switch a pair of buttons and an indicator between a
 * submitting state and an idle state. When the view is torn down, it logs an update event if
 * detailsChanged was set, with parameters chosen from pageSource, and then stops and releases any
 * media player.
 */
package app.calls

import com.obvezo.salesdialer.R
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import network.VolleySingleton
import app.base.BaseFragment
import app.binding.CallDetailsBinding
import app.quaronia.ui.DialerObserver
import com.squareup.moshi.Moshi
import app.dialer.AnalyticsParamsSetter
import app.quaronia.ui.ObserverAdapter
import app.dialogs.FetchRequest
import app.logging.AppLogger
import dispositions.Disposition
import app.net.parse.ResponseAdapter

class CallDetailsFragment : BaseFragment() {

    lateinit var binding: CallDetailsBinding

    @JvmField
    val moshi = Moshi.Builder().build()

    @JvmField
    val callsData = MutableLiveData<Any?>()

    @JvmField
    val dispositionsData = MutableLiveData<Any?>()

    /** The loaded dispositions, as the edit button's code reads them. */
    @JvmField
    val dispositions = dispositionsData

    lateinit var callId: String

    @JvmField
    var selectedDisposition: Disposition? = null

    @JvmField
    var pageSource: Int = 0

    /**
     * If this is true when onDestroyView runs, an update event is logged for page sources 0 and 1.
     */
    @JvmField
    var detailsChanged = false

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("CallDetailsFragment")
    }

    override fun onViewCreated(view: View) {
        // getInt already returns 0 for a missing key, and the elvis covers absent arguments, so
        // pageSource is 0 in both cases.
        pageSource = arguments?.getInt("call_details_page_source") ?: 0
        // Falls back to an empty string, so the lateinit callId is set before the request below is
        // built, even without arguments.
        callId = arguments?.getString("call_id") ?: ""

        val listener = DispositionsListener(this, 2)
        val errorListener = ResponseAdapter(6)
        val request = FetchRequest(this, listener, errorListener)
        VolleySingleton.provider.get(requireContext()).add(request)

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again on the next onViewCreated.
        callsData.observe(viewLifecycleOwner, ObserverAdapter(7, DialerObserver(5, this)))
    }

    /**
     * Busy disables save and redial and shows the loading indicator. Idle restores the submit text
     * and also reveals detailsGroup and hides footerGroup, which the busy branch leaves as they
     * are. The other two setters follow the same pattern with their own views.
     */
    fun setFirstActionBusy(isBusy: Boolean) {
        if (isBusy) {
            binding.loadingIndicator.visibility = View.VISIBLE
            val submittingText = getString(R.string.submitting)
            binding.saveButton.apply {
                text = submittingText
                isEnabled = false
            }
            binding.redialButton.isEnabled = false
        } else {
            binding.detailsGroup.visibility = View.VISIBLE
            binding.footerGroup.visibility = View.GONE
            binding.loadingIndicator.visibility = View.GONE
            val submitText = getString(R.string.submit)
            binding.saveButton.apply {
                text = submitText
                isEnabled = true
            }
            binding.redialButton.isEnabled = true
        }
    }

    fun setSecondActionBusy(isBusy: Boolean) {
        if (isBusy) {
            binding.progressIndicator.visibility = View.VISIBLE
            val submittingText = getString(R.string.submitting)
            binding.cancelButton.apply {
                text = submittingText
                isEnabled = false
            }
            binding.hangupButton.isEnabled = false
        } else {
            binding.contactGroup.visibility = View.VISIBLE
            binding.headerGroup.visibility = View.GONE
            binding.progressIndicator.visibility = View.GONE
            val submitText = getString(R.string.submit)
            binding.cancelButton.apply {
                text = submitText
                isEnabled = true
            }
            binding.hangupButton.isEnabled = true
        }
    }

    fun setThirdActionBusy(isBusy: Boolean) {
        if (isBusy) {
            binding.ringIndicator.visibility = View.VISIBLE
            val submittingText = getString(R.string.submitting)
            binding.deleteButton.apply {
                text = submittingText
                isEnabled = false
            }
            binding.transferButton.isEnabled = false
        } else {
            binding.callGroup.visibility = View.VISIBLE
            binding.actionsGroup.visibility = View.GONE
            binding.ringIndicator.visibility = View.GONE
            val submitText = getString(R.string.submit)
            binding.deleteButton.apply {
                text = submitText
                isEnabled = true
            }
            binding.transferButton.isEnabled = true
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // binding is lateinit, so calling any busy setter before this line runs throws
        // UninitializedPropertyAccessException.
        binding = CallDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // A pageSource other than 0 or 1 logs nothing, even when details changed.
        if (detailsChanged) {
            if (pageSource == 1) {
                AppLogger.logEvent("call_details_updated", AnalyticsParamsSetter(8))
            } else if (pageSource == 0) {
                AppLogger.logEvent("call_details_updated", AnalyticsParamsSetter(7))
            }
        }
        // The safe calls skip both steps when no player exists, and the player is stopped and
        // released before super.onDestroyView runs.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        super.onDestroyView()
    }

}
