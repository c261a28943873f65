package com.obvezo.salesdialer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import com.obvezo.salesdialer.R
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

    // The value each listed row stands for, index for index with the labels
    private var sectionKeys: List<String> = emptyList()

    /**
     * Lists labels in the dropdown; keys holds, at the same index, the value each row stands for.
     */
    fun setSections(labels: List<String>, keys: List<String>) {
        sectionKeys = keys
        setAdapter(ArrayAdapter(context, R.layout.item_dropdown, labels))
    }
}
