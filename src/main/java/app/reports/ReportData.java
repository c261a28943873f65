package app.reports;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

/**
 * Holds the views of the all calls filter dialog that the date pickers and dropdown listeners
 * fill in. Set by AllCallsCallbacks once the dialog's binding is inflated.
 */
public final class ReportData {
    private SectionedMaterialAutoCompleteTextView dispositionInput;
    /** The disposition dropdown under the name its item click listener reads it by. */
    public SectionedMaterialAutoCompleteTextView dispositionFilter;
    public MaterialAutoCompleteTextView campaignInput;
    public TextInputEditText startDateInput;
    public TextInputEditText endDateInput;

    public SectionedMaterialAutoCompleteTextView getDispositionInput() {
        return dispositionInput;
    }

    public void setDispositionInput(SectionedMaterialAutoCompleteTextView dispositionInput) {
        this.dispositionInput = dispositionInput;
        this.dispositionFilter = dispositionInput;
    }
}
