/*
 * Loads and shows one campaign's contact list, with one instance per list type taken from the
 * arguments. loadContacts shows the progress bar, hides the list and queues a request tagged with
 * the type, and showContacts fills the recycler view. onPause cancels every queued request that
 * carries that tag. When placed inside CampaignContactsHolderFragment, it observes the holder's
 * tabData, and also pagerStateData for type 0.
 */
package app.calls

import com.obvezo.salesdialer.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ContactListAdapter
import network.VolleySingleton
import app.base.BaseFragment
import com.squareup.moshi.Moshi
import app.quaronia.ui.ObserverAdapter
import app.dialogs.ApiRequest
import app.logging.AppLogger
import app.binding.CampaignContactListBinding

class CampaignContactListFragment : BaseFragment() {

    lateinit var binding: CampaignContactListBinding

    @JvmField
    val moshi = Moshi.Builder().build()

    @JvmField
    var campaignToken: String? = null

    @JvmField
    var contactListType = 0

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("CampaignContactListFragment")
    }

    override fun onPause() {
        super.onPause()
        // This matches the tag set in loadContacts: type 2 gives "CampaignContactListFragment2",
        // so only this list type's requests are cancelled and other tabs keep loading.
        VolleySingleton.provider.get(requireContext()).queue()
            .cancelAll("CampaignContactListFragment" + contactListType)
    }

    override fun onViewCreated(view: View) {
        arguments?.apply {
            contactListType = getInt("CONTACT_LIST_TYPE", 0)
            // Stays null when there are no arguments; a missing key gives an empty string instead.
            campaignToken = getString("CAMPAIGN_TOKEN", "")
        }

        loadContacts()


        val holder = parentFragment
        // Under any other parent, no tab or pager observers are attached.
        if (holder is CampaignContactsHolderFragment) {
            holder.tabData.observe(viewLifecycleOwner, ObserverAdapter(8, ContactListActionListener(this, 0)))

            // The pager state is only followed by the list that shows all contacts
            if (contactListType == 0)
                holder.pagerStateData.observe(viewLifecycleOwner, ObserverAdapter(8, ContactListActionListener(this, 1)))

        }
    }

    fun loadContacts(query: String? = null, filter: String? = null) {
        binding.progressBar.visibility = View.VISIBLE
        binding.emptyState.root.visibility = View.INVISIBLE
        binding.recyclerView.visibility = View.INVISIBLE

        val responseHandler = CampaignContactsCallbacks(this)
        // These are two separate instances of one class, one used as the success handler and one
        // as the error handler.
        val errorHandler = CampaignContactsCallbacks(this)

        val request = ApiRequest(this, filter, query, responseHandler, errorHandler)

        request.tag = "CampaignContactListFragment" + contactListType

        VolleySingleton.provider.get(requireContext()).add(request)
    }

    fun showContacts(contacts: List<Any?>?) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyState.root.visibility = View.GONE
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        // contacts!! throws NullPointerException for a null list, and the flag is true only for
        // type 0. Each call replaces the layout manager and the adapter.
        binding.recyclerView.adapter = ContactListAdapter(
            contacts!!,
            contactListType == 0
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {

        val inflate: View = inflater.inflate(R.layout.fragment_campaign_contact_list, container, false)

        binding = CampaignContactListBinding.bind(inflate)

        return binding.root
    }

    companion object {
        /**
         * Reloads the list of [fragment] for the search text [query] and the filter [filter]; the
         * mask names the arguments the caller left at their defaults, which are null.
         */
        @JvmStatic
        fun loadContacts(fragment: CampaignContactListFragment, query: String?, filter: String?, mask: Int) {
            // Bit 1 drops query and bit 2 drops filter. Mask 3 calls loadContacts(null, null), and
            // mask 2 keeps query but passes a null filter.
            fragment.loadContacts(
                if (mask and 1 != 0) null else query,
                if (mask and 2 != 0) null else filter
            )
        }
    }

}
