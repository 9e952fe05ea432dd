/*
 * Lays out the task form as a full-size column with the editable fields above the bottom sheet
 * content, and shows a date picker dialog while showDatePicker is true. Most field and sheet
 * callbacks are references to TaskCreateViewModel methods, so user input goes straight to the view
 * model, while form, validation and selection state come back in as parameters. showDatePicker is
 * shared state: the due date field sets it to true, and dismissing the dialog sets it back to
 * false.
 */
package com.zoho.finance.module.task.creation.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.SingleDatePickerDialog
import com.zoho.finance.module.task.creation.model.TaskFormUiState
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetState2
import com.zoho.finance.module.task.creation.viewmodel.SpinnerState
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateValidationState
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.zsm.R
import taskmodels.TaskFormConfig
import taskmodels.TaskSelectionData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@Composable
fun TaskFormContent(
    showDatePicker: MutableState<Boolean>,
    taskFormState: TaskFormUiState,
    validationState: TaskCreateValidationState,
    formCallbacks: TaskFormConfig,
    isEditMode: Boolean,
    isReadOnly: Boolean,
    viewModelActions: BottomSheetState2,
    listActions: SpinnerState,
    selectedItems: TaskSelectionData?,
    viewModel: TaskCreateViewModel,
    anchorView: View,
    context: Context
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.zf_core_10dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Weight 1f makes the fields take whatever height the column has left after the bottom
        // sheet content is measured. The due date click lambda is remembered per showDatePicker
        // instance, so recomposition keeps handing the same lambda object to the fields.
        TaskFormFields(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            validationState = validationState,
            taskCreateState = taskFormState,
            formCallbacks = formCallbacks,
            titleCallback = viewModel::onTitleFilterChange,
            onDueDateClick = remember (showDatePicker) { { showDatePicker.value = true } },
            dueDateClearClick = viewModel::clearDueDate,
            onRelatedContactClick = viewModel::openRelatedContactPicker,
            onClearRelatedContactClick = viewModel::clearRelatedContact,
            onAssignToClick = viewModel::openAssignToPicker,
            onClearAssignToClick = viewModel::clearAssignTo,
            substituteAmountChange = viewModel::onSubstituteAmountChange,
            taskTitleChange = viewModel::onTaskTitleChange,
            onCheckboxClick = viewModel::onCheckboxClick,
            substituteErrorChange = viewModel::onSubstituteErrorChange,
            substituteOptionsChange = viewModel::onSubstituteOptionsChange,
            substituteOptionsClick = viewModel::onSubstituteOptionsClick,
            isEditMode = isEditMode,
            isReadOnly = isReadOnly
        )

        // This is null when selectedItems is null; otherwise it is whatever selectedList returns,
        // computed again on each composition.
        val currentSelectedItems = selectedItems?.selectedList()

        // Arguments are passed under the names TaskBottomSheetContent declares, so
        // BottomSheetState2 goes in as modifier, SpinnerState as resetState and the form state as
        // validationState. Only attachment adding and error clearing are lambdas, capturing
        // anchorView and formCallbacks; the others are plain view model method references.
        TaskBottomSheetContent(
            modifier = viewModelActions,
            resetState = listActions,
            selectedItems = selectedItems,
            validationState = taskFormState,
            formCallbacks = formCallbacks,
            currentSelectedItems = currentSelectedItems,
            onDueDateSelected = viewModel::onDueDateSelected,
            onOptionRichContentChange = viewModel::onOptionRichContentChange,
            onOptionLabelChange = viewModel::onOptionLabelChange,
            onAddInlineError = viewModel::addInlineError,
            onUpdateRecipients = viewModel::updateRecipients,
            onRefreshRichContent = viewModel::refreshRichContent,
            onRemoveAttachment = viewModel::removeAttachment,
            onAddAttachment = { viewModel.addAttachment(anchorView) },
            onClearError = { viewModel.clearError(formCallbacks) },
            onShowSnackbar = viewModel::showSnackbar,
            onShowPullRequest = viewModel::showPullRequest,
        )

    }

    // The dialog sits outside the Column and is composed only while the flag is true, so setting
    // the flag to false removes it on the next recomposition.
    if (showDatePicker.value) {
        // The due date is stored as a UTC "yyyy-MM-dd" string
        val selectedDateMillis = taskFormState.dueDate?.let { dateString ->
            try {
                // The formatter is rebuilt on each composition while the dialog shows, and a null
                // dueDate skips parsing, leaving no initial selection.
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).apply {
                    // Parsing in UTC turns the stored day into midnight UTC, so the resulting
                    // millis don't shift with the device's time zone.
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                // parse yields the date's epoch millis, and a string that doesn't match the
                // pattern throws ParseException into the catch below.
                sdf.parse(dateString)?.time
            } catch (e: Exception) {
                // Any parse failure is passed to logNonFatal instead of being rethrown.
                logNonFatal(e)
                // After a failure the picker still opens, just with no initial date selected.
                null
            }
        }

        // Dismissal sets the shared flag back to false, and a chosen date's millis go with the
        // context to setDueDate.
        SingleDatePickerDialog(
            onDismissRequest = remember (showDatePicker) { { showDatePicker.value = false } },
            onDateSelected = { dateMillis -> viewModel.setDueDate(dateMillis, context) },
            initialSelectedDateMillis = selectedDateMillis
        )
    }
}
