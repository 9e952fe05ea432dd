/*
 * Draws a paged list of tasks, each rendered by TaskListAnimatedContent, followed by one trailing
 * spacer. The shared operation state decides for each task whether it is being deleted. A deleting
 * task plays a two-second exit animation. While any deletion runs, rows also animate their
 * placement so neighbours slide into the gap. Rows are keyed through keySelector, which keeps each
 * row's animation tied to its task as pages load.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.ui.refresh.squareSpacerItem
import permission.PermissionState
import app.user.TaskList

/**
 * Paged task list; a task being deleted slides out before it is removed.
 */
class TaskListContentLambda(
    private val listState: LazyListState,
    private val bottomPadding: Float,
    private val pagingItems: LazyPagingItems<TaskList>,
    private val keySelector: (TaskList) -> Any,
    private val filterState: State<TaskListOperationState>,
    private val gridState: (TaskList) -> Unit,
    private val gridItemScope: (TaskList) -> Unit,
    private val taskListViewModel: TaskListViewModel,
    private val sortState: State<PermissionState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Fills the available height and puts the given bottom padding, read as dp, after the last
        // item.
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            state = listState,
            contentPadding = PaddingValues(bottom = bottomPadding.dp)
        ) {
            // One slot for each item the paging data currently reports, whether it is loaded or
            // not.
            val totalItems = pagingItems.itemCount
            items(
                count = totalItems,
                key = pagingItems.itemKey { keySelector(it) }
            ) { task ->
                val currentTask = pagingItems[task]
                // A slot whose item is not loaded yet returns null and draws nothing.
                if (currentTask != null) {
                    val state = filterState.value as TaskListOperationState
                    // A task counts as deleting if it matches the single deleting id or is in the
                    // id set, and only while isTaskDeleting is true; for example, ids {42} with
                    // the flag false leaves task 42 visible.
                    val isDeleting = (state.deletingTaskId == currentTask.taskId ||
                            state.deletingTaskIds.contains(currentTask.taskId)) &&
                            state.isTaskDeleting
                    // Item animation is applied only during a deletion: a 300 ms placement tween
                    // with both fades turned off, so only movement is animated.
                    val animSpec = if (state.isTaskDeleting) {
                        Modifier.animateItem(
                            fadeInSpec = null,
                            fadeOutSpec = null,
                            placementSpec = androidx.compose.animation.core.tween(
                                durationMillis = 300,
                                easing = FastOutSlowInEasing
                            ),
                        )
                    } else {
                        // Outside deletions, rows get no item animation and jump straight to their
                        // new positions.
                        Modifier
                    }
                    Column(
                        modifier = animSpec,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The exit runs three 2000 ms parts together: a slide left by the row's
                        // full width (offset minus width), a horizontal shrink and a fade to zero
                        // alpha.
                        val slideOut = slideOutHorizontally(
                            animationSpec = androidx.compose.animation.core.tween(
                                durationMillis = 2000,
                                easing = FastOutSlowInEasing
                            ),
                            targetOffsetX = { -it }
                        ) + shrinkHorizontally(
                            animationSpec = androidx.compose.animation.core.tween(
                                durationMillis = 2000,
                                easing = FastOutSlowInEasing
                            )
                        ) + fadeOut(
                            animationSpec = androidx.compose.animation.core.tween(
                                durationMillis = 2000,
                                easing = FastOutSlowInEasing
                            ),
                            targetAlpha = 0f
                        )
                        // Setting visible to false plays the exit above instead of dropping the
                        // row at once; the slot stays until the paging data no longer holds the
                        // task.
                        AnimatedVisibility(
                            visible = !isDeleting,
                            exit = slideOut,
                            content = {
                                with(TaskListAnimatedContent(
                                    currentTask,
                                    gridState,
                                    gridItemScope,
                                    taskListViewModel,
                                    filterState,
                                    sortState
                                )) { invoke() }
                            }
                        )
                    }
                }
            }
            // A single spacer follows all tasks, and the bottom padding comes after it.
            item(content = squareSpacerItem)
        }
    }
}
