/*
 * Wraps the address section in a composable lambda. The UI state, the modifier and all four
 * callbacks are captured and passed through unchanged. Nothing runs at creation:
 * renderAddressSection is called only when the returned lambda is composed.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uistate.ContactAddressUiState

object ContactAddressScreenLambda {
    operator fun invoke(
        uiState: ContactAddressUiState,
        modifier: Modifier,
        onInitiateAddressList: () -> Unit,
        onAddNewAddress: AddAddressCallback,
        onValidateAddress: (String?) -> Unit,
        checkForDemoOrgAndProceed: (String, String, () -> Unit) -> Unit
    ): @Composable () -> Unit = {
        renderAddressSection(
            uiState = uiState,
            modifier = modifier,
            onInitiateAddressList = onInitiateAddressList,
            onAddNewAddress = onAddNewAddress,
            onValidateAddress = onValidateAddress,
            checkForDemoOrgAndProceed = checkForDemoOrgAndProceed
        )
    }
}
