/*
 * Composable lambda that shows the task action bar only when the detail state is Success or Loaded
 * and the user may edit. In every other state, or without edit permission, it draws nothing. Both
 * action-bar callbacks are built around the same view model, so the bar's actions reach the view
 * model directly.
 */
package com.zoho.finance.module.task.detail.ui;

import androidx.compose.runtime.Composer;

import com.zoho.finance.module.task.detail.viewmodel.TaskDetailState;
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import permission.PermissionState;

public final class TaskDetailEffectContent implements Function2 {
    public final TaskDetailState state;
    public final PermissionState permissionState;
    public final TaskDetailViewModel viewModel;

    public TaskDetailEffectContent(TaskDetailState state, PermissionState permissionState, TaskDetailViewModel viewModel) {
        this.state = state;
        this.permissionState = permissionState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TaskDetailState taskDetailState = this.state;
            // Only these two state types count as showing a task; any other state, such as one
            // still loading or failed, hides the bar.
            boolean isActionState = (taskDetailState instanceof TaskDetailState.Success) || (taskDetailState instanceof TaskDetailState.Loaded);
            if (isActionState && this.permissionState.canEdit) {
                TaskDetailViewModel taskDetailViewModel = this.viewModel;
                TaskDetailScreenKt.ActionBar(new com.stripe.android.link.h(taskDetailViewModel, 2), new com.stripe.android.paymentsheet.j(taskDetailViewModel, 2), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
