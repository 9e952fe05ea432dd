/*
 * Expense-specific spinner sheet that gives the base sheet a Hilt-injected
 * ExpenseSpinnerViewModel. It handles the add action for expense accounts by opening the account
 * module for a result. That result comes back through ActivityResultHandler, which reads viewModel
 * directly and adds the created account to it.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.BaseSpinnerViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpenseSpinnerFragment : ExpenseSpinnerFragmentBase() {

    internal val viewModel: ExpenseSpinnerViewModel by viewModels()

    override fun getViewModel(): BaseSpinnerViewModel {
        return viewModel
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this)::onActivityResult
        )

    override fun onEntitySelected(entity: String) {

        when (entity) {
            "expenseAccounts" -> {
                ModuleNavigator.openModuleWithDefaults(
                    mActivity,
                    "account",
                    launcher = activityLauncher
                )
            }

            else -> {
                super.onEntitySelected(entity)
            }
        }
    }
}
