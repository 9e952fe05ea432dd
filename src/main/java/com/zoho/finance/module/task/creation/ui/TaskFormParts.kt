/*
 * Draws the task form and turns each user action into a call on TaskCreateViewModel: a
 * TaskCreationEvent for a field change, or a request to show or hide a sheet or spinner.
 * TaskFormScreenContent stacks the fields above the sheet host and keeps only one piece of state
 * itself, whether the due-date dialog is open. The sheet contents read the current TaskFormUiState
 * and report picks back through callbacks. AttachmentAddClick caps attachments before the picker
 * opens, and TaskOtherUtility scrolls to the first failed field.
 */
package com.zoho.finance.module.task.creation.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.finance.attachments.ui.AttachmentPreviewState
import com.finance.attachments.ui.PickerState
import com.zoho.finance.core.ui.components.AppTopBar
import com.zoho.finance.core.ui.components.SingleDatePickerDialog
import com.zoho.finance.core.ui.components.TextAppButton
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.task.creation.model.TaskAttachmentState
import com.zoho.finance.module.task.creation.model.TaskFormUiState
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetState2
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetType
import com.zoho.finance.module.task.creation.viewmodel.SpinnerState
import com.zoho.finance.module.task.creation.viewmodel.SpinnerType
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateValidationState
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.finance.module.task.creation.viewmodel.TaskCreationEvent
import com.zoho.finance.module.task.taskcomponents.bottomsheet.ItemList
import com.zoho.zsm.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.AutoCompleteItem
import taskdata.getTaskPriorityList
import taskmodel.TaskFormOptions

/** The task form's fields and sheets, each change reported to [viewModel]; the due date is picked in a dialog. */
@Composable
fun TaskFormScreenContent(
    selectedIndex: MutableIntState,
    taskCreateState: TaskFormUiState,
    validationState: TaskCreateValidationState,
    taskAttachmentState: TaskAttachmentState,
    isTasksRecurringEnabled: Boolean,
    isSaving: Boolean,
    bottomSheetState: BottomSheetState2,
    spinnerState: SpinnerState,
    taskFormOptions: TaskFormOptions?,
    viewModel: TaskCreateViewModel,
    context2: View,
    context: Context,
) {
    // rememberSaveable keeps the dialog's open flag through configuration changes and saved-state
    // restore, so an open date picker comes back open; it starts closed.
    val showDatePicker = rememberSaveable { mutableStateOf(false) }
    // The fields take weight 1f, so they get whatever height the column has left once
    // TaskBottomSheetContent is measured.
    Column(modifier = Modifier.fillMaxSize()) {
        // Clearing the due date sends DateChanged with the current startDate and a null end, so
        // only the end of the range is dropped. The reminder switch reports its new value first;
        // switching on then opens the reminder sheet, and switching off then sends ReminderReset.
        TaskFormFields(
            modifier = Modifier.fillMaxWidth().weight(1f),
            validationState = validationState,
            taskCreateState = taskCreateState,
            taskAttachmentState = taskAttachmentState,
            onTitleChange = { viewModel.onTaskCreationEvent(TaskCreationEvent.TitleChanged(it)) },
            onDueDateClick = { showDatePicker.value = true },
            dueDateClearClick = { viewModel.onTaskCreationEvent(TaskCreationEvent.DateChanged(taskCreateState.startDate, null)) },
            onRelatedContactClick = { viewModel.showBottomSheet(BottomSheetType.RELATED_CONTACTS) },
            onClearRelatedContactClick = { viewModel.onRelatedContactChanged(null, null) },
            onAssignToClick = { viewModel.showBottomSheet(BottomSheetType.ASSIGNEE) },
            onClearAssignToClick = { viewModel.onTaskCreationEvent(TaskCreationEvent.AssigneeChanged(null, null)) },
            onNotifyViaEmailChange = viewModel::onNotifyViaEmailChange,
            onPriorityChange = { id, name -> viewModel.onTaskCreationEvent(TaskCreationEvent.PriorityChanged(id, name)) },
            onDescriptionChange = { viewModel.onTaskCreationEvent(TaskCreationEvent.DescriptionChanged(it)) },
            onSetReminderClick = { enable ->
                viewModel.onTaskCreationEvent(TaskCreationEvent.CompletedChanged(enable))
                if (enable) viewModel.showBottomSheet(BottomSheetType.SET_REMINDER)
                else viewModel.onTaskCreationEvent(TaskCreationEvent.ReminderReset)
            },
            onShowAttachments = { viewModel.showBottomSheet(BottomSheetType.ATTACHMENTS) },
            initializeDefaultTaskPrioritySelection = {
                getTaskPriorityList(context).firstOrNull()?.let {
                    // The first entry of getTaskPriorityList becomes the default, with its name as
                    // the id and its displayName as the name, which is what
                    // TaskFormUiState.priority returns for the chips; an empty list leaves the
                    // priority unset.
                    viewModel.onTaskCreationEvent(TaskCreationEvent.PriorityChanged(it.name, it.displayName))
                }
            },
            isRecurringTasksEnabled = isTasksRecurringEnabled,
            selectedRecurrenceType = taskCreateState.isRecurring
        )
        // Users are null until taskFormOptions has loaded. Picking a related contact or an
        // assignee records it and then hides the sheet. A new reminder value is sent together with
        // the reminder's current alertTime, so that part carries over unchanged. An alert type
        // arrives as its label and is mapped back to the option's value, giving a null id when no
        // option has that label.
        TaskBottomSheetContent(
            bottomSheetState = bottomSheetState,
            spinnerState = spinnerState,
            formSource = taskFormOptions,
            taskCreateState = taskCreateState,
            taskAttachmentState = taskAttachmentState,
            teamMembersList = taskFormOptions?.users,
            onHideBottomSheet = viewModel::hideBottomSheet,
            // The reminder sheet and its alert type list open each other.
            onShowBottomSheet = {
                viewModel.showBottomSheet(
                    if (bottomSheetState.bottomSheetType == BottomSheetType.ALERT_TYPE_OPTIONS) BottomSheetType.SET_REMINDER
                    else BottomSheetType.ALERT_TYPE_OPTIONS
                )
            },
            onRelatedContactSelected = {
                viewModel.onRelatedContactChanged(it.id, it.name)
                viewModel.hideBottomSheet()
            },
            onAssigneeSelected = {
                viewModel.onTaskCreationEvent(TaskCreationEvent.AssigneeChanged(it.id, it.name))
                viewModel.hideBottomSheet()
            },
            onReminderChange = {
                viewModel.onTaskCreationEvent(TaskCreationEvent.ReminderDateChanged(it, taskCreateState.reminder.alertTime))
            },
            onReminderUnitChange = { viewModel.onTaskCreationEvent(TaskCreationEvent.ReminderTypeChanged(it)) },
            onAlertTypeChange = { label ->
                val id = taskFormOptions?.alertTypes?.firstOrNull { it.label == label }?.value
                viewModel.onTaskCreationEvent(TaskCreationEvent.AlertTypeChanged(id, label))
            },
            onSetReminderSaveClicked = { viewModel.onTaskCreationEvent(TaskCreationEvent.ReminderSaved) },
            onFileRemove = { viewModel.onTaskCreationEvent(TaskCreationEvent.AttachmentRemoved(it)) },
            onShowSpinner = { viewModel.showSpinner(SpinnerType.REMINDER_TYPES) },
            onHideSpinner = viewModel::hideSpinner
        )
    }
    // The dialog is composed only while the flag is set; a pick, with or without a value, and a
    // dismiss both clear it.
    if (showDatePicker.value) {
        // The due date is kept as a UTC "yyyy-MM-dd" string.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Formatting and parsing share one UTC pattern, so a stored due date opens the picker on
        // that day and picking it again gives the same string. A due date that fails to parse
        // opens the picker with no day chosen.
        SingleDatePickerDialog(
            onDateSelected = { millis ->
                millis?.let {
                    // Only the end of the range changes; startDate is resent as it stands, and a
                    // null pick changes nothing.
                    viewModel.onTaskCreationEvent(TaskCreationEvent.DateChanged(taskCreateState.startDate, format.format(Date(it))))
                }
                showDatePicker.value = false
            },
            onDismiss = { showDatePicker.value = false },
            initialMillis = taskCreateState.dueDate?.let { runCatching { format.parse(it)?.time }.getOrNull() }
        )
    }
}

/** The top bar of the task form: "Edit task" or "New task" with a close button. */
@Composable
fun TaskCreationTopBar(hideRelateToField: Boolean, onBackPress: () -> Unit, modifier: Modifier = Modifier) {
    // hideRelateToField picks the title: true shows the edit title, false the new-task title. The
    // close icon and the bar's back action both call onBackPress.
    AppTopBar(
        modifier = modifier,
        containerColor = colorResource(R.color.zb_task_creation_gradient_end_color),
        title = stringResource(if (hideRelateToField) R.string.zb_edit_task else R.string.zb_new_task),
        centered = true,
        horizontalAlignment = Alignment.CenterHorizontally,
        navigationIcon = { CloseIconContent(onBackPress).invoke() },
        onBackClick = onBackPress
    )
}

/** The users a task can be assigned to; the assigned one is ticked. */
@Composable
fun AssigneeList(
    teamMembersList: List<AutoCompleteItem>?,
    selectedAssignee: String?,
    onAssigneeSelected: (AutoCompleteItem) -> Unit,
) {
    // A null list shows no rows. Rows are keyed by id, with an empty key for a null id, and ticked
    // by comparing the name, not the id, with selectedAssignee, so with duplicate names every
    // matching row shows ticked.
    ItemList(
        items = teamMembersList.orEmpty(),
        itemKey = { (it as AutoCompleteItem).id ?: "" },
        itemText = { (it as AutoCompleteItem).name.orEmpty() },
        isItemSelected = { item, _ -> (item as AutoCompleteItem).name == selectedAssignee },
        onItemClick = { onAssigneeSelected(it as AutoCompleteItem) }
    )
}

/** The reminder's alert types; choosing one goes back to the reminder sheet. */
@Composable
fun AlertTypeOptions(
    taskFormOptions: TaskFormOptions?,
    taskCreateState: TaskFormUiState,
    onAlertTypeChange: (String) -> Unit,
    onShowBottomSheet: () -> Unit,
) {
    // A row is ticked when its label equals the reminder's alertTypeName. A click reports the
    // label (empty when null) and then calls onShowBottomSheet, which the screen turns back into
    // the reminder sheet while this list is open.
    ItemList(
        items = taskFormOptions?.alertTypes.orEmpty(),
        itemKey = { (it as taskmodel.ReminderSpinnerData).value ?: "" },
        itemText = { (it as taskmodel.ReminderSpinnerData).label.orEmpty() },
        isItemSelected = { item, _ -> (item as taskmodel.ReminderSpinnerData).label == taskCreateState.reminder.alertType },
        onItemClick = {
            onAlertTypeChange((it as taskmodel.ReminderSpinnerData).label.orEmpty())
            onShowBottomSheet()
        }
    )
}

/** The reminder sheet: how long before the due date, in which unit, and how to alert; Cancel or Set. */
@Composable
fun SetReminderContent(
    taskCreateState: TaskFormUiState,
    taskFormOptions: TaskFormOptions?,
    onReminderChange: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onShowSpinner: () -> Unit,
    spinnerState: SpinnerState,
    onReminderUnitChange: (String) -> Unit,
    onHideSpinner: () -> Unit,
    onShowBottomSheet: () -> Unit,
    onHideBottomSheet: () -> Unit,
    context: Context,
    onSetReminderSaveClicked: () -> Unit,
) {
    // reminderValue reads alertDate and reminderUnit reads reminderType, so the text field shows
    // and edits the reminder's alertDate.
    val reminder = taskCreateState.reminder
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_core_20dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_12dp))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The number keyboard only sets which keyboard shows; whatever text arrives goes to
            // onReminderChange as is.
            OutlinedTextField(
                value = reminder.reminderValue.orEmpty(),
                onValueChange = onReminderChange,
                label = { Text(stringResource(R.string.zb_task_remaind_before)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.weight(1f)
            )
            Box {
                OutlinedButton(onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    onShowSpinner()
                }) {
                    // Shows the label of the reminder type whose value matches the chosen unit;
                    // with no options or no match it falls back to the raw unit, and to an empty
                    // label when none is chosen.
                    Text(taskFormOptions?.reminderTypes?.firstOrNull { it.value == reminder.reminderUnit }?.label ?: reminder.reminderUnit.orEmpty())
                }
                // The dialog shares the Box with its button and is given spinnerState; a chosen
                // option's value, empty when null, becomes the new unit.
                SpinnerDialog(
                    spinnerState = spinnerState,
                    uiState = taskFormOptions,
                    onOptionSelected = { onReminderUnitChange(it.value.orEmpty()) },
                    onDismissRequest = onHideSpinner
                )
            }
        }
        // An unset or empty alert type shows the alert type prompt; tapping the row dismisses the
        // keyboard and opens the alert type list.
        Text(
            text = reminder.alertType?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.zb_alert_type),
            modifier = Modifier.fillMaxWidth().clickable {
                keyboardController?.hide()
                focusManager.clearFocus()
                onShowBottomSheet()
            }.padding(vertical = dimensionResource(R.dimen.zf_core_12dp))
        )
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_12dp))) {
            // Cancel only hides the sheet; Set sends ReminderSaved through
            // onSetReminderSaveClicked.
            TextAppButton(
                text = stringResource(R.string.zb_task_cancel),
                modifier = Modifier.weight(1f),
                backgroundColor = colorResource(R.color.zf_core_white),
                textColor = colorResource(R.color.zf_core_black),
                onButtonClick = onHideBottomSheet
            )
            TextAppButton(
                text = stringResource(R.string.zb_task_set_remainder),
                modifier = Modifier.weight(1f),
                onButtonClick = onSetReminderSaveClicked
            )
        }
    }
}

/** Opens the file picker of the attachment preview while the task holds fewer than five files. */
fun AttachmentAddClick(
    taskAttachmentState: TaskAttachmentState,
    context: Context,
    view: View,
    previewState: AttachmentPreviewState,
) {
    // With 5 or more files attached a toast explains the limit and the picker stays closed; with 4
    // attached the picker still opens, and how many files it may add is not limited here.
    if (taskAttachmentState.attachments.size >= 5) {
        Toast.makeText(context, context.getString(R.string.zb_task_attachment_limit), Toast.LENGTH_SHORT).show()
        return
    }
    // The picker opens by moving the preview state to OpenPhotoPicker.
    previewState.setUiState(PickerState.OpenPhotoPicker.instance)
}

/** The prompt inside the dashed upload box. */
@Composable
fun AttachmentPreview(context: Context) {
    Text(
        text = context.getString(R.string.zb_upload_file),
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_core_20dp))
    )
}

object TaskOtherUtility {
    /** Scrolls the form to the first field that failed validation: the title, the assignee or the description. */
    fun scrollToValidationError(
        scope: CoroutineScope,
        validationState: TaskCreateValidationState,
        scrollState: ScrollState,
        titleHeightPx: MutableFloatState,
        assignToHeightPx: MutableFloatState,
        descriptionHeightPx: MutableFloatState,
    ) {
        // The first failing check, in the order title, assignee, description, picks the target: 0
        // for the title at the top, the title's height for the assignee just below it, and
        // maxValue minus the description's height for the description near the end. With none
        // failing it returns without scrolling.
        val target = when {
            validationState.titleError -> 0f
            validationState.isAssignToEmpty -> titleHeightPx.floatValue
            validationState.descriptionError -> scrollState.maxValue - descriptionHeightPx.floatValue
            else -> return
        }
        // The target is clamped into 0..maxValue before the animated scroll; for example maxValue
        // 1200 and a description height of 1500 give -300, which scrolls to 0.
        scope.launch { scrollState.animateScrollTo(target.toInt().coerceIn(0, scrollState.maxValue)) }
    }
}

/**
 * observeEvents is a suspend function that only forwards to TaskCreateScreenEffect, so it has to
 * be called from a coroutine.
 */
object TaskFormViewModelUtil {
    /** Shows the view model's toasts and haptics; an error is told in a dialog whose button closes the form where the error asks for it. */
    suspend fun observeEvents(viewModel: TaskCreateViewModel, context: Context, view: View, onBackPress: () -> Unit) =
        TaskCreateScreenEffect(viewModel, context, view, onBackPress)
}
