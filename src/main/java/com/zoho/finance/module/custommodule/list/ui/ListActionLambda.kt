/*
 * Runs one of two list actions, chosen by kind, through a two-argument function with untyped
 * arguments. Kind 0 treats the target as the list view model and applies a sort column and order.
 * Any other kind treats the target as a nav controller and opens a template screen for a module.
 * Both branches return Unit.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.list.viewmodel.CMSortState
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.util.AnalyticsTracker
import app.templates.navigation.navigateToTemplate

class ListActionLambda(
    val target: Any,
    val kind: Int
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        return when (kind) {
            0 -> {
                val viewModel = target as CustomModuleListViewModel
                // Both arguments must be non-null strings, or the casts throw.
                val column = first as String
                val order = second as String
                // A null module API name is sent to analytics as an empty string.
                AnalyticsTracker.trackEvent(
                    "cm_list_sort_applied",
                    "cm_list",
                    hashMapOf("module_api_name" to (viewModel.getModuleApiName() ?: ""))
                )
                viewModel.sortState.value = CMSortState(column, order)
                // The sort is written both to the observable state and to savedStateHandle under
                // sort_column and sort_order, so the handle holds a copy of the current pair.
                viewModel.savedStateHandle["sort_column"] = column
                viewModel.savedStateHandle["sort_order"] = order
                Unit
            }
            else -> {
                val navController = target as NavHostController
                val templateType = first as String
                val moduleName = second as String
                // Customer payments use the payment receipt template
                val entityName = if (moduleName == "customerpayments") "paymentreceipt" else moduleName.removeSuffix("s")
                // Apart from customerpayments, one trailing s is dropped from the module name. For
                // example, invoices gives invoice, and a name without a trailing s is passed
                // unchanged.
                navController.navigateToTemplate(null, entityName, templateType, null, null)
                Unit
            }
        }
    }
}
