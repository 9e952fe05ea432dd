/*
 * Forwards the clicked suggestion to the owner's onItemSelected; the adapter item at the clicked
 * position is cast to AutocompleteObject, so any other item type throws.
 */
package com.zoho.invoice.handler.common

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class AutoCompleteItemClickListener(
    private val owner: AutocompleteField
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        owner.onItemSelected(parent.getItemAtPosition(position) as AutocompleteObject)
    }
}
