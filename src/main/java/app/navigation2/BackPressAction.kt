package app.navigation2

import androidx.navigation.NavHostController
import androidx.window.reflection.ReflectionUtils
import java.lang.reflect.Method

/**
 * The action code chooses which branch runs; first and second must match the types cast in that
 * branch, or invoke throws a ClassCastException.
 */
class BackPressAction(val action: Int, val first: Any, val second: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                // Falls back to the caller's back handling when there is nothing left to pop
                val navController = first as NavHostController
                val onBackPress = second as () -> Unit
                // popBackStack returns false when nothing was popped, so the outer handler runs
                // only then.
                if (!navController.popBackStack())
                    onBackPress.invoke()
                return Unit
            }
            else -> {
                // Any action other than 0 takes this branch.
                return ReflectionUtils.a(first as Class<*>, second as Method)
            }
        }
    }
}
