package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import placeholdermodel.PlaceholderItem
import preferencemodel.ContactPreferenceData

/**
 * Holds every argument the ContactPreferenceContent composable needs so the screen can be invoked later as a plain
 * composable call.
 */
class ContactPreferenceContent(
    val modifier: Modifier,
    val contactPreference: ContactPreferenceData,
    val displayCheck: HashMap<String, Any?>,
    val isCheckEnabled: Boolean,
    val bottomSheetType: String,
    val defaultCustomerTypeChanged: CustomerTypeSelector,
    val allowDuplicatesForCustomersAndVendorsChanged: (Boolean) -> Unit,
    val enableCreditLimitChanged: (Boolean) -> Unit,
    val creditLimitExceededOptionClick: (Boolean) -> Unit,
    val salesOrderLimitChecked: (Boolean) -> Unit,
    val displayBottomSheet: (Boolean, String?) -> Unit,
    val onInsertPlaceHolderResult: (PlaceholderItem) -> Unit,
    val onBillingAddressFormatChanged: (TextFieldValue) -> Unit,
    val onShippingAddressFormatChange: (TextFieldValue) -> Unit,
) {
    /**
     * Arguments are passed positionally, so their order here must match ContactPreferenceContent's
     * parameter order; swapping two callbacks of compatible type would compile and wire the wrong
     * handler. The named data argument picks the composable over this class's constructor.
     */
    @Composable
    operator fun invoke() {
        ContactPreferenceContent(
            modifier,
            data = contactPreference,
            displayCheck,
            isCheckEnabled,
            bottomSheetType,
            defaultCustomerTypeChanged,
            allowDuplicatesForCustomersAndVendorsChanged,
            enableCreditLimitChanged,
            creditLimitExceededOptionClick,
            salesOrderLimitChecked,
            displayBottomSheet,
            onInsertPlaceHolderResult,
            onBillingAddressFormatChanged,
            onShippingAddressFormatChange
        )
    }
}
