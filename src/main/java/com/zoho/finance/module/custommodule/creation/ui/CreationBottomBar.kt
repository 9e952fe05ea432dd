/*
 * Draws the form's bottom bar. It wraps the upload status, the open picker's state and the submit
 * action in rememberUpdatedState, then hands them, with the focus manager, view model, context and
 * approve-dialog flag, to SubmitButtonContent.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.focus.FocusManager
import app.customfield.model.FieldSelectionState
import app.lookup.SubmitAction
import app.lookup.UploadStatus
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/** The form's bottom bar: save, and beside it save and submit or save and approve ([SubmitButtonContent]). */
@Composable
fun CreationBottomBar(
    uploadStatus: UploadStatus,
    fieldSelectionState: FieldSelectionState,
    submitAction: SubmitAction,
    focusManager: FocusManager,
    viewModel: CustomFieldCreationViewModel,
    context: Context,
    showApproveDialog: MutableState<Boolean>,
) {
    // Each State object stays the same across recompositions while its value follows the newest
    // argument, so the button's callbacks read the current status, picker and action.
    val uploadStatusState = rememberUpdatedState(uploadStatus)
    val selectionState = rememberUpdatedState(fieldSelectionState)
    val actionState = rememberUpdatedState(submitAction)
    SubmitButtonContent(
        uploadStatusState,
        selectionState,
        actionState,
        focusManager,
        viewModel,
        context,
        showApproveDialog,
    ).invoke(currentComposer, 0)
}
