/*
 * Renders the task list body inside scaffold padding and picks one of three states from the paging
 * refresh status and item count: a full-size loading view, the caller's empty content, or a
 * pull-to-refresh list. Padding is applied on start, top and end only, and the bottom inset goes
 * to the loading box and the list instead. When a refresh fails, an error dialog is shown once for
 * each distinct message.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.refresh.pullToRefreshContent
import app.user.TaskList
import permission.PermissionState
import com.zoho.finance.core.ui.components.LoadingView

/**
 * itemKey defaults to each task's taskId and, like the click handlers, view model and states, is
 * only forwarded to the list content.
 */
class TaskListBodyContent(
    private val modifier: Modifier,
    private val pagingItems: LazyPagingItems<TaskList>,
    private val listState: LazyListState,
    private val onRefresh: () -> Unit,
    private val emptyContent: @Composable () -> Unit,
    private val operationState: State<TaskListOperationState>,
    private val onTaskListItemClick: (TaskList) -> Unit,
    private val onSearchNavigator: (TaskList) -> Unit,
    private val taskListViewModel: TaskListViewModel,
    private val permissionState: State<PermissionState>,
    private val itemKey: (TaskList) -> Any = { it.taskId },
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val localConfig = LocalLayoutDirection.current
        val bottomPadding = paddingValues.calculateBottomPadding()
        val context = LocalContext.current
        // The caller's modifier is chained after the padding, fill and surface background.
        Column(
            modifier = Modifier
                .padding(
                    start = paddingValues.calculateStartPadding(localConfig),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(localConfig),
                    bottom = 0.dp
                )
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spinner replaces the screen only while nothing is loaded yet. For example, a
            // Loading refresh with 0 items shows LoadingView, but with 20 items it reaches the
            // else branch with refreshing set to true.
            if (pagingItems.loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    LoadingView(backgroundColor = colorResource(id = com.zoho.zsm.R.color.zf_core_white))
                }
            } else if (pagingItems.itemCount == 0 && pagingItems.loadState.refresh !is LoadState.Error) {
                // Reached only with zero items and a refresh that is not an Error, so a failed
                // first load falls through to the list and its error dialog.
                emptyContent()
            } else {
                val refreshing = pagingItems.loadState.refresh is LoadState.Loading
                // bottomPadding is passed as its raw dp Float.
                pullToRefreshContent(refreshing, onRefresh) {
                    TaskListContentLambda(
                        listState, bottomPadding.value,
                        pagingItems,
                        itemKey,
                        operationState,
                        onTaskListItemClick,
                        onSearchNavigator,
                        taskListViewModel, permissionState
                    ).invoke()
                }
                // Null unless refresh is an Error, and also null when the error has no localized
                // message.
                val errorMessage =
                    (pagingItems.loadState.refresh as? LoadState.Error)?.error?.localizedMessage
                // Keyed on the message, so recompositions with the same error do not call
                // showErrorStateDialog again.
                LaunchedEffect(errorMessage) {
                    showErrorStateDialog(errorMessage, context)
                }
            }
        }
    }
}
