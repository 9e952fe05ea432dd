/*
 * Fills a lazy list for the contacts preference screen. When asked, it starts with a tab row, then
 * adds items chosen by the UI state and the selected tab. Idle gets one placeholder item. Success
 * gets one preference content item on tab 0, and custom field rows or a full-height empty item on
 * every other tab. Any other state adds nothing after the header. User actions are not handled
 * here: each one goes straight to the callback passed to the constructor.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.compose.components.OptionTabs
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceData
import com.zoho.modules.settings.preference.core.presentation.CustomFieldListItemsLambda
import com.zoho.modules.settings.preference.core.presentation.FullHeightItemLambda
import com.zoho.zsm.R
import uistate.DataState
import androidx.compose.ui.res.dimensionResource
import java.util.HashMap

class ContactsPreferenceListContent(
    private val showHeader: Boolean,
    private val innerPaddingValues: PaddingValues,
    private val layoutDirection: LayoutDirection,
    private val uiState: DataState<ContactsPreferenceData>,
    private val selectedIndex: Int,
    private val cfMarkAsActiveOptionSelected: (Int) -> Unit,
    private val cfHideOptionSelected: (Int) -> Unit,
    private val cfMandatoryOptionSelected: (Int) -> Unit,
    private val getCustomFieldFromDB: (String) -> Unit,
    private val tabs: List<String>,
    private val onTabClick: (Int) -> Unit,
    private val displayCheck: HashMap<String, Boolean>,
    private val isExpanded: Boolean,
    private val bottomSheetType: String,
    private val defaultCustomerTypeChanged: (String) -> Unit,
    private val allowDuplicatesForCustomersAndVendorsChanged: (Boolean) -> Unit,
    private val enableCreditLimitChanged: (Boolean) -> Unit,
    private val creditLimitExceededOptionClick: (Int) -> Unit,
    private val salesOrderLimitChecked: (Boolean) -> Unit,
    private val displayBottomSheet: (Boolean, String) -> Unit,
    private val onInsertPlaceHolderResult: (String) -> Unit,
    private val onBillingAddressFormatChanged: (String) -> Unit,
    private val onShippingAddressFormatChange: (String) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Items are emitted in call order, so the header is always the first item and scrolls away
     * with the content.
     */
    override fun invoke(lazyListScope: LazyListScope) {

        if (showHeader) {
            lazyListScope.item {

                // This is true whenever the state is not Idle, and it is passed as enableScroll,
                // so the tabs scroll only once the state has left Idle.
                val isDisabled = uiState != DataState.Idle
                // The tabs line up with the content edge: 10dp plus the leading inset, which is
                // the start padding in either layout direction.
                val marginStart = dimensionResource(R.dimen.zb_dimen_10dp) +
                        if (layoutDirection == LayoutDirection.Ltr) {
                            innerPaddingValues.calculateStartPadding(layoutDirection)
                        } else {
                            innerPaddingValues.calculateStartPadding(layoutDirection)
                        }
                OptionTabs(
                    options = tabs,
                    selectedOption = selectedIndex,
                    enableScroll = isDisabled,
                    marginStart = marginStart
                ) { index -> onTabClick(index) }
            }
        }

        // Only the horizontal insets of innerPaddingValues are used, resolved for the current
        // layout direction. The vertical insets are not applied by this modifier.
        val paddingModifier = Modifier.padding(
            start = innerPaddingValues.calculateStartPadding(layoutDirection),
            end = innerPaddingValues.calculateEndPadding(layoutDirection)
        )

        when (uiState) {
            // Idle gives a single placeholder item, whatever tab is selected.
            DataState.Idle -> lazyListScope.item { IdleStateContent() }
            is DataState.Success -> {
                // Tab 0 shows the contact preferences, the other tabs list the custom fields
                when (selectedIndex) {
                    0 -> lazyListScope.item {
                        // The no-initial-value form of collectAsStateWithLifecycle reads a
                        // StateFlow. Collection runs only while the lifecycle is at least STARTED,
                        // and each new emission recomposes just this item.
                        val contactPreference = uiState.data.contactPreference.collectAsStateWithLifecycle().value
                        ContactPreferenceContent(
                            modifier = paddingModifier,
                            contactPreference = contactPreference,
                            displayCheck = displayCheck,
                            isExpanded = isExpanded,
                            bottomSheetType = bottomSheetType,
                            defaultCustomerTypeChanged = defaultCustomerTypeChanged,
                            allowDuplicatesForCustomersAndVendorsChanged = allowDuplicatesForCustomersAndVendorsChanged,
                            enableCreditLimitChanged = enableCreditLimitChanged,
                            creditLimitExceededOptionClick = creditLimitExceededOptionClick,
                            salesOrderLimitChecked = salesOrderLimitChecked,
                            displayBottomSheet = displayBottomSheet,
                            onInsertPlaceHolderResult = onInsertPlaceHolderResult,
                            onBillingAddressFormatChanged = onBillingAddressFormatChanged,
                            onShippingAddressFormatChange = onShippingAddressFormatChange
                        )
                    }
                    else -> {
                        // The list is read once while items are built. The item count, the keys
                        // and the index passed to each row all refer to this same snapshot.
                        val customFieldsList = uiState.data.customFields.value
                        // Index of the item whose action menu is shown, -1 for none
                        val showActionItems = mutableIntStateOf(-1)

                        // An empty list still emits one item, so the tab above keeps a full-height
                        // body rather than an empty list.
                        if (customFieldsList.isEmpty()) {
                            lazyListScope.item { FullHeightItemLambda(paddingModifier) }
                        } else {
                            // Keys are the fields' hash codes. Compose rejects duplicate keys in
                            // one list, so every field shown must have a distinct hash code. If
                            // the list has 3 fields, it produces 3 rows keyed by their 3 hash
                            // codes.
                            lazyListScope.items(
                                count = customFieldsList.size,
                                key = { customFieldsList[it].hashCode() }
                            ) { index ->
                                CustomFieldListItemsLambda(
                                    paddingModifierLambda = paddingModifier,
                                    showActionMenuItems = showActionItems,
                                    customFields = customFieldsList,
                                    index = index,
                                    markAsActiveOptionSelected = cfMarkAsActiveOptionSelected,
                                    hideInPDFOptionSelected = cfHideOptionSelected,
                                    markAsMandatoryOptionSelected = cfMandatoryOptionSelected,
                                    getCustomFieldFromDB = getCustomFieldFromDB
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
