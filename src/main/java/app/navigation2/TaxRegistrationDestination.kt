/*
 * Renders the tax registration list as a navigation destination, passing the shared controller,
 * two controller-bound action objects and the outer back handler to the list screen.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationListScreen

/**
 * Navigation destination that shows the tax registration list.
 */
class TaxRegistrationDestination(
    private val navController: androidx.navigation.NavHostController,
    private val onBackPress: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(receiver: AnimatedContentScope, entry: NavBackStackEntry) {
        // The receiver and back-stack entry are unused; the screen gets the controller both
        // directly and through the two action objects.
        TaxRegistrationListScreen(
            navController,
            ActionLambda(navController, 0),
            OpenTaxRegistrationAction(navController, 1),
            onBackPress
        )
    }
}
