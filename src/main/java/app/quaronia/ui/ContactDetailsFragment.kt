/*
 * Inflates a layout holding one RecyclerView, keeps it in binding, and feeds two LiveData streams
 * from the activity-scoped DialerViewModel into CampaignScriptCallback instances. Both callbacks
 * receive the same fragment and the same script list, so whatever one stores there the other sees.
 */
package app.quaronia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewmodel.DialerViewModel
import app.list.CallScriptsBinding
import com.obvezo.salesdialer.R

class ContactDetailsFragment : Fragment() {
    lateinit var binding: CallScriptsBinding

    val viewModel: DialerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh list is made each time the view is created, so nothing carries over from a
        // previous view.
        val script = arrayListOf<Any>()
        // The two callbacks differ only in their last argument: 0 for statusLive and 1 for
        // dialingLive.
        viewModel.statusLive.observe(viewLifecycleOwner, ObserverAdapter(1, CampaignScriptCallback(this, script, 0)))
        viewModel.dialingLive.observe(viewLifecycleOwner, ObserverAdapter(1, CampaignScriptCallback(this, script, 1)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.fragment_dialer_campaign_script, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv)
        // When the view is found it returns here; otherwise control falls through to the throw
        // below.
        if (recyclerView != null) {
            // The layout's root must be a FrameLayout, or this cast throws.
            val frameLayout = root as FrameLayout
            binding = CallScriptsBinding(frameLayout, recyclerView)
            return frameLayout
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    R.id.rv
                )
            )
        )
    }
}
