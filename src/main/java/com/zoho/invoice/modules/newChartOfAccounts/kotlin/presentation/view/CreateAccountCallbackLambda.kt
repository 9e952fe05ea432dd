/*
 * Implements a one-argument callback whose handling of value is picked by kind, casting target and
 * value in each branch. Kind 0 turns an ItemClickAction into an AccountsSpinnerFragment shown on
 * the given FragmentManager. Kind 1 writes a SelectionTarget into a Compose state. Any other kind
 * navigates to the domain authentication bottom sheet with value as a string. Casts throw if kind
 * does not match the types supplied.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.model.CreateAccountSpinnerProps
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.view.AccountsSpinnerFragment
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.SelectionTarget
import com.zoho.modules.settings.senderEmailPreference.ui.AuthenticateDomainBottomSheet

// One class serves several callbacks; kind selects which one this instance stands for.
class CreateAccountCallbackLambda(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragmentManager = target as FragmentManager
                when (val action = value as ItemClickAction) {
                    is ItemClickAction.AccountTypeClick -> {
                        val fragment = AccountsSpinnerFragment()
                        // The fragment reads its props from the expenseSpinnerProps key; the
                        // entity strings set here are the ones SpinnerResultListener compares
                        // against to route a result.
                        fragment.arguments = bundleOf(
                            "expenseSpinnerProps" to SpinnerProps("account_type_spinner", action.selectedEntry)
                        )
                        fragment.show(fragmentManager, "expenseSpinner")
                    }
                    is ItemClickAction.ParentAccountClick -> {
                        val fragment = AccountsSpinnerFragment()
                        // The parent account spinner also gets the account name in a second props
                        // entry under its own key, next to the shared spinner props.
                        fragment.arguments = bundleOf(
                            "expenseSpinnerProps" to SpinnerProps("parent_account_spinner", action.selectedEntry),
                            "create_account_spinner_props" to CreateAccountSpinnerProps(action.accountName)
                        )
                        fragment.show(fragmentManager, "expenseSpinner")
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val selectionTarget = target as MutableState<SelectionTarget>
                selectionTarget.value = value as SelectionTarget
            }
            else -> {
                val navController = target as NavHostController
                navController.navigate(AuthenticateDomainBottomSheet(value as String))
            }
        }
    }
}
