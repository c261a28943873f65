/*
 * Shows a RecyclerView of label/value pairs that is refilled whenever the activity-scoped
 * DialerViewModel publishes to dialingLive. onCreateView inflates the layout, looks up the
 * RecyclerView and stores both in binding. onViewCreated then relies on that binding: it wires the
 * adapter to items and registers the observer. The observer's branch in DialerObserver, case 1,
 * clears and refills the same items list in place. It then reports the removed and inserted ranges
 * through dialerContactDetailsRecyclerAdapter.
 */
package app.quaronia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.MultiTypeAdapter
import app.viewmodel.DialerViewModel
import app.list.ContactDetailsBinding
import com.obvezo.salesdialer.R

class CampaignListFragment : Fragment() {
    /**
     * Set only in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: ContactDetailsBinding
    lateinit var dialerContactDetailsRecyclerAdapter: MultiTypeAdapter

    val viewModel: DialerViewModel by activityViewModels()
    /**
     * Handed to the adapter as its data and mutated in place by DialerObserver case 1.
     */
    val items = ArrayList<Pair<String, String>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a layout manager the RecyclerView lays out no rows at all.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        val adapter = MultiTypeAdapter(2)
        adapter.data = items
        // The adapter must be assigned before the observer below is registered. The observer's
        // callback uses it, and it is lateinit.
        dialerContactDetailsRecyclerAdapter = adapter
        binding.recyclerView.adapter = adapter
        // Bound to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
        viewModel.dialingLive.observe(viewLifecycleOwner, ObserverAdapter(2, DialerObserver(1, this)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.fragment_dialer_contact_details, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
        // findChildViewById returns null when the id is absent, and the exception then names that
        // resource.
        if (recyclerView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.recyclerView
                    )
                )
            )
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val constraintLayout = root as ConstraintLayout
        binding = ContactDetailsBinding(constraintLayout, recyclerView)
        return constraintLayout
    }
}
