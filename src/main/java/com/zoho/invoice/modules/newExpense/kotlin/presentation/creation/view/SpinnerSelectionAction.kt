/*
 * Runs a deferred action picked by mode: mode 0 opens the common spinner screen for an expense
 * line item field, and any other mode hides an alert and then runs its callback. For mode 0, it
 * resolves the spinner entity and rebuilds the current selection from line item state. It then
 * passes both, along with any excluded account, as SpinnerProps through the expense navigator.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import app.editor.Destination
import expensenavigation.getExpenseNavigator

class SpinnerSelectionAction(val mode: Int, val target: Any, val argument: Any) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val fragment = target as ExpenseLineItemFragment
                val entityTag = argument as String
                // Only taxes is mapped to a different spinner entity, chosen by the view model
                // from the tax spinner key, option and reverse-charge state; every other tag is
                // used unchanged.
                val tag = when (entityTag) {
                    "taxes" -> {
                        val vm = fragment.getViewModel()
                        val state = vm.uiState.value
                        vm.getTaxSpinnerEntity(state.taxSpinnerKey, state.taxSpinnerOption, vm.isReverseChargeApplied())
                    }
                    else -> entityTag
                }
                fragment.hideEditTextKeyboards()
                val state = fragment.getViewModel().uiState.value
                val ui = state.lineItem

                // The current selection is resolved from the original entity, not the spinner title
                val selectedItem = when (entityTag) {
                    "exemptionSpinner" -> SpinnerListItem.Entry(
                        id = ui.taxExemptionCode,
                        nameFormatted = ui.taxExemptionCode
                    ).takeIf { it.id.isNotBlank() && it.nameFormatted.isNotBlank() }

                    "taxesWithNonTaxable", "taxes" -> {
                        // With reverse charge applied, the preselected tax is the reverse-charge
                        // tax, otherwise it is the regular tax; in both cases an entry with a
                        // blank id or name becomes null, so nothing is preselected.
                        if (fragment.getViewModel().isReverseChargeApplied()) {
                            SpinnerListItem.Entry(
                                id = ui.reverseChargeTaxId,
                                nameFormatted = ui.reverseChargeTaxNameFormatted
                            ).takeIf { it.id.isNotBlank() && it.nameFormatted.isNotBlank() }
                        } else {
                            SpinnerListItem.Entry(
                                id = ui.taxId,
                                nameFormatted = ui.taxNameFormatted
                            ).takeIf { it.id.isNotBlank() && it.nameFormatted.isNotBlank() }
                        }
                    }

                    "expenseAccounts" -> SpinnerListItem.Entry(
                        id = ui.expenseAccountId,
                        nameFormatted = ui.expenseAccountName
                    ).takeIf { it.id.isNotBlank() && it.nameFormatted.isNotBlank() }

                    else -> null
                }

                // An account is excluded only for expenseAccounts and only when excludedAccountId
                // is non-blank; otherwise excludedIds is an empty set.
                var excludeAccountId = ""
                if (entityTag == "expenseAccounts") {
                    excludeAccountId = state.excludedAccountId
                }

                val props = SpinnerProps(
                    entity = tag,
                    selectedEntry = selectedItem,
                    excludedIds = setOfNotNull(excludeAccountId.takeIf { it.isNotBlank() })
                )
                val navController = getExpenseNavigator(fragment)
                val destination = Destination.SpinnerDestination.CommonSpinnerDestination
                val args = bundleOf("expenseSpinnerProps" to props)

                navController.navigate(destination, args)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val showAlert = target as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val onAlertAction = argument as () -> Unit
                // The alert is set to hide before the callback runs, so a callback that sets
                // showAlert again leaves it shown.
                showAlert.value = false
                onAlertAction()
            }
        }
    }
}
