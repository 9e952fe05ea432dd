/*
 * Handles a pick from a lookup custom field's autocomplete list. It reads the chosen
 * AutocompleteObject and takes an id and a label from it. It passes both to
 * CustomFieldRenderer.applyLookupSelection to show the selection, then asks the owning renderer to
 * refresh the lookup URLs of dependent fields.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

class AutocompleteItemClickListener(
    private val customField: CustomField,
    private val owner: CustomFieldRenderer,
    private val inputLayout: TextInputLayout,
    private val removeButton: ImageButton,
    private val autoCompleteTextView: ZFAutocompleteTextview
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val chosenAc = parent!!.getItemAtPosition(position) as AutocompleteObject
        // When the field's lookup constant is 13, the entity id and entity number are used; any
        // other constant uses the generic id and text.
        val lookupValuePair = if (customField.lookupFieldAutocompleteConstant == 13) {
            Pair(
                chosenAc.entity_id,
                chosenAc.entity_number
            )
        } else {
            Pair(chosenAc.id, chosenAc.text)
        }

        CustomFieldRenderer.applyLookupSelection(
            customField,
            inputLayout,
            removeButton,
            autoCompleteTextView,
            lookupValuePair.first,
            lookupValuePair.second
        )
        owner.updateChildLookupUrls(lookupValuePair.first, customField, child = false)
    }
}
