/*
 * Inflates a settings form, stores its views in a ShapeAppearanceHolder, and wires a region
 * dropdown, a switch and two buttons to listeners. onCreateView() fills binding first, then
 * onViewCreated() attaches the adapter, the listeners and a LiveData observer, so binding must
 * exist before any other method touches the views. Each onResume() queues a company details
 * request tagged with the class name and shows the progress bar, and onPause() cancels every
 * request with that tag. setLoading() switches the progress bar and buttons between a loading
 * state and a ready state, and fillFields() copies loaded values into the form.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import app.binding.ShapeAppearanceHolder
import app.quaronia.ui.DialerObserver
import app.quaronia.ui.ObserverAdapter
import app.viewmodel.MainViewModel
import app.dialer.DialerCheckedChangeListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.obvezo.salesdialer.R
import app.logging.AppLogger
import network.VolleySingleton
import androidx.fragment.app.Fragment
import app.base.BaseFragment

/**
 * Holds the binding and one MainViewModel, reached through sharedViewModel() and its two aliases,
 * which all return the same instance.
 */
class SettingsFragment : BaseFragment() {
    /**
     * Set only in onCreateView(); reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShapeAppearanceHolder
    /**
     * ViewModelLazy takes the store, factory and extras producers in that order, so the lambda
     * built with 0 supplies the store, the one built with 2 the factory and the one built with 1
     * the extras. No model is created until value is first read.
     */
    private val viewModel = ViewModelLazy(
        MainViewModel::class,
        SettingsViewModelLambda(this, 0) as () -> ViewModelStore,
        SettingsViewModelLambda(this, 2) as () -> ViewModelProvider.Factory,
        SettingsViewModelLambda(this, 1) as () -> CreationExtras
    )
    @JvmField
    var selectedKey: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // The dropdown lists the map's values in the map's iteration order, so item positions in
        // the adapter follow that order.
        val values = sharedViewModel().regionNames.values
        val adapter = ArrayAdapter(context, R.layout.dd_list_item, values.toList())
        // topRightCorner holds the textitemtType view stored in onCreateView(), so this cast
        // matches the view that was found there.
        val regionDropdown = binding.topRightCorner as MaterialAutoCompleteTextView
        regionDropdown.setAdapter(adapter)

        // The item click listener goes on the same dropdown, because reading the slot twice
        // returns the same view.
        val companyClickListener = CompanyItemClickListener(this)
        (binding.topRightCorner as MaterialAutoCompleteTextView)
            .setOnItemClickListener(companyClickListener)

        // Set the listener for the Switch button
        val switchListener = DialerCheckedChangeListener(this, 2)
        (binding.bottomRightCorner as SwitchMaterial).setOnCheckedChangeListener(switchListener)

        // The two ActionClickListener instances differ only in their second argument: the one
        // built with 0 goes on sidTestButton and the one built with 1 goes on twilioTestButton.
        val positiveButtonListener = ActionClickListener(this, 0)
        (binding.rightEdge as MaterialButton).setOnClickListener(positiveButtonListener)

        val negativeButtonListener = ActionClickListener(this, 1)
        (binding.leftEdge as MaterialButton).setOnClickListener(negativeButtonListener)

        val webContentData = sharedViewModel().webContentData
        // Observing with the view lifecycle owner instead of the fragment detaches the observer
        // when the view is destroyed. Updates then never reach views that are gone while the
        // fragment instance lives on.
        val viewLifecycleOwner = this.viewLifecycleOwner
        val observer = DialerObserver(3, this)
        webContentData.observe(viewLifecycleOwner, ObserverAdapter(6, observer))
    }

    override fun onResume() {
        // This literal must stay identical to the tag onPause() cancels with; if the two differ, onPause()
        // cancels nothing.
        val settingsTag: String = "SettingsFragment"
        super.onResume()

        AppLogger.log(settingsTag)

        // Runs before the request is queued. With flag false the progress bar is visible and
        // twilioTestButton is disabled, and showText false leaves sidTestButton as it was.
        setLoading(false, false)

        val onResponse = SettingsCallback(this, 1)
        val onError = SettingsCallback(this, 2)
        // The two SettingsCallback instances differ only in their second argument and are handed
        // to CompanyDetailsRequest in the order onResponse, then onError.
        val request = CompanyDetailsRequest(this, onResponse, onError)
        // Tagged so the pending request can be cancelled in onPause()
        request.tag = settingsTag
        // The request goes through the shared queue from VolleySingleton, and a new one is added
        // on every resume, including each return from another screen.
        val client = VolleySingleton.getInstance(requireContext())
        client.addToRequestQueue(request)
    }

    override fun onPause() {
        super.onPause()
        // Volley delivers no response or error for a request cancelled here, so neither
        // SettingsCallback runs after the fragment pauses. A request that has already delivered
        // its result is unaffected.
        val client = VolleySingleton.getInstance(requireContext())
        // Cancels every queued request tagged "SettingsFragment", which is the tag onResume() gives its
        // company details request.
        client.requestQueue.cancelAll("SettingsFragment")
    }

    fun sharedViewModel(): MainViewModel {
        // ViewModelLazy creates the model on the first read and returns the cached instance
        // afterwards, so repeated calls are cheap and share state.
        return viewModel.value
    }

    // The same view model and loading state under the names other classes use.
    fun getCompanyData(): MainViewModel = sharedViewModel()

    fun getSettingsModel(): MainViewModel = sharedViewModel()

    /**
     * Forwards both arguments unchanged to setLoading().
     */
    fun updateState(flag: Boolean, showText: Boolean) = setLoading(flag, showText)

    /**
     * flag true is the ready state, with the progress bar hidden and twilioTestButton enabled.
     * flag false is the loading state, with the bar visible and twilioTestButton disabled.
     * INVISIBLE keeps the bar's space in the layout, so the form does not shift when the bar
     * toggles.
     */
    fun setLoading(flag: Boolean, showText: Boolean) {
        if (flag) {
            (binding.topEdge as LinearProgressIndicator).visibility = View.INVISIBLE
            (binding.leftEdge as MaterialButton).isEnabled = true
        } else {
            (binding.topEdge as LinearProgressIndicator).visibility = View.VISIBLE
            (binding.leftEdge as MaterialButton).isEnabled = false
        }

        // sidTestButton changes only when showText is true: its enabled state follows flag, and
        // its label becomes alert_sid when flag is true or testcall when it is false. Example:
        // setLoading(true, true) hides the bar, enables both buttons and sets the alert_sid label.
        if (showText) {
            val positiveButton = binding.rightEdge as MaterialButton
            positiveButton.isEnabled = flag
            val text = getString(if (flag) R.string.alert_sid else R.string.testcall)
            positiveButton.setText(text)
        }
    }

    /**
     * The switch is checked for any flag other than exactly "0", so "1", "" and "false" all check
     * it.
     */
    fun fillFields(flag: String, name: String, digit: String, code: String) {
        (binding.bottomRightCorner as SwitchMaterial).isChecked = flag != "0"
        (binding.bottomLeftCorner as TextInputEditText).setText(name)
        // A blank digit, such as "" or "  ", leaves both the number field and the country picker
        // unchanged, so code is applied only together with a number.
        if (!digit.isBlank()) {
            (binding.topLeftCornerSize as TextInputEditText).setText(digit)
            (binding.bottomRightCornerSize as CountryCodePicker).setCountryForNameCode(code)
        }
        val regionDropdown = binding.topRightCorner as MaterialAutoCompleteTextView
        // If selectedKey is null or is not a key in the map, the lookup gives null.
        val regionName = sharedViewModel().regionNames.get(selectedKey)
        // The false argument stops the dropdown from filtering its list and popping up while the
        // text is set.
        regionDropdown.setText(regionName, false)
    }

    /**
     * Each required view is looked up in turn, and the chain stops at the first one that is
     * missing. All views are checked before binding is assigned, so if any lookup fails, binding
     * stays uninitialized.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // missingId holds the ID of the view being looked up, reported if it is missing
        var missingId = R.id.textitemtType
        val textitemtType = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.textitemtType)
        if (textitemtType != null) {
            missingId = R.id.textitemtTypeLayout
            // textitemtTypeLayout, twilioNumbersLayout, twilioNumbersText, the three
            // valeroTelecomsText views and topAppBar1 are only checked for presence and are never
            // stored in binding.
            val textitemtTypeLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textitemtTypeLayout)
            if (textitemtTypeLayout != null) {
                missingId = R.id.twilioSwitch
                val twilioSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.twilioSwitch)
                if (twilioSwitch != null) {
                    missingId = R.id.twilioSid
                    // Example: if twilioSid is absent, missingId was just set to R.id.twilioSid,
                    // so the exception at the end names that ID.
                    val twilioSid = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.twilioSid)
                    if (twilioSid != null) {
                        missingId = R.id.twilioSidLayout
                        val twilioSidLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.twilioSidLayout)
                        if (twilioSidLayout != null) {
                            missingId = R.id.twilioNumberCCP
                            val twilioNumberCCP = ViewBindings.findChildViewById<CountryCodePicker>(view, R.id.twilioNumberCCP)
                            if (twilioNumberCCP != null) {
                                missingId = R.id.twilioNumbers
                                val twilioNumbers = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.twilioNumbers)
                                if (twilioNumbers != null) {
                                    missingId = R.id.twilioNumbersLayout
                                    val twilioNumbersLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.twilioNumbersLayout)
                                    if (twilioNumbersLayout != null) {
                                        missingId = R.id.twilioNumbersText
                                        val twilioNumbersText = ViewBindings.findChildViewById<TextView>(view, R.id.twilioNumbersText)
                                        if (twilioNumbersText != null) {
                                            missingId = R.id.twilioSidText
                                            val twilioSidText = ViewBindings.findChildViewById<TextView>(view, R.id.twilioSidText)
                                            if (twilioSidText != null) {
                                                missingId = R.id.valeroTelecomsText
                                                val providerText = ViewBindings.findChildViewById<TextView>(view, R.id.valeroTelecomsText)
                                                if (providerText != null) {
                                                    missingId = R.id.valeroTelecomsText1
                                                    val providerText1 = ViewBindings.findChildViewById<TextView>(view, R.id.valeroTelecomsText1)
                                                    if (providerText1 != null) {
                                                        missingId = R.id.valeroTelecomsText2
                                                        val providerText2 = ViewBindings.findChildViewById<TextView>(view, R.id.valeroTelecomsText2)
                                                        if (providerText2 != null) {
                                                            missingId = R.id.progressSettings
                                                            val progressSettings = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.progressSettings)
                                                            if (progressSettings != null) {
                                                                missingId = R.id.sidTestButton
                                                                val sidTestButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.sidTestButton)
                                                                if (sidTestButton != null) {
                                                                    missingId = R.id.testCallButton
                                                                    val testCallButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.testCallButton)
                                                                    if (testCallButton != null) {
                                                                        missingId = R.id.topAppBar1
                                                                        val topAppBar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.topAppBar1)
                                                                        if (topAppBar != null) {
                                                                            missingId = R.id.twilioTestButton
                                                                            val testButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.twilioTestButton)
                                                                            if (testButton != null) {
                                                                                // Slot names don't follow view roles: rightEdge is
                                                                                // sidTestButton, leftEdge is twilioTestButton and
                                                                                // topEdge is the progress bar. setLoading() and the
                                                                                // listeners set in onViewCreated() rely on this mapping.
                                                                                binding = ShapeAppearanceHolder(0).also {
                                                                                    // The root is cast to LinearLayout. A layout with a
                                                                                    // different root type fails here with a
                                                                                    // ClassCastException instead of the
                                                                                    // NullPointerException below.
                                                                                    it.topLeftCorner = view as LinearLayout
                                                                                    it.topRightCorner = textitemtType
                                                                                    it.bottomRightCorner = twilioSwitch
                                                                                    it.bottomLeftCorner = twilioSid
                                                                                    it.topRightCornerSize = twilioSidLayout
                                                                                    it.bottomRightCornerSize = twilioNumberCCP
                                                                                    it.topLeftCornerSize = twilioNumbers
                                                                                    it.bottomLeftCornerSize = twilioSidText
                                                                                    it.topEdge = progressSettings
                                                                                    it.rightEdge = sidTestButton
                                                                                    it.bottomEdge = testCallButton
                                                                                    it.leftEdge = testButton
                                                                                    // These slots repeat views stored above:
                                                                                    // coolOffSwitch is twilioSwitch, coolOffTimeInput is
                                                                                    // twilioSid, optionLabel is twilioSidText,
                                                                                    // optionInputLayout is twilioSidLayout,
                                                                                    // incomingNumberInput is twilioNumbers and
                                                                                    // actionButton is testCallButton. Writing through
                                                                                    // either name changes the same view.
                                                                                    it.coolOffSwitch = twilioSwitch
                                                                                    it.coolOffTimeInput = twilioSid
                                                                                    it.optionLabel = twilioSidText
                                                                                    it.optionInputLayout = twilioSidLayout
                                                                                    it.incomingNumberInput = twilioNumbers
                                                                                    it.actionButton = testCallButton
                                                                                }
                                                                                // Returns the inflated root, which is the same
                                                                                // object as view.
                                                                                return binding.topLeftCorner as LinearLayout
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID tried, which is the first view that was not found.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
    }
}
