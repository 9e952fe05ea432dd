package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog

/**
 * A standard class that implements the `(NavGraphBuilder) -> Unit` lambda signature,
 * registering the currency screens and the add exchange rate dialog.
 *
 * @param navController The navigation controller.
 * @param onDismiss A callback to dismiss the sheet/dialog.
 * @param isNewRate Flag passed to the add currency destination.
 */
class CurrencyNavGraphBuilder(
    private val navController: NavHostController,
    private val onDismiss: () -> Unit,
    private val isNewRate: Boolean
) : (NavGraphBuilder) -> Unit {
    /**
     * Invoked once while the graph is built; every destination shares the same controller.
     */
    override fun invoke(builder: NavGraphBuilder) {
        val nav = navController

        // NavHostComposableContent is the only screen that receives onDismiss besides the add
        // currency route.
        builder.composable<CurrencyRoute> {
            NavHostComposableContent(navController = nav, onBack = onDismiss)(this, it)
        }

        builder.composable<CurrencyRoute2> {
            CurrencyComposableRoute(navController = nav)(this, it)
        }

        // isNewRate is fixed when this builder is made, so every visit to this route reuses the
        // same flag until the graph is rebuilt.
        builder.composable<CurrencyBuilderRoute> {
            AddCurrencyRouteComposable(
                navHostController = nav,
                isEditMode = isNewRate,
                onDone = onDismiss
            )(this, it)
        }

        // Back press closes the dialog but outside taps do not, guarding half-entered rates;
        // platform default width is off so the content sets its own width.
        builder.dialog<AddCurrencyExchangeRateBottomSheet>(
            dialogProperties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = true
            )
        ) {
            AddExchangeRateDialogContent(navController = nav)
        }
    }
}
