package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreen

/**
 * Navigation destination that shows the tax registration screen.
 */
class RouteDestination(
    private val navController: NavHostController,
    private val onUpPress: () -> Unit,
    private val onBackPress: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    
    /**
     * Receiver and entry are ignored; the screen takes its own view model.
     */
    @Composable
    override fun invoke(receiver: AnimatedContentScope, entry: NavBackStackEntry) {
        // Back uses action 0, so it pops this graph first and calls onBackPress only when the
        // stack cannot pop; up goes straight to onUpPress.
        TaxRegistrationScreen(
            onNavigateBack = BackPressAction(0, navController, onBackPress),
            onDelete = onUpPress
        )
    }
}
