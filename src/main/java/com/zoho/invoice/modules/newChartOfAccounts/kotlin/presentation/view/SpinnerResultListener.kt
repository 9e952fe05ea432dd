/*
 * Receives the result a spinner fragment posts and applies it to the create account view model. It
 * reads SpinnerProps from the bundle and branches on the entity: an account type result updates
 * the type by id, and a parent account result raises ParentAccountChanged with the id and
 * formatted name. After either update, focus moves to that field's requester. Results with no
 * props or with any other entity are ignored.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import app.navigation.events.CreateAccountEvent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps

public final class SpinnerResultListener(
    private val viewModel: CreateAccountViewModel,
    private val focusRequesters: ContactDetailsView
) : FragmentResultListener {
    override fun onFragmentResult(key: String, bundle: Bundle) {
        val spinnerProps: SpinnerProps?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            spinnerProps = bundle.getSerializable("expenseSpinnerProps", SpinnerProps::class.java)
        } else {
                spinnerProps = bundle.getSerializable("expenseSpinnerProps") as? SpinnerProps
        }

        val entity = spinnerProps?.entity
        if (entity == "account_type_spinner") {
            val selectedEntry = spinnerProps?.selectedEntry

            if (selectedEntry != null) {
                val id = selectedEntry.id
                if (id != null) {
                    viewModel.updateAccountTypeByID(id)
                    focusRequesters.accountTypeRequester.requestFocus()
                }
            }
        } else if (entity == "parent_account_spinner") {
            spinnerProps?.selectedEntry?.let {  selectedSpinnerItem ->
                viewModel.onEvent(
                    CreateAccountEvent.ParentAccountChanged(
                        selectedSpinnerItem.id,
                        selectedSpinnerItem.nameFormatted
                    )
                )
                focusRequesters.parentAccountRequester.requestFocus()
            }
        }
    }
}
