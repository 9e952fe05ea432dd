/*
 * Lists the actions the contact preference screen reports as a sealed interface, so a when over
 * ContactPreferenceEvent must cover every case. Actions that carry a value are data classes, and
 * the toggles that carry nothing are singleton data objects.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.ui.text.input.TextFieldValue

sealed interface ContactPreferenceEvent {
    data class DefaultCustomerTypeChanged(val defaultCustomerType: String?) :
        ContactPreferenceEvent

    /**
     * Has no payload, so whoever handles it must work out the new value from its own state.
     */
    data object AllowDuplicatesForCustomersAndVendorsChanged : ContactPreferenceEvent

    data object CustomerCreditLimitChanged : ContactPreferenceEvent

    data class CreditLimitExceededOptionClick(val optionSelected: Boolean?) :
        ContactPreferenceEvent

    data object SalesOrderLimitChecked : ContactPreferenceEvent

    data class ShippingAddressFormatChange(val textFieldValue: TextFieldValue) :
        ContactPreferenceEvent {
        override fun toString() =
            "ShippingAddressFormatChange(textFieldValue=$textFieldValue)"

    }

    data class BillingAddressFormatChanged(val textFieldValue: TextFieldValue) :
        ContactPreferenceEvent {
    }
}
