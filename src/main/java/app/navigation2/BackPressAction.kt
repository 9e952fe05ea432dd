package app.navigation2

import androidx.navigation.NavHostController

/**
 * Action 0 (the only one known): first is the NavHostController, second the outer back handler;
 * other types throw a ClassCastException.
 */
class BackPressAction(val action: Int, val first: Any, val second: Any) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                // Falls back to the caller's back handling when there is nothing left to pop
                val navController = first as NavHostController
                val onBackPress = second as () -> Unit
                // popBackStack returns false when nothing was popped, so the outer handler runs
                // only then.
                if (!navController.popBackStack())
                    onBackPress.invoke()
            }
        }
    }
}
