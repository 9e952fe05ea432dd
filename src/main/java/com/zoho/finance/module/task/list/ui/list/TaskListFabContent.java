/*
 * Composable lambda body for the task list's floating action button. It draws the animated
 * new-task button only when the paged list holds at least one item, selection mode is off and the
 * permission state allows creating; otherwise it emits nothing. The label and background colour
 * come from resources, and a press runs a TaskListClickAction built on the view model.
 */
package com.zoho.finance.module.task.list.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.paging.compose.LazyPagingItems;

import com.zoho.zsm.R;

import app.user.TaskList;

import permission.PermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskListFabContent implements Function2 {
  public final LazyPagingItems<TaskList> pagingItems;

  public final TaskListViewModel viewModel;

  public final Function0<Unit> scrollBehavior;

  public final State<TaskListOperationState> taskState;

  public final State<PermissionState> uiState;

  public TaskListFabContent(LazyPagingItems<TaskList> pagingItems, TaskListViewModel viewModel, Function0<Unit> scrollBehavior, State<TaskListOperationState> taskState, State<PermissionState> uiState) {
    this.pagingItems = pagingItems;
    this.viewModel = viewModel;
    this.scrollBehavior = scrollBehavior;
    this.taskState = taskState;
    this.uiState = uiState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedFlags) {
    Composer composer = (Composer)composerArg;
    if (((((Number)changedFlags).intValue() & 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd();
    } else {
      // With zero loaded items, for example an empty first page, the button is hidden even if
      // creating is allowed.
      if (this.pagingItems.getItemCount() > 0 && !this.taskState.getValue().isSelectionMode() && this.uiState.getValue().getCanCreate()) {
        String newTask = StringResources_androidKt.stringResource(R.string.zb_new_task, composer,
                0);
        long fabBgColor = ColorResources_androidKt.colorResource(R.color.zb_task_fab_bg, composer,
                0);
        // The button is drawn extended while the view model reports that it is not initialized,
        // and collapsed once it is.
        boolean isShowExtended = !this.viewModel.isInitialized();
        TaskListClickAction onPress = new TaskListClickAction(this.viewModel, 0);
        TaskListScreenKt.AnimatedTaskFAB(newTask, fabBgColor, isShowExtended, onPress, this.scrollBehavior, composer, 0);
      }
    }
    return Unit.INSTANCE;
  }
}
