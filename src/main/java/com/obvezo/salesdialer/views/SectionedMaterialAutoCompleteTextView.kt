package com.obvezo.salesdialer.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class SectionedMaterialAutoCompleteTextView(context: Context, attrs: AttributeSet) : MaterialAutoCompleteTextView(context, attrs) {
    /**
     * The only way to close the dropdown, since dismissDropDown is a no-op.
     */
    fun forceDismissDropDown() {
        super.dismissDropDown()
    }

    override fun dismissDropDown() = Unit

    /**
     * Choosing a suggestion leaves the typed text unchanged.
     */
    override fun replaceText(text: CharSequence) = Unit
}
