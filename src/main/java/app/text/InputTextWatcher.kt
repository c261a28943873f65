package app.text

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.quaronia.ui.ContactFormFragment
import com.obvezo.salesdialer.ui.login.LoginActivity

/**
 * One text watcher for several fields, chosen by kind: 2 keeps the call notes typed on the dialer
 * in its view model; 3 watches the sign-in email, where a changed email needs its sign-in options
 * looked up again.
 */
class InputTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            2 -> (target as ContactFormFragment).viewModel.notesText = s?.toString()
            3 -> {
                val activity = target as LoginActivity
                if (activity.settingsLoaded) {
                    // The options found for the old email no longer apply: the next submit asks again.
                    activity.settingsLoaded = false
                    activity.ssoEnabled = false
                    activity.ssoRedirectUrl = null
                    val binding = activity.getBinding()
                    binding.modeLabel.text = ""
                    binding.modeInput.visibility = View.GONE
                    binding.passwordLayout.visibility = View.GONE
                }
            }
        }
    }
}
