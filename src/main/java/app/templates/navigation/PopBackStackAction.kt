package app.templates.navigation

import androidx.navigation.NavController

/** Back action of the compose screens: pops the navigation back stack once. */
class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
