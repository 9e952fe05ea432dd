/*
 * Chooses where to navigate after the task form finishes, from the id the form returned and the
 * arguments it was opened with; onComplete always runs first. When the graph started at the task
 * list, a created task cuts the stack back to the list and opens its detail, an edit pops past the
 * form (and the detail screen below it) and reopens the detail, and anything else just pops. From
 * any other start route, the start destination is popped before the detail opens, or onFallback
 * runs.
 */
package app.task.ui

import androidx.navigation.NavHostController

class TaskResultHandler(
    private val onComplete: () -> Unit,
    private val startRoute: Any,
    private val arguments: CustomizeUpdateScope,
    private val navController: NavHostController,
    private val onFallback: () -> Unit
) : (String?) -> Unit {

    override fun invoke(taskIdFromResult: String?) {
        onComplete()
        val isBackToNavigation = arguments.isBackToNavigation
        val taskId = arguments.taskId
        when {
            startRoute is TaskListScreen -> {
                val resultId = taskIdFromResult
                // Example: opened with isBackToNavigation and the form returns "42", so the list
                // is flagged as created, the stack is cut back to the list, and the detail for
                // "42" opens.
                if (isBackToNavigation && !resultId.isNullOrEmpty()) {
                    navController.getBackStackEntry(TaskListScreen.INSTANCE)
                        .savedStateHandle["task_created_key"] = true
                    navController.popBackStack(TaskListScreen.INSTANCE, false)
                    navController.navigate(ColorClickLambda(resultId))
                } else if (!taskId.isNullOrEmpty()) {
                    navController.getBackStackEntry(TaskListScreen.INSTANCE)
                        .savedStateHandle["task_updated_key"] = true
                    // The route is read before popping so the check sees the screen beneath the
                    // form.
                    val previousRoute = navController.previousBackStackEntry?.destination?.route
                    // Also leave the detail screen the edit was opened from
                    if (previousRoute?.contains("TaskDetailScreen") == true) {
                        navController.popBackStack()
                        navController.popBackStack()
                    } else {
                        navController.popBackStack()
                    }
                    navController.navigate(ColorClickLambda(taskId))
                } else if (!resultId.isNullOrEmpty()) {
                    navController.getBackStackEntry(TaskListScreen.INSTANCE)
                        .savedStateHandle["task_created_key"] = true
                    navController.popBackStack(TaskListScreen.INSTANCE, false)
                    navController.navigate(ColorClickLambda(resultId))
                } else {
                    navController.popBackStack()
                }
            }

            else -> {
                // Fall back to the id returned by the form when no usable id was passed in
                val idToUse = if (taskId.isNullOrEmpty() || (isBackToNavigation && !taskIdFromResult.isNullOrEmpty())) taskIdFromResult else taskId
                if (!idToUse.isNullOrEmpty()) {
                    // The inclusive pop removes the graph's start destination and everything above
                    // it before the detail is pushed.
                    navController.popBackStack(navController.graph.startDestinationId, true)
                    navController.navigate(ColorClickLambda(idToUse))
                } else {
                    onFallback()
                }
            }
        }
    }
}
