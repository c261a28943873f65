/*
 * Hosts the campaign's contact lists in a tabbed ViewPager2, building the pager adapter from the
 * campaign token and linking tabs to pages with TabLayoutMediator. pagerStateData and tabData are
 * shared state that each child CampaignContactListFragment observes through parentFragment.
 */
package app.calls

import com.obvezo.salesdialer.R
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.adapters.ContactsPagerAdapter
import app.base.BaseFragment
import app.campaignanalytics.AnalyticsMenuProvider
import pager.PageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.RefreshListener
import app.viewbinding.CampaignContactsHolderBinding

class CampaignContactsHolderFragment : BaseFragment() {
    lateinit var binding: CampaignContactsHolderBinding

    @JvmField
    val pagerStateData = MutableLiveData<Any?>()

    @JvmField
    val tabData = MutableLiveData<Any?>()

    @JvmField
    var menu: Menu? = null

    override fun onViewCreated(view: View) {
        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().addMenuProvider(
            AnalyticsMenuProvider(1, this),
            viewLifecycleOwner)

        val id: String? = arguments?.getString("CAMPAIGN_TOKEN")
        // The token argument is required; without it, !! throws NullPointerException.
        binding.pager.adapter = ContactsPagerAdapter(this, id!!)

        val refreshListener =

            RefreshListener(
                this, 17
            )

        // This must run after the adapter is set, because attach() throws when the ViewPager2 has
        // no adapter.
        TabLayoutMediator(binding.tabs, binding.pager, refreshListener).attach()


        // Keeps up to three pages on each side of the current one, rather than recreating them
        // during swipes.
        binding.pager.offscreenPageLimit = 3

        val callback = PageChangeCallback(this, 3)

        binding.pager.registerOnPageChangeCallback(callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {

        val inflate: View = inflater.inflate(R.layout.fragment_campaign_contacts_holder, container, false)

        binding = CampaignContactsHolderBinding.bind(inflate)

        return binding.root
    }


}
