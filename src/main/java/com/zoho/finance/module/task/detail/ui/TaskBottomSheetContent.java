/*
 * Composable lambda, called with a Composer and change flags, that draws the task status filter
 * for the current task. It reads the task's formatted status as the filter's label. It also hands
 * the filter a callback that captures the layout, the task and onStatusChanged.
 */
package com.zoho.finance.module.task.detail.ui;

import androidx.compose.foundation.layout.OpenLineItemAction;
import androidx.compose.runtime.Composer;

import com.zoho.finance.module.task.taskcomponents.bottomsheet.TaskStatusFilterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import task.TaskDetail;

public final class TaskBottomSheetContent implements Function2 {
    public final TaskDetail taskDetail;
    public final OpenLineItemAction layout;
    public final Function0<Unit> onStatusChanged;

    public TaskBottomSheetContent(TaskDetail taskDetail, OpenLineItemAction layout, Function0 onStatusChanged) {
        this.taskDetail = taskDetail;
        this.layout = layout;
        this.onStatusChanged = onStatusChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskDetail taskDetail;
        Composer composer = (Composer) obj;
        // Compose skip check: when the masked change bits equal 2, no input changed, and if the
        // composer allows skipping, the whole group is reused without redrawing.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            taskDetail = this.taskDetail;
            // A null task or a null formatted status both end up as the empty string, so
            // StatusFilter never receives null.
            String statusFormatted = taskDetail != null ? taskDetail.getStatusFormatted() : null;
            if (statusFormatted == null) {
                statusFormatted = "";
            }
            TaskStatusFilterKt.StatusFilter(statusFormatted, new com.stripe.android.googlepaylauncher.injection.a_2(this.layout, 1, taskDetail, this.onStatusChanged), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
