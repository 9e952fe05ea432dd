/*
 * Fills the display-name field's dropdown with suggestions when that field gains focus while
 * blank, and closes the dropdown when focus leaves. The suggestions are built from the street,
 * state, cityRes and search values, which are read from four other fields of the contact-name
 * binding. They are combined according to which of street, state and cityRes are filled, the
 * search text is appended, duplicates are dropped, and the list is shown through an ArrayAdapter.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.ArrayAdapter
import com.zoho.zsm.R

class AddressSuggestionFocusListener(private val fragment: ContactCreateFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val billaddressUnitname = fragment.getContactNameBinding()?.displayNameText?.text
            // A field that already holds text gets no new adapter, so typed text is left as it is.
            if (billaddressUnitname.isNullOrBlank()) {
                // Missing fields count as empty text
                val street = fragment.getContactNameBinding()?.salutation?.getText()?.toString()?.trim() ?: ""
                val state = fragment.getContactNameBinding()?.firstName?.text?.toString()?.trim() ?: ""
                val cityRes = fragment.getContactNameBinding()?.lastName?.text?.toString()?.trim() ?: ""
                val search = fragment.getContactNameBinding()?.nameText?.text?.toString()?.trim() ?: ""
                val suggestions = mutableListOf<String>()
                // With state and cityRes both filled, street "A", state "B" and cityRes "C" give
                // "A B C", "B C" and "C, B"; without street only the last two are offered.
                if(state.isNotEmpty() && cityRes.isNotEmpty()) {
                    if(street.isNotEmpty()) {
                        suggestions.add("$street $state $cityRes")
                    }
                    suggestions.add("$state $cityRes")
                    suggestions.add("$cityRes, $state")
                }
                else if(state.isEmpty() && cityRes.isNotEmpty()){
                    if(street.isNotEmpty()){
                        suggestions.add("$street $cityRes")
                    }
                    suggestions.add(cityRes)
                }
                else if(state.isNotEmpty() && cityRes.isEmpty()){
                    if(street.isNotEmpty()){
                        suggestions.add("$street $state")
                    }
                    suggestions.add(state)
                }
                else if(street.isNotEmpty()){
                    suggestions.add(street)
                }
                // The company name is offered last when present, unless it repeats an earlier
                // suggestion.
                if(search.isNotEmpty()) {
                    suggestions.add(search)
                }
                // distinct keeps the first occurrence and its order, so a search text equal to
                // cityRes appears only once.
                val uniqueSuggestions = suggestions.distinct()
                val adapter = ArrayAdapter(
                    fragment.mActivity,
                    R.layout.zf_spinner_dropdown_item,
                    uniqueSuggestions
                )
                fragment.getContactNameBinding()?.displayNameText?.setAdapter(adapter)
                fragment.getContactNameBinding()?.displayNameText?.error=null
                // Wrapping showDropDown keeps an exception raised while opening the list from
                // leaving the focus callback.
                try {
                    fragment.getContactNameBinding()?.displayNameText?.showDropDown()
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        else{
            fragment.getContactNameBinding()?.displayNameText?.dismissDropDown()
        }
    }
}
