/*
 * Adds the picked autocomplete suggestion to a multi-select lookup field. It takes the
 * suggestion's id and label, adds them to the field's selection and to the renderer's copy unless
 * that id is already chosen, and draws a chip for it. It then empties and unfocuses the input for
 * the next pick.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.MultiSelectLookupValues
import com.zoho.finance.views.ZFAutocompleteTextview

internal class MultiSelectLookupItemClickListener(
    private val customField: CustomField,
    private val fieldEditor: CustomFieldRenderer,
    private val index: Int,
    private val container: LinearLayout,
    private val flexLayout: FlexboxLayout,
    private val inputLayout: TextInputLayout,
    private val autoCompleteTextView: ZFAutocompleteTextview,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        val autocompleteObject = adapterView?.getItemAtPosition(position) as AutocompleteObject
        // Lookup constant 13 identifies the entity by id and number instead of id and text
        val value =
            if (customField.lookupFieldAutocompleteConstant == 13) {
                Pair(autocompleteObject.entity_id, autocompleteObject.entity_number)
            } else {
                Pair(autocompleteObject.id, autocompleteObject.text)
            }
        val id = value.first
        val text = value.second
        val mslValues = customField.mslValues
        // A null selection list adds nothing, and an id already present skips both the list and
        // the chip, so each id appears once.
        if (mslValues != null && mslValues.none { it.id == id }) {
            customField.mslValues?.add(MultiSelectLookupValues(text, id))
            // Stores the list back in the renderer's field at this listener's index so both hold
            // the same selection.
            fieldEditor.customFields[index].mslValues = customField.mslValues
            CustomFieldRenderer.addMultiSelectChip(
                container,
                fieldEditor,
                flexLayout,
                customField,
                id.toString(),
                text,
            )
        }
        // This runs on every pick, duplicates included, and clears the error, the typed query and
        // the focus flag.
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        autoCompleteTextView.isFocusSelected = false
        autoCompleteTextView.setText("")
        autoCompleteTextView.setError(null)
        autoCompleteTextView.clearFocus()
    }
}
