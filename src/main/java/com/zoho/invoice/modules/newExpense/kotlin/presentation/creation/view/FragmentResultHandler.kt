/*
 * Handles results from the shared spinner bottom sheet, with kind choosing the owner. For the
 * expense fragment, a chosen tax category becomes a view model action. For a transaction fragment,
 * a chosen salesperson or bank account is applied. Any other request key is ignored.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.expense.action.ExpenseAction2
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory

class FragmentResultHandler(private val owner: BaseFragment, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val fragment = owner as ExpenseFragment

                if (requestKey == "common_spinner_bottomsheet") {
                    // Android 13 added the typed getSerializable overload, so older versions use
                    // the untyped call with a safe cast.
                    val taxCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        result.getSerializable("product_tax_category", ProductCategory::class.java)
                    } else {
                        result.getSerializable("product_tax_category") as? ProductCategory
                    }
                    // A missing or wrongly typed category gives null, and no action is sent.
                    taxCategory?.let {
                        fragment.expenseViewModel.onExpenseAction(ExpenseAction2.TaxCategorySelected(it.code, it.name))

                    }
                }
            }

            else -> {
                val fragment = owner as BaseTransactionsFragment

                if (requestKey == "common_spinner_bottomsheet") {
                    // The entity value names the picker that produced the result; a missing or
                    // unknown entity changes nothing.
                    when (result.getString("entity")) {
                        "sales_person" -> {
                            val salespersonName = result.getString("value")
                            fragment.subjectBinding?.let {
                                // Choosing the name already in the field clears it, while a
                                // different name replaces the text.
                                it.salesperson?.let { editText ->
                                    editText.setText(if (editText.text.toString() != salespersonName) salespersonName else null)
                                }
                            }
                        }

                        "bank_accounts_bottom_sheet" -> {
                            val accountID = result.getString("value")
                            // The ID is stored on the details before the account is shown; when
                            // details is null, only the display updates.
                            fragment.presenter.details?.setBankAccountID(accountID)
                            fragment.showBankAccountDetails(accountID)
                        }
                    }
                }
            }
        }
    }
}
