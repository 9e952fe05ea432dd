package com.zoho.finance.module.custommodule.details.ui

import androidx.lifecycle.ViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

/**
 * viewModel and argument must match actionType: 0 needs a CustomModuleDetailViewModel with a () ->
 * Unit, otherwise a CurrencyCreationViewModel with a String id; a mismatch fails the casts at
 * runtime.
 */
class DeferredActionCallback(
    private val viewModel: ViewModel,
    private val argument: Any,
    private val actionType: Int,
) : () -> Unit {
    // actionType 0: custom module record deletion; any other value: the currency form's save of a currency id
    override fun invoke() {
        when (actionType) {
            0 -> with(viewModel as CustomModuleDetailViewModel) {
                // Runs before deleteRecord, so its effect is in place while the deletion request
                // is made.
                onDeleteConfirmed()
                deleteRecord(argument as () -> Unit)
            }
            else ->
                (viewModel as CurrencyCreationViewModel).saveCurrency(argument as String)
        }
    }
}
