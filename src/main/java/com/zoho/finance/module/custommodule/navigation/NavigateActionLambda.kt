package com.zoho.finance.module.custommodule.navigation

import androidx.compose.material.t
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.ui.NavigateToExchangeRateAction
import com.zoho.invoice.modules.currency.kotlin.ui.invokeIfRouteInactive

class NavigateActionLambda(
    val owner: Any,
    val kind: Int
) : (Any?, Any?, Any?) -> Any {
    /**
     * Kind 0 opens a record, kind 1 opens the exchange-rate sheet, and any other kind forwards to
     * a measure call.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        return when (kind) {
            0 -> {
                val navController = owner as NavHostController
                val recordId = first as String
                val ownerId = second as String?
                val moduleApiName = third as String?
                navController.navigate(CustomModuleDestinations.RecordRoute(recordId, ownerId, moduleApiName, false))
                Unit
            }
            1 -> {
                val navController = owner as NavHostController
                val currencyId = first as String
                val currencyCode = second as String
                val currentExchangeRateDate = third as String
                // Navigation happens only when the sheet's route is not already active, so
                // repeated taps do not stack copies of the sheet.
                invokeIfRouteInactive(navController, "AddCurrencyExchangeRateBottomSheet", NavigateToExchangeRateAction(navController, currencyId, currencyCode, currentExchangeRateDate))
                Unit
            }
            else -> t(owner as State<*>, first as MeasureScope, second as Measurable, third as Constraints)
        }
    }
}
