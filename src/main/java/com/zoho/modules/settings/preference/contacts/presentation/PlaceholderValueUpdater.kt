/*
 * Inserts a chosen placeholder into either the billing or the shipping address format. The key of
 * the currently open bottom sheet decides which one. The result is then sent to the view model as
 * a format-change event.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import placeholder.PlaceholderTextUtils

class PlaceholderValueUpdater(
    private val viewModel: ContactsPreferenceViewModel,
    private val selectedPlaceholder: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(placeholderValue: String) {
        // The shared sheet key is read at call time, so the field edited is whichever sheet is
        // open when the placeholder is picked.
        val formatType = selectedPlaceholder.value ?: ""
       // The preferences are also read at call time instead of being captured, so the insertion
       // works on the latest stored address text.
       val preferences = viewModel.contactPreferenceFlow.value
        // Any other key, or no key at all, changes nothing.
        when (formatType) {
            "billing_address_placeholder_bottom_sheet" -> {
                // A missing billing format is replaced by an empty TextFieldValue before the
                // insertion.
                val updatedFieldValue = preferences.billingAddress ?: TextFieldValue()
                val newValue = PlaceholderTextUtils.insertPlaceholder(placeholderValue, updatedFieldValue)
                viewModel.onEvent(ContactPreferenceEvent.BillingAddressFormatChanged(newValue))
            }
            "shipping_address_placeholder_bottom_sheet" -> {
                val updatedFieldValue = preferences.shippingAddress ?: TextFieldValue()
                val newValue = PlaceholderTextUtils.insertPlaceholder(placeholderValue, updatedFieldValue)
                viewModel.onEvent(ContactPreferenceEvent.ShippingAddressFormatChange(newValue))
            }
        }
    }
}
