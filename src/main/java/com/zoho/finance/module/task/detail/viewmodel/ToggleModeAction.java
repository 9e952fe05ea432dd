/*
 * Callback that moves the view model's UI state flow to Loading when it was built with loading
 * true, and to Loaded otherwise. A given instance always writes the same state.
 */
package com.zoho.finance.module.task.detail.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleModeAction implements Function0 {
    public final TaskDetailViewModel viewModel;
    public final boolean loading;

    public ToggleModeAction(TaskDetailViewModel viewModel, boolean loading) {
        this.viewModel = viewModel;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        TaskDetailViewModel taskDetailViewModel = this.viewModel;
        MutableStateFlow stateFlow = taskDetailViewModel.uiState;
        TaskDetailUiState newState;
        boolean loading = this.loading;
        if (loading) {
            newState = TaskDetailUiState.Loading.INSTANCE;
        } else {
            newState = TaskDetailUiState.Loaded.INSTANCE;
        }
        // A MutableStateFlow ignores a value equal to its current one, so invoking this again
        // while already in that state does not notify collectors a second time.
        stateFlow.setValue(newState);
        return Unit.INSTANCE;
    }
}
