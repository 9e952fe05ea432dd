/*
 * Provides a three-argument navigation function whose untyped arguments are cast according to
 * kind. Kind 0 pushes a RecordRoute built from a record id, an optional owner id and an optional
 * module API name, with its last flag false. Other kinds open the exchange-rate flow for a
 * currency through invokeIfRouteInactive, keyed on the route name
 * AddCurrencyExchangeRateBottomSheet.
 */
package com.zoho.finance.module.custommodule.navigation

import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.ui.NavigateToExchangeRateAction
import com.zoho.invoice.modules.currency.kotlin.ui.invokeIfRouteInactive

class NavigateActionLambda(
    val owner: Any,
    val kind: Int
) : (Any?, Any?, Any?) -> Any {
    /**
     * Kind 0 opens a record, any other kind opens the exchange-rate sheet.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        return when (kind) {
            0 -> {
                val navController = owner as NavHostController
                val recordId = first as String
                // Only the owner id and the module API name may be null; a null record id makes
                // its cast throw.
                val ownerId = second as String?
                val moduleApiName = third as String?
                navController.navigate(CustomModuleDestinations.RecordRoute(recordId, ownerId, moduleApiName, false))
                Unit
            }
            else -> {
                val navController = owner as NavHostController
                val currencyId = first as String
                val currencyCode = second as String
                // All three currency arguments must be non-null strings.
                val currentExchangeRateDate = third as String
                invokeIfRouteInactive(navController, "AddCurrencyExchangeRateBottomSheet", NavigateToExchangeRateAction(navController, currencyId, currencyCode, currentExchangeRateDate))
                Unit
            }
        }
    }
}
