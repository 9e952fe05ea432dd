/*
 * Composable lambda body that renders the task list's empty state. It passes along the scroll
 * behaviour, whether any filters are selected and whether the user may create tasks. Both states
 * are read on each composition, so a change to either one recomposes it.
 */
package com.zoho.finance.module.task.list.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import permission.PermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskListTopBarContent implements Function2 {
  public final Function0<Unit> scrollBehavior;

  public final State<TaskFilterUIState> listState;

  public final State<PermissionState> uiState;

  public TaskListTopBarContent(Function0<Unit> scrollBehavior, State<TaskFilterUIState> listState, State<PermissionState> uiState) {
    this.scrollBehavior = scrollBehavior;
    this.listState = listState;
    this.uiState = uiState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedFlags) {
    Composer composer = (Composer)composerArg;
    if (((((Number)changedFlags).intValue() & 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd();
    } else {
      // hasFilters becomes true as soon as the selected filter collection holds one entry, and
      // false only when it is empty.
      boolean hasFilters = !this.listState.getValue().getSelectedFilters().isEmpty();
      boolean canCreate = this.uiState.getValue().getCanCreate();
      TaskListScreenKt.EmptyState(this.scrollBehavior, hasFilters, canCreate, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
