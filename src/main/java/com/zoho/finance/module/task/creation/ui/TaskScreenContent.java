/*
 * Composable body for the task screen's save action. Unless the UI state is Loading, it shows
 * SaveButton with an ActionInvoker that bundles the view model, the task id and the result
 * handler.
 */
package com.zoho.finance.module.task.creation.ui;

import androidx.compose.runtime.Composer;

import com.zoho.finance.module.task.creation.viewmodel.TaskCreateUiState;
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.task.ui.TaskResultHandler;

public final class TaskScreenContent implements Function2 {
    public final TaskCreateUiState viewState;
    public final TaskCreateViewModel viewModelEvents;
    public final String taskId;
    public final TaskResultHandler navigator;

    public TaskScreenContent(TaskCreateUiState taskCreateUiState, TaskCreateViewModel taskCreateViewModel, String str, TaskResultHandler taskResultHandler) {
        this.viewState = taskCreateUiState;
        this.viewModelEvents = taskCreateViewModel;
        this.taskId = str;
        this.navigator = taskResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // While the state is Loading nothing is emitted, so the save button stays hidden until
            // the state moves to another case.
            if (!(this.viewState instanceof TaskCreateUiState.Loading)) {
                // The ActionInvoker is built anew on each recomposition rather than remembered.
                TaskFormComposablesKtKt.SaveButton(new ActionInvoker(this.viewModelEvents, this.taskId, this.navigator, 0), composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
