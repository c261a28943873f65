/*
 * Shows one of four screens inside a container below a toolbar. The screen is chosen by a string
 * extra in the launching intent. onCreate inflates the layout and builds the binding by hand. It
 * then maps the KEY_FRAGMENT extra to a fragment, a toolbar title and a transaction tag, and
 * passes every intent extra to that fragment as its arguments. The toolbar's navigation click and
 * the up action both go through the back-pressed dispatcher.
 */
package com.obvezo.salesdialer.ui.other

import app.campaignanalytics.AnalyticsHolderFragment
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import bindings.FragmentHolderBinding
import app.calls.ArchivedCampaignsFragment
import app.calls.CallDetailsFragment
import app.calls.CampaignContactsHolderFragment
import com.google.android.material.appbar.MaterialToolbar
import com.obvezo.salesdialer.R

class FragmentHolderActivity : AppCompatActivity() {
    lateinit var binding: FragmentHolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_fragment_holder, null, false)
        // Views are looked up one by one; the first missing one is reported by its resource name
        var viewId = R.id.fragmentContainer
        val fragmentContainer: FragmentContainerView? = ViewBindings.findChildViewById(view, viewId)
        val toolbar: MaterialToolbar? = if (fragmentContainer != null) {
            viewId = R.id.holderToolbar
            ViewBindings.findChildViewById(view, viewId)
        } else {
            null
        }
        if (fragmentContainer == null || toolbar == null) {
            val resourceName = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the inflated root is a ConstraintLayout; any other root makes it throw
        // ClassCastException.
        val layout = view as ConstraintLayout
        // binding must be set before the toolbar listener and the fragment transaction below read
        // it.
        binding = FragmentHolderBinding(layout, fragmentContainer, toolbar)
        setContentView(layout)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // With no KEY_FRAGMENT extra, let is skipped and the screen shows only the toolbar over an
        // empty container.
        val fragmentKey = intent.getStringExtra(KEY_FRAGMENT)
        fragmentKey?.let {
            // Every branch that yields a fragment assigns tag. An unknown key returns from let
            // first, so nothing is added.
            val tag: String
            val fragment: Fragment = when (fragmentKey) {
                KEY_FRAGMENT_CALL_DETAILS -> {
                    val title: String = getString(R.string.label_call_details)
                    binding.toolbar.title = title
                    tag = KEY_FRAGMENT_CALL_DETAILS
                    CallDetailsFragment()
                }
                KEY_FRAGMENT_ARCHIVED_CAMPAIGNS -> {
                    val title: String = getString(R.string.label_archived_campaigns)
                    binding.toolbar.title = title
                    tag = KEY_FRAGMENT_ARCHIVED_CAMPAIGNS
                    ArchivedCampaignsFragment()
                }
                KEY_FRAGMENT_CAMPAIGN_ANALYTICS -> {
                    val title: String = getString(R.string.label_campaign_analytics)
                    binding.toolbar.title = title
                    // Only the analytics and contacts branches make the toolbar the support action
                    // bar.
                    setSupportActionBar(binding.toolbar)
                    tag = KEY_FRAGMENT_CAMPAIGN_ANALYTICS
                    AnalyticsHolderFragment()
                }
                KEY_FRAGMENT_CAMPAIGN_CONTACTS -> {
                    val title: String = getString(R.string.label_campaign_contacts)
                    binding.toolbar.title = title
                    setSupportActionBar(binding.toolbar)
                    tag = KEY_FRAGMENT_CAMPAIGN_CONTACTS
                    CampaignContactsHolderFragment()
                }
                else -> return@let
            }
            // For example, an intent carrying KEY_FRAGMENT_CALL_DETAILS and other extras hands all
            // of them, the KEY_FRAGMENT entry included, to CallDetailsFragment.
            fragment.arguments = intent.extras
            // The key string doubles as the fragment tag, so the same constant finds it again
            // through findFragmentByTag.
            supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, fragment, tag).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is delegated to the same back handling as the toolbar click, and true reports it
        // handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** The toolbar's navigation click: back. */
    fun handleClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        /** The companion value the navigation click reads before handling it. */
        const val HOLDER_ID: Int = 0
        /**
         * KEY_FRAGMENT names the intent extra, and the four constants below are the values
         * onCreate accepts for it.
         */
        const val KEY_FRAGMENT: String = "FRAGMENT"
        const val KEY_FRAGMENT_CALL_DETAILS: String = "FRAGMENT_CALL_DETAILS"
        const val KEY_FRAGMENT_CAMPAIGN_ANALYTICS: String = "FRAGMENT_CAMPAIGN_ANALYTICS"
        const val KEY_FRAGMENT_CAMPAIGN_CONTACTS: String = "FRAGMENT_CAMPAIGN_CONTACTS"
        const val KEY_FRAGMENT_ARCHIVED_CAMPAIGNS: String = "FRAGMENT_ARCHIVED_CAMPAIGNS"
    }
}
