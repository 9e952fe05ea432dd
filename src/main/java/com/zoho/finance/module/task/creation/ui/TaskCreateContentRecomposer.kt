/*
 * Captures the state objects, handlers and both flag words that TaskBottomSheetContent needs, and
 * on invocation passes them back with the given Composer so the bottom sheet content can be
 * composed again with the same inputs. The handlers are stored and forwarded as they are, and this
 * class calls none of them itself.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.foundation.text.input.internal.r2_2
import androidx.compose.foundation.text.input.internal.v2_2
import androidx.compose.material3.v8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.window.layout.b_2
import com.stripe.android.paymentelement.embedded.content.i_2
import com.stripe.android.paymentsheet.ui.f0_2
import com.stripe.android.ui.core.elements.n0_2
import com.zoho.finance.module.task.creation.model.TaskFormUiState
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetState2
import com.zoho.finance.module.task.creation.viewmodel.SpinnerState
import com.zoho.finance.module.task.creation.model.AttachmentsState
import com.zoho.finance.module.task.creation.model.TaskAttachmentState

class TaskCreateContentRecomposer(
    val bottomSheetState: BottomSheetState2,
    val spinnerState: SpinnerState,
    val attachmentState2: AttachmentsState?,
    val taskCreateState: TaskFormUiState,
    val taskAttachmentState: TaskAttachmentState,
    val item: List<*>?,
    val onHideBottomSheet: r2_2,
    val onShowBottomSheet: i_2,
    val onRelatedContactSelected: StringPairHandler,
    val onAssigneeSelected: TaskCreateSaveHandler,
    val onReminderChange: v2_2,
    val onReminderUnitChange: AddNewAddressHandler,
    val onAlertTypeChange: TaskAlertChangeCallback,
    val onSetReminderSaveClicked: f0_2,
    val onFileRemove: n0_2,
    val onShowSpinner: v8_2,
    val onHideSpinner: b_2,
    val changedFlags: Int,
    val changedFlags1: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is ignored, and the flags come from the constructor.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        // Only the first flag word gets bit 0 set, so 0b100, for example, becomes 0b101 before
        // updateChangedFlags is applied.
        val updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        // The second flag word goes through updateChangedFlags without adding bit 0.
        val updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1)
        // Arguments are positional, so their order must match TaskBottomSheetContent's parameters,
        // and the two updated flag words go last, after the Composer.
        TaskBottomSheetContent(
            bottomSheetState,
            spinnerState,
            attachmentState2,
            taskCreateState,
            taskAttachmentState,
            item,
            onHideBottomSheet,
            onShowBottomSheet,
            onRelatedContactSelected,
            onAssigneeSelected,
            onReminderChange,
            onReminderUnitChange,
            onAlertTypeChange,
            onSetReminderSaveClicked,
            onFileRemove,
            onShowSpinner,
            onHideSpinner,
            composer, updatedFlags, updatedFlags1
        )
    }
}
