/*
 * Composable lambda body for a bottom sheet that shows a status filter for one task. It passes the
 * task's formatted status to StatusFilter as the current value. It also wraps the expanded state,
 * the selection callback and the task in a TaskStatusSelectHandler, which StatusFilter receives as
 * its selection handler.
 */
package com.zoho.finance.module.task.list.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.user.TaskList;

import com.zoho.finance.module.task.taskcomponents.bottomsheet.TaskStatusFilterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskBottomSheetContent implements Function2 {
  public final TaskList task;

  public final Function2<String,String,Unit> onSelect;

  public final MutableState<Boolean> expandedState;

  public TaskBottomSheetContent(MutableState<Boolean> expandedState, Function2<String, String, Unit> onSelect, TaskList task) {
    this.task = task;
    this.onSelect = onSelect;
    this.expandedState = expandedState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedFlags) {
    Composer composer = (Composer)composerArg;
    if (((((Number)changedFlags).intValue() & 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd();
    } else {
      TaskList task = this.task;
      String v = task.getStatusFormatted();
      // A task with no formatted status falls back to an empty string, so StatusFilter always
      // receives a non-null value.
      if (v == null) {
        v = "";
      }

      // A new handler is built on each composition that is not skipped, so it always captures the
      // current task and callbacks.
      TaskStatusSelectHandler onStatusSelected = new TaskStatusSelectHandler(this.expandedState, this.onSelect, task);
      TaskStatusFilterKt.StatusFilter(v, onStatusSelected, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
