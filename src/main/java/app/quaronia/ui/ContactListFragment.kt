/*
 * Shows a preview of the contacts that follow the current one in the activity-scoped dialer view
 * model. The fragment owns the contacts list the adapter reads, refills it on every change to the
 * current contact or status, and then tells the adapter to redraw everything.
 */
package app.quaronia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import app.binding.ContactListBinding
import app.viewmodel.DialerViewModel
import app.ui.ClickDispatcher
import com.obvezo.salesdialer.models.CampaignContact
import kotlin.math.min

class ContactListFragment : Fragment() {
    val viewModel: DialerViewModel by activityViewModels()

    lateinit var adapter : MultiTypeAdapter
    lateinit var binding : ContactListBinding
    /**
     * Refilled in place by updateContacts, which calls notifyDataSetChanged after every change to
     * it.
     */
    val contacts = ArrayList<CampaignContact>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = ContactListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contactItem.headerLayout.visibility = View.GONE
        binding.shuffleButton.setOnClickListener(ClickDispatcher(this, 5))

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = MultiTypeAdapter(contacts,3)
        binding.recyclerView.adapter = adapter

        // Both observers are registered after the adapter is set, since updateContacts uses it;
        // LiveData also delivers any value it already holds once the view lifecycle is active.
        viewModel.currentContactLive.observe(viewLifecycleOwner) {
            updateContacts()
        }

        viewModel.statusLive.observe(viewLifecycleOwner) {
            updateContacts()
        }
    }

    fun updateState() = updateContacts()

    // Shows up to the next five contacts after the current one.
    fun updateContacts() {
        contacts.clear()
        // Nothing is listed when the current contact is the last one.
        val shouldShowMore = (viewModel.currentIndex != (viewModel.contactsList.size - 1))
        if (shouldShowMore) {
            val startIndex = ((viewModel.currentIndex) + 1)
            // Keeps the start inside the list when currentIndex runs past the end: size 10 and
            // currentIndex 12 give start 9, showing only the last contact; an empty list gives 0.
            val finalStartIndex = if (startIndex > viewModel.contactsList.size - 1) ((viewModel.contactsList.size - 1).coerceAtLeast(0)) else startIndex
            // End is exclusive and capped at the list size: currentIndex 3 of 10 gives subList(4,
            // 9), five contacts; currentIndex 7 gives subList(8, 10), two contacts.
            val endIndex = min((viewModel.currentIndex) + 6 , viewModel.contactsList.size)
            contacts.addAll(viewModel.contactsList.subList(finalStartIndex, endIndex))
        }
        adapter.notifyDataSetChanged()
    }

}
