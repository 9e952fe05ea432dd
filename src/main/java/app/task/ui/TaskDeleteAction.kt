/*
 * Handles a finished delete: it runs onDeleted, sets "task_deleted_key" on the previous entry,
 * pops, and calls onPopFailed if nothing could be popped.
 */
package app.task.ui

import androidx.navigation.NavHostController

class TaskDeleteAction(
    private val navController: NavHostController,
    private val onDeleted: () -> Unit,
    private val onPopFailed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDeleted()
        navController.previousBackStackEntry?.savedStateHandle?.set("task_deleted_key", true)
        if (!navController.popBackStack()) {
            onPopFailed()
        }
    }
}
