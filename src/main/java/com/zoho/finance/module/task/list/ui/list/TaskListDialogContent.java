/*
 * Composable lambda body that shows a delete button bar only while the task list is in selection
 * mode and the permission state allows deleting. Pressing the bar sets the shared visible state to
 * true.
 */
package com.zoho.finance.module.task.list.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import permission.PermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskListDialogContent implements Function2 {
  public final MutableState<Boolean> visibleState;

  public final State<TaskListOperationState> taskListState;

  public final State<PermissionState> loadingState;

  public TaskListDialogContent(MutableState<Boolean> visibleState, State<TaskListOperationState> taskListState, State<PermissionState> loadingState) {
    this.visibleState = visibleState;
    this.taskListState = taskListState;
    this.loadingState = loadingState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedFlags) {
    Composer composer = (Composer)composerArg;
    if (((((Number)changedFlags).intValue() & 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd();
    } else {
      // If either condition is false, nothing is emitted, so the bar disappears as soon as
      // selection mode ends or delete permission is lost.
      if (this.taskListState.getValue().isSelectionMode() && this.loadingState.getValue().getCanDelete()) {
        // The replace group scopes the remembered lambda to this conditional branch, so the
        // remembered slot stays in step when the branch comes and goes.
        composer.startReplaceGroup(80261359);
        MutableState<Boolean> visible = this.visibleState;
        boolean invalid = (composer.changed(visible));
        Object remembered = composer.rememberedValue();
        // The click lambda is rebuilt only when the visible state object changes or nothing has
        // been stored yet, so recompositions reuse the same instance.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0<Unit>) () -> { visible.setValue(true); return Unit.INSTANCE; };
          composer.updateRememberedValue(remembered);
        }

        Function0<Unit> delete = (Function0<Unit>)remembered;
        composer.endReplaceGroup();
        TaskListScreenKt.DeleteButtonBar(delete, composer, 0);
      }
    }
    return Unit.INSTANCE;
  }
}
