/*
 * Selects the spinner item at the adapter position of the custom field's display value, as the
 * renderer computes it.
 */
package com.zoho.finance.util

import androidx.appcompat.widget.AppCompatSpinner
import com.zoho.finance.model.customfields.CustomField

internal class SpinnerSelectionRunnable(
    private val spinner: AppCompatSpinner,
    private val adapter: TypefaceArrayAdapter,
    private val fieldEditor: CustomFieldRenderer,
    private val customField: CustomField,
) : Runnable {
    override fun run() {
        spinner.setSelection(adapter.getPosition(fieldEditor.getDisplayValue(customField)))
    }
}
