package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.lazy.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.stripe.android.stripe3ds2.views.b_2
import com.stripe.android.stripe3ds2.views.d_2
import com.stripe.android.stripe3ds2.views.i_2
import com.stripe.android.view.n_2
import preferences.ContactPreferenceData

/**
 * Holds every argument ContactPreferenceScreen needs so the screen can be invoked later as a plain
 * composable call.
 */
class ContactPreferenceContent(
    val modifier: Modifier,
    val contactPreference: ContactPreferenceData,
    val displayCheck: HashMap<String, Boolean>,
    val isCheckEnabled: Boolean,
    val bottomSheetType: String,
    val defaultCustomerTypeChanged: CustomerTypeSelector,
    val allowDuplicatesForCustomersAndVendorsChanged: i_2,
    val enableCreditLimitChanged: b_2,
    val creditLimitExceededOptionClick: AutocompletePresenter,
    val salesOrderLimitChecked: d_2,
    val displayBottomSheet: (Any, Any) -> Unit,
    val onInsertPlaceHolderResult: ListItemClickCallback,
    val onBillingAddressFormatChanged: n_2,
    val onShippingAddressFormatChange: f_2,
) {
    /**
     * Arguments are passed positionally, so their order here must match ContactPreferenceScreen's
     * parameter order; swapping two callbacks of compatible type would compile and wire the wrong
     * handler.
     */
    @Composable
    operator fun invoke() {
        ContactPreferenceScreen(
            modifier,
            contactPreference,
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
