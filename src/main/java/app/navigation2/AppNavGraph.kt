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
            // The destinations are called from a composable lambda: a class implementing a
            // composable function type is not compiled to the host's composable form.
            composable<TaxRegistrationListRoute> { entry ->
                TaxRegistrationDestination(
                    navController = navController,
                    onBackPress = onBackPress
                )(this, entry)
            }

            // Only the form destination receives onAction, alongside navigation and back handling.
            composable<TaxRegistrationFormRoute> { entry ->
                RouteDestination(
                    navController = navController,
                    onUpPress = onAction,
                    onBackPress = onBackPress
                )(this, entry)
            }
        }
    }
}
