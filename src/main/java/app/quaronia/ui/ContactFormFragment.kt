/*
 * Shows a notes text field whose state follows the campaign status. onCreateView binds the input
 * and its layout, and onViewCreated attaches an InputTextWatcher to the input. It also routes
 * statusLive into DialerObserver case 0, which enables or disables the layout, clears the text and
 * sets a status-specific hint.
 */
package app.quaronia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.viewmodel.DialerViewModel
import app.text.InputTextWatcher
import app.binding.NotesBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvezo.salesdialer.R

class ContactFormFragment : Fragment() {
    lateinit var binding: NotesBinding

    val viewModel: DialerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding must already hold the views from onCreateView, which the Fragment lifecycle runs
        // before this method.
        binding.notesInput.addTextChangedListener(InputTextWatcher(this, 2))
        // Each status change clears the notes text, so text typed before a status change does not
        // survive it.
        viewModel.statusLive.observe(viewLifecycleOwner, ObserverAdapter(1, DialerObserver(0, this)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.fragment_dialer_campaign_notes, container, false)
        // missingId follows the lookup in progress, so the exception names the first view that is
        // absent. If input_text is missing, input_text is named; if input_text is found but
        // input_layout is not, input_layout is named.
        var missingId = R.id.input_text
        val notesInput = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.input_text)
        if (notesInput != null) {
            missingId = R.id.input_layout
            val notesLayout = ViewBindings.findChildViewById<TextInputLayout>(root, R.id.input_layout)
            if (notesLayout != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val constraintLayout = root as ConstraintLayout
                binding = NotesBinding(constraintLayout, notesInput, notesLayout)
                return constraintLayout
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
