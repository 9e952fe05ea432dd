package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.view

import androidx.fragment.app.viewModels
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.BaseSpinnerFragment
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.model.CreateAccountSpinnerProps
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.AccountsSpinnerViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.BaseSpinnerViewModel

/**
 * The account form's pick-list sheet; the pick goes back under "expenseSpinner". It has no Hilt base class, so the
 * view model comes from the Hilt activity's factory.
 */
class AccountsSpinnerFragment : BaseSpinnerFragment() {

    private val viewModel: AccountsSpinnerViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun getViewModel(): BaseSpinnerViewModel {
        (arguments?.getSerializable("create_account_spinner_props") as? CreateAccountSpinnerProps)?.let { viewModel.accountType = it.accountName }
        return viewModel
    }
}
