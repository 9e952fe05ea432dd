package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

class AppNavGraph(
    private val navController: NavHostController,
    private val onBackPress: () -> Unit,
    private val onAction: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Registers both destinations on the builder; routes are matched by their serializable types.
     */
    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {
            // The list screen gets no action callback, only navigation and back handling.
            composable<TaxRegistrationListRoute>(
                content = TaxRegistrationDestination(
                    navController = navController,
                    onBackPress = onBackPress
                )
            )

            // Only the form destination receives onAction, alongside navigation and back handling.
            composable<TaxRegistrationFormRoute>(
                content = RouteDestination(
                    navController = navController,
                    onUpPress = onAction,
                    onBackPress = onBackPress
                )
            )
        }
    }
}
