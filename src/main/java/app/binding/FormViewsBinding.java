/*
 * Holds the views of a form: chips, radio buttons, text inputs, two dropdowns, a progress bar and
 * submit and cancel buttons. It is filled only through its constructor and has no lookup or
 * binding logic of its own. The sectioned dropdown is reachable under two field names.
 */
package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

/**
 * Form views binding.
 */
public final class FormViewsBinding
{
    public final ChipGroup chipGroup;
    public final RadioGroup radioGroup;
    public final MaterialButton submitButton;
    public final HorizontalScrollView chipScroll;
    public final MaterialRadioButton firstRadio;
    public final MaterialRadioButton secondRadio;
    public final TextInputEditText inputField;
    public final LinearProgressIndicator progressBar;
    public final MaterialAutoCompleteTextView dropdownField;
    public final SectionedMaterialAutoCompleteTextView sectionedDropdown;
    // The dropdown under the name the disposition picker reads it by
    public final SectionedMaterialAutoCompleteTextView dispositionDropdown;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    public final MaterialButton cancelButton;

    /**
     * The parameter order differs from the field order, so callers must pass views by position.
     * For example, the sixth argument is secondInputLayout's sibling dropdownField, not a layout.
     */
    public FormViewsBinding(
            ConstraintLayout root,
            SectionedMaterialAutoCompleteTextView sectionedDropdown,
            ChipGroup chipGroup,
            HorizontalScrollView chipScroll,
            MaterialRadioButton firstRadio,
            TextInputLayout firstInputLayout,
            MaterialAutoCompleteTextView dropdownField,
            TextInputLayout secondInputLayout,
            MaterialRadioButton secondRadio,
            TextInputEditText inputField,
            TextInputLayout thirdInputLayout,
            MaterialButton submitButton,
            LinearProgressIndicator progressBar,
            RadioGroup radioGroup,
            MaterialButton cancelButton)
    {
        this.sectionedDropdown = sectionedDropdown;
        // dispositionDropdown and sectionedDropdown are the same instance, so a listener or
        // adapter set through either applies to the one view.
        this.dispositionDropdown = sectionedDropdown;
        this.chipGroup = chipGroup;
        this.chipScroll = chipScroll;
        this.firstRadio = firstRadio;
        this.firstInputLayout = firstInputLayout;
        this.dropdownField = dropdownField;
        this.secondInputLayout = secondInputLayout;
        this.secondRadio = secondRadio;
        this.inputField = inputField;
        this.thirdInputLayout = thirdInputLayout;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        // Every field is final and assigned once here, so the references cannot be swapped later.
        this.cancelButton = cancelButton;
    }
}
