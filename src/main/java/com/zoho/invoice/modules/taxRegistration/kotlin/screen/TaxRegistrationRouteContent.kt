/*
 * Wraps the tax registration list route as a parameterless composable that renders
 * TaxRegistrationListScreen with the stored nav controller and the add, row-click and back
 * callbacks. Each invoke reads only these four stored values, so the screen receives the same
 * callbacks on every recomposition.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel
import app.navigation2.ActionLambda

internal class TaxRegistrationRouteContent(
    private val navController: NavHostController,
    private val onAddClick: ActionLambda,
    private val onRowClick: OpenTaxRegistrationAction,
    private val onBack: () -> Unit,
    model: TaxRegistrationListViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TaxRegistrationListScreen(navController, onAddClick, onRowClick, onBack)
    }
}
