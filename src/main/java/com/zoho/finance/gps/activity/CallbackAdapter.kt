package com.zoho.finance.gps.activity

import android.location.Location
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.OnSuccessListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import expense.ExpenseAction

/**
 * One adapter serves two unrelated callbacks (a location fix and the line item sheet's common
 * spinner answer); each entry point casts target to the type it expects, so a wrong target throws
 * ClassCastException.
 */
class CallbackAdapter(private val target: Any)      : OnSuccessListener<Any?>,
    FragmentResultListener {

    override fun onSuccess(result: Any?) {
        (target as LocationUpdateHandler).invoke(result as Location?)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(target as ExpenseLineItemFragment) {
            when (requestKey) {
                "common_spinner_bottomsheet" -> {
                    // Only the tax category entity is handled; other keys and entities are
                    // ignored.
                    when (result.getString("entity")) {
                        "tax_category_filter_type" -> {
                            viewModel.onAction(
                                ExpenseAction.SetTaxCategoryValue(
                                    result.getString("tax_category_code"),
                                    result.getString("tax_category_name")
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
