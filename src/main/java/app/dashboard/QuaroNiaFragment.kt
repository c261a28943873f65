package app.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obvezo.salesdialer.ui.dialer.DialerActivity

/** Back-stack name of the overlay transaction that opens a campaign's dialer. */
const val DIALER_FRAGMENT_TAG = "DIALER_FRAGMENT_TAG"

/**
 * Opens the dialer for one campaign. Added over the main screen, it starts DialerActivity with the
 * campaign's token and name once and takes itself off the back stack again, so back returns to the
 * list. RemainingCampaignsFragment hands it to its list as the opener, but the list's buttons go to
 * DispatchingClickListener kind 5, which logs the campaign event and opens the dialer itself.
 */
class QuaroNiaFragment : Fragment() {

    override fun onStart() {
        super.onStart()
        val args = requireArguments()
        if (!args.getBoolean(KEY_STARTED)) {
            args.putBoolean(KEY_STARTED, true)
            val intent = Intent(requireContext(), DialerActivity::class.java)
            intent.putExtra("KEY_CAMPAIGN_TOKEN", args.getString(KEY_CAMPAIGN_TOKEN))
            // Without a name the dialer shows the same placeholder as the other entry points.
            intent.putExtra("KEY_CAMPAIGN_NAME", args.getString(KEY_CAMPAIGN_NAME) ?: "----")
            startActivity(intent)
        }
        parentFragmentManager.popBackStack(DIALER_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        private const val KEY_CAMPAIGN_TOKEN = "KEY_CAMPAIGN_TOKEN"
        private const val KEY_CAMPAIGN_NAME = "KEY_CAMPAIGN_NAME"
        private const val KEY_STARTED = "started"

        @JvmStatic
        fun newInstance(campaignToken: String, campaignName: String?): QuaroNiaFragment {
            val fragment = QuaroNiaFragment()
            val args = Bundle()
            args.putString(KEY_CAMPAIGN_TOKEN, campaignToken)
            args.putString(KEY_CAMPAIGN_NAME, campaignName)
            fragment.arguments = args
            return fragment
        }
    }
}
