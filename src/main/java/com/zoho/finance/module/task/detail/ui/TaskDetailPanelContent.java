/*
 * Composable lambda that draws the attachment section of the task detail screen. It passes in the
 * bottom sheet state and the attachment navigation state held at construction. It also creates two
 * action callbacks, each bound to the view model, so the section's actions go back to the view
 * model. The callbacks are not remembered, so each composition that is not skipped creates new
 * callback objects.
 */
package com.zoho.finance.module.task.detail.ui;

import androidx.compose.runtime.Composer;

import com.zoho.finance.module.task.detail.viewmodel.AttachmentNavigationState;
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel;

import components.BottomSheetState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskDetailPanelContent implements Function2 {
    public final BottomSheetState2 sheetState;
    public final AttachmentNavigationState navigationState;
    public final TaskDetailViewModel viewModel;

    public TaskDetailPanelContent(BottomSheetState2 sheetState, AttachmentNavigationState navigationState, TaskDetailViewModel viewModel) {
        this.sheetState = sheetState;
        this.navigationState = navigationState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BottomSheetState2 bottomSheetState;
        AttachmentNavigationState attachmentNavigationState;
        Composer composer = (Composer) obj;
        // Skip check: masked change bits equal to 2 mean no input changed, so the group is reused
        // when the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TaskDetailViewModel taskDetailViewModel = this.viewModel;
            TaskDetailScreenKt$TaskDetailScreen$8$4$1 onFirstAction = new TaskDetailScreenKt$TaskDetailScreen$8$4$1(taskDetailViewModel);
            TaskDetailScreenKt$TaskDetailScreen$8$4$2 onSecondAction = new TaskDetailScreenKt$TaskDetailScreen$8$4$2(taskDetailViewModel);
            bottomSheetState = this.sheetState;
            attachmentNavigationState = this.navigationState;
            TaskDetailScreenKt.AttachmentSection(bottomSheetState, attachmentNavigationState, onFirstAction, onSecondAction, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
