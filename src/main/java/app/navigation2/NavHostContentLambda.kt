/*
 * Wraps AppNavHost as a composable function object that forwards its stored back handler, start
 * destination and action callback each time it is invoked.
 */
package app.navigation2

import androidx.compose.runtime.Composable

class NavHostContentLambda(
    private val onBackPress: () -> Unit,
    private val startDestination: Any,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        AppNavHost(
            onBackPress = onBackPress,
            startDestination = startDestination,
            onAction = onAction
        )
    }
}
