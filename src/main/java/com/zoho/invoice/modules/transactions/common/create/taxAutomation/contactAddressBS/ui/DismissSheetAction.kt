/*
 * Always closes the sheet through owner.dismiss. Before that, it checks the state read once at the
 * start. If nothing is loading, the address list is null or empty, and shouldFetchAddresses is
 * true, it launches dismissFragmentEffect with that state on the view lifecycle scope.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DismissSheetAction(val owner: ContactAddressBS) : Function0<Unit> {
    override fun invoke() {
        val value = owner.viewModel.uiState.value
        val addresses = value.addresses
        if (!value.isLoading && addresses.isNullOrEmpty() && owner.viewModel.shouldFetchAddresses()) {
            owner.viewLifecycleOwner.lifecycleScope.launch {
                owner.dismissFragmentEffect(value)
            }
        }
        owner.dismiss()
    }
}
