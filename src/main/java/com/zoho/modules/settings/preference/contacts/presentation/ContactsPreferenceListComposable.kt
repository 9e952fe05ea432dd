/*
 * Bundles everything the contacts preference screen needs into one @Composable () -> Unit object
 * that hands all of it, unchanged, to ContactPreferenceScreen. Every value is captured when the
 * object is constructed, and uiState, showLoading, selectedIndex and the other inputs are plain
 * values rather than State holders. A change to any of them therefore reaches the screen only
 * through a newly built instance. The bottom bar works the other way, reading State when it is
 * invoked. The callbacks send user edits, such as credit limit toggles, address formats and custom
 * field options, back to whoever built this object.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceData
import uistate.DataState
import java.util.HashMap

/**
 * Data fields are snapshots taken at construction. The lambda fields run in the caller's context,
 * so this class keeps no state of its own.
 */
internal class ContactsPreferenceListComposable(
    private val innerPaddingValues: PaddingValues,
    private val uiState: DataState<ContactsPreferenceData>,
    private val displayCheck: HashMap<String, Boolean>,
    private val showLoading: Boolean,
    private val bottomSheetType: String,
    private val lazyListState: LazyListState,
    private val tabs: List<String>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit,
    private val getContactPreference: () -> Unit,
    private val getCustomFieldFromAPI: () -> Unit,
    private val getCustomFieldFromDB: (String) -> Unit,
    private val defaultCustomerTypeChanged: (String) -> Unit,
    private val allowDuplicatesForCustomersAndVendorsChanged: (Boolean) -> Unit,
    private val enableCreditLimitChanged: (Boolean) -> Unit,
    private val creditLimitExceededOptionClick: (Int) -> Unit,
    private val salesOrderLimitChecked: (Boolean) -> Unit,
    private val cfMarkAsActiveOptionSelected: (Int) -> Unit,
    private val cfHideOptionSelected: (Int) -> Unit,
    private val cfMandatoryOptionSelected: (Int) -> Unit,
    private val displayBottomSheet: (Boolean, String) -> Unit,
    private val onInsertPlaceHolderResult: (String) -> Unit,
    private val onBillingAddressFormatChanged: (String) -> Unit,
    private val onShippingAddressFormatChange: (String) -> Unit,
    private val isVisible:Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each constructor value goes to the parameter of the same name with no conversion. Any
        // parameter added to ContactPreferenceScreen needs a matching constructor field here.
        ContactPreferenceScreen(
            innerPaddingValues = innerPaddingValues,
            uiState = uiState,
            displayCheck = displayCheck,
            showLoading = showLoading,
            bottomSheetType = bottomSheetType,
            lazyListState = lazyListState,
            tabs = tabs,
            selectedIndex = selectedIndex,
            onTabSelected = onTabSelected,
            getContactPreference = getContactPreference,
            getCustomFieldFromAPI = getCustomFieldFromAPI,
            getCustomFieldFromDB = getCustomFieldFromDB,
            defaultCustomerTypeChanged = defaultCustomerTypeChanged,
            allowDuplicatesForCustomersAndVendorsChanged = allowDuplicatesForCustomersAndVendorsChanged,
            enableCreditLimitChanged = enableCreditLimitChanged,
            creditLimitExceededOptionClick = creditLimitExceededOptionClick,
            salesOrderLimitChecked = salesOrderLimitChecked,
            cfMarkAsActiveOptionSelected = cfMarkAsActiveOptionSelected,
            cfHideOptionSelected = cfHideOptionSelected,
            cfMandatoryOptionSelected = cfMandatoryOptionSelected,
            displayBottomSheet = displayBottomSheet,
            onInsertPlaceHolderResult = onInsertPlaceHolderResult,
            onBillingAddressFormatChanged = onBillingAddressFormatChanged,
            onShippingAddressFormatChange = onShippingAddressFormatChange,
            isVisible = isVisible
        )
    }
}
