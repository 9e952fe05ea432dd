/*
 * Builds the task create and edit screen in Compose, along with its form fields, bottom sheets and
 * reminder spinner. TaskCreateScreen starts loading from the optional TaskFormState and lays out a
 * Scaffold with a top bar, a bottom bar and a body. TaskCreateForm collects the view model's state
 * flows and provides an attachment preview state through LocalAttachmentPreviewState.
 * TaskFormFields stacks the fields in a scrolling column and records the measured heights of three
 * of them, so it can scroll to a validation error. Data flows down from the view model as state,
 * and every user action goes back up through a callback parameter.
 */
package com.zoho.finance.module.task.creation.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.finance.attachments.ui.AttachmentPreviewHost
import app.ui.compose.showAttachments
import app.ui.compose.showDueDateField
import app.ui.compose.showNotifyViaEmailToggle
import com.zoho.finance.model.AttachmentDetails
import com.finance.attachments.ui.rememberAttachmentPreviewState
import com.zoho.finance.core.ui.components.CustomImage
import com.zoho.finance.core.ui.components.DimenSpacer
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.RegularText
import com.zoho.finance.core.ui.components.SmallText
import com.zoho.finance.core.ui.components.TextAppButton
import com.zoho.finance.core.ui.components.ToggleSwitch
import com.zoho.finance.core.util.TrackScreen
import com.zoho.finance.module.task.creation.model.TaskFormUiState
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetState2
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetType
import com.zoho.finance.module.task.creation.viewmodel.SpinnerState
import com.zoho.finance.module.task.creation.viewmodel.SpinnerType
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateUiState
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateValidationState
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.finance.module.task.detail.ui.LocalAttachmentPreviewState
import com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteViewModel
import com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.TaskAutoCompleteBottomSheet
import com.zoho.finance.module.task.taskcomponents.formcomponents.TaskPrioritySection
import com.zoho.finance.module.task.taskcomponents.formcomponents.assignToField
import com.zoho.finance.module.task.taskcomponents.formcomponents.descriptionField
import com.zoho.finance.module.task.taskcomponents.formcomponents.relatedContactField
import com.zoho.finance.module.task.taskcomponents.formcomponents.titleField
import com.zoho.zsm.R
import components.LocalToastState
import components.ToastHost
import taskdata.getTaskPriorityList
import taskmodel.ReminderSpinnerData
import com.zoho.finance.module.task.creation.model.TaskAttachmentState
import taskform.TaskFormState
import taskmodel.TaskFormOptions
import taskwidgets.DashedBorderBox

//region Bottom Sheet Content

@Composable
fun ReminderTypeMenu(
    reminderTypes: ArrayList<ReminderSpinnerData>,
    onOptionSelected: (ReminderSpinnerData) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // With an empty list nothing is drawn and onDismissRequest is never called, so the caller's
    // visibility flag is left as it was.
    if (reminderTypes.isNotEmpty()) {
        // The menu is always composed as expanded, so whether it shows depends only on whether the
        // caller composes this function; closing is reported through onDismissRequest.
        DropdownMenu(
            expanded = true,
            onDismissRequest = { onDismissRequest() },
            shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp)),
            containerColor = colorResource(R.color.zf_core_white)
        )
        {
            // A click reports the chosen option first and dismisses second, so the caller already
            // holds the choice when it handles the dismissal; a null label is shown as empty text.
            reminderTypes.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option.label.orEmpty()) },
                    onClick = {
                        onOptionSelected(option)
                        onDismissRequest()
                    }
                )
            }
        }
    }
}
//endregion

//region save button
@Composable
fun SaveButton(onSaveClicked: () -> Unit) {
    // The Context is captured here so the theme attribute for the button colour can be resolved
    // further down.
    val context: Context = LocalContext.current
    // The gradient fills the whole bar; the inset padding combines navigation bars, horizontal
    // display cutouts and the IME, so the button sits above the keyboard and the system bars, with
    // union taking the larger inset on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.zb_task_save_btn_gradient_1),
                        colorResource(id = R.color.zb_task_save_btn_gradient_2),
                        colorResource(id = R.color.zb_task_save_btn_gradient_3)
                    )
                )
            )
            .windowInsetsPadding(
                WindowInsets.navigationBars
                    .union(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                    .union(WindowInsets.ime)
            )
            .padding(dimensionResource(R.dimen.zf_core_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Button colour comes from the theme attribute
        val typedValue = TypedValue()
        // With resolveRefs set to true, resourceId holds the colour resource that the theme's
        // actionButtonColor points to, and colorResource then loads that colour.
        context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
        // Tapping only forwards to onSaveClicked; nothing here disables the button or guards
        // against repeated taps.
        TextAppButton(
            text = stringResource(R.string.zb_task_save),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_core_10dp)),
            backgroundColor = colorResource(typedValue.resourceId),
            textColor = colorResource(R.color.zf_core_white),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.zf_core_3dp),
                vertical = dimensionResource(R.dimen.zf_core_15dp)
            ),
            onButtonClick = { onSaveClicked() }
        )
    }
}
//endregion

@Composable
fun TaskBottomSheetContent(
    bottomSheetState: BottomSheetState2,
    spinnerState: SpinnerState,
    formSource: TaskFormOptions?,
    taskCreateState: TaskFormUiState,
    taskAttachmentState: TaskAttachmentState,
    teamMembersList: List<models.AutoCompleteItem>?,
    onHideBottomSheet: () -> Unit,
    onShowBottomSheet: () -> Unit,
    onRelatedContactSelected: (models.AutoCompleteItem) -> Unit,
    onAssigneeSelected: (models.AutoCompleteItem) -> Unit,
    onReminderChange: (String) -> Unit,
    onReminderUnitChange: (String) -> Unit,
    onAlertTypeChange: (String) -> Unit,
    onSetReminderSaveClicked: () -> Unit,
    onFileRemove: (AttachmentDetails) -> Unit,
    onShowSpinner: () -> Unit,
    onHideSpinner: () -> Unit,
) {
    // The keyboard controller may be null, which is why every call on it below uses a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current
    // Runs each time isShow changes. Opening a sheet asks for the keyboard. Closing clears focus
    // before hiding the keyboard, so no field inside the closed sheet keeps focus.
    LaunchedEffect(bottomSheetState.isShow) {
        if (bottomSheetState.isShow) {
            keyboard?.show()
        } else {
            focus.clearFocus()
            keyboard?.hide()
        }
    }

    // Each branch draws only while isShow is true. Type and visibility are separate fields, so a
    // type can stay set while the sheet is hidden, and then nothing is drawn.
    when (bottomSheetState.bottomSheetType) {
        // For related contacts, the selection goes to onRelatedContactSelected and dismissal goes
        // to onHideBottomSheet.
        BottomSheetType.RELATED_CONTACTS -> if (bottomSheetState.isShow) {
            // hiltViewModel is scoped to the nearest ViewModelStoreOwner, so reopening the sheet
            // within that owner reuses the same AutoCompleteViewModel instance.
            val viewModel = hiltViewModel<AutoCompleteViewModel>()
            TaskAutoCompleteBottomSheet(
                viewModel = viewModel,
                title = stringResource(R.string.zb_task_related_contact),
                onSelected = { onRelatedContactSelected(it) },
                initialQuery = null,
                onDismissRequest = onHideBottomSheet
            )
        }

        // The assignee list receives the current assignedTo value so it can mark the present
        // selection.
        BottomSheetType.ASSIGNEE -> if (bottomSheetState.isShow) {
            FilterAppBar(
                title = stringResource(R.string.tasks_sort_assigned_to),
                onBack = { onHideBottomSheet() },
                backgroundColor = colorResource(id = R.color.zf_core_white)
            ) {
                // The team member list may be null and is passed through unchanged; AssigneeList
                // decides how a null list is drawn.
                AssigneeList(
                    teamMembersList = teamMembersList,
                    selectedAssignee = taskCreateState.assignedTo,
                    onAssigneeSelected = onAssigneeSelected
                )
            }
        }

        // Unlike the other branches, back here calls onShowBottomSheet instead of
        // onHideBottomSheet, and the same callback is handed to AlertTypeOptions.
        BottomSheetType.ALERT_TYPE_OPTIONS -> if (bottomSheetState.isShow) {
            FilterAppBar(
                title = stringResource(R.string.zb_alert_type),
                onBack = { onShowBottomSheet() },
                backgroundColor = colorResource(id = R.color.zf_core_white)
            ) {
                // The alert type list comes from formSource, the form options, and is passed along
                // with the current form state.
                AlertTypeOptions(
                    taskFormOptions = formSource,
                    taskCreateState = taskCreateState,
                    onAlertTypeChange = onAlertTypeChange,
                    onShowBottomSheet = onShowBottomSheet
                )
            }
        }

        // LocalContext is read outside the isShow check, so it is read whether or not the sheet is
        // visible. The keyboard controller and focus manager from above are passed on, so the
        // reminder content can control the IME itself.
        BottomSheetType.SET_REMINDER -> {
            val context = LocalContext.current
            if (bottomSheetState.isShow) {
                FilterAppBar(
                    title = stringResource(R.string.zb_task_set_remainder),
                    onBack = { onHideBottomSheet() },
                    backgroundColor = colorResource(id = R.color.zf_core_white)
                ) {
                    // SetReminderContent receives both spinner callbacks and both sheet callbacks,
                    // which lets it open the unit spinner and move between sheets.
                    SetReminderContent(
                        taskCreateState = taskCreateState,
                        taskFormOptions = formSource,
                        onReminderChange = onReminderChange,
                        keyboardController = keyboard,
                        focusManager = focus,
                        onShowSpinner = onShowSpinner,
                        spinnerState = spinnerState,
                        onReminderUnitChange = onReminderUnitChange,
                        onHideSpinner = onHideSpinner,
                        onShowBottomSheet = onShowBottomSheet,
                        onHideBottomSheet = onHideBottomSheet,
                        context = context,
                        onSetReminderSaveClicked = onSetReminderSaveClicked
                    )
                }
            }
        }

        // The sheet lists taskAttachmentState.attachments, and each removal is reported through
        // onFileRemove.
        BottomSheetType.ATTACHMENTS -> if (bottomSheetState.isShow) {
            FilterAppBar(
                title = stringResource(R.string.zb_upload_file),
                onBack = { onHideBottomSheet() },
                backgroundColor = colorResource(id = R.color.zf_core_white)
            ) {
                showAttachments(
                    uploadedFiles = taskAttachmentState.attachments,
                    onFileRemove = onFileRemove
                )
            }
        }

        // NONE draws nothing, so the when has a branch for every BottomSheetType it handles.
        BottomSheetType.NONE -> {}
    }
}

/**
 * Lays out the related contact and due date fields side by side, each taking half of the width
 * because both weights are 1f.
 */
@Composable
fun RelatedContactAndDueDateRow(
    taskCreateState: TaskFormUiState,
    onDueDateClick: () -> Unit,
    dueDateClearClick: () -> Unit,
    onRelatedContactClick: () -> Unit,
    onClearRelatedContactClick: () -> Unit,
    selectedRecurrenceType: Boolean,
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The related contact clear icon is hidden when selectedRecurrenceType is true, so the
        // contact can then be changed but not cleared from this field.
        relatedContactField(
            modifier = Modifier.weight(1f),
            relatedContactName = taskCreateState.relatedContact,
            onRelatedContactClick = onRelatedContactClick,
            onClearRelatedContactClick = onClearRelatedContactClick,
            hasClearIcon = !selectedRecurrenceType
        )
        // A small fixed gap separates the two weighted halves.
        DimenSpacer(R.dimen.zf_core_5dp)
        // A null due date is passed as an empty string, because showDueDateField takes a non-null
        // value.
        showDueDateField(
            modifier = Modifier.weight(1f),
            dueDate = taskCreateState.dueDate ?: "",
            onDueDateClick = { onDueDateClick() },
            dueDateClearClick = dueDateClearClick
        )
    }
}

/**
 * Wires TaskCreateViewModel into the form. Each of the seven collectAsState calls below recomposes
 * this function when its flow emits, and their latest values are passed down to
 * TaskFormScreenContent.
 */
@Composable
fun TaskCreateForm(
    taskCreateViewModel: TaskCreateViewModel,
    isTasksRecurringEnabled: Boolean,
) {
    // The current View, kept as context2, is passed down alongside the Context.
    val context2 = LocalView.current
    val validationState = taskCreateViewModel.validationStateFlow.collectAsState().value
    val taskCreateState = taskCreateViewModel.taskFormStateFlow.collectAsState().value
    val taskAttachmentState = taskCreateViewModel.attachmentsStateFlow.collectAsState().value
    val bottomSheetState = taskCreateViewModel.sheetStateFlow.collectAsState().value
    val spinnerState = taskCreateViewModel.contentStateFlow.collectAsState().value
    val taskFormOptions = taskCreateViewModel.taskFormOptions.collectAsState().value
    val isSaving = taskCreateViewModel.isSaving.collectAsState().value
    val toastHostState = LocalToastState.current
    val context = LocalContext.current
    // Keyed on Unit, so the effect is set up once; when the form leaves composition, the visible
    // toast is dismissed.
    DisposableEffect(Unit) {
        onDispose {
            toastHostState.dismiss()
        }
    }

    // Starts with no items, no selected index and the module "tasks"; the same object is observed
    // by the view model and provided to descendants.
    val previewState = rememberAttachmentPreviewState(
        items = null,
        entityId = "",
        selectedIndex = null,
        module = "tasks"
    )
    // Keyed on the preview state object, so observation restarts only if a new state is
    // remembered, and the coroutine is cancelled when the form leaves composition.
    LaunchedEffect(previewState) {
        taskCreateViewModel.observeAttachmentPreview(previewState)
    }

    // Register components
    AttachmentPreviewHost(toastHostState, previewState, {}, {})
    // rememberSaveable keeps the selected index, starting at 0, across configuration changes and
    // restored instance state.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    // Providing the preview state here lets AttachmentsSection read it from
    // LocalAttachmentPreviewState without taking it as a parameter.
    CompositionLocalProvider(LocalAttachmentPreviewState provides previewState) {
        // Every collected value is passed down as a plain parameter, together with the view model
        // for callbacks and both context objects.
        TaskFormScreenContent(
            selectedIndex = selectedIndex,
            taskCreateState = taskCreateState,
            validationState = validationState,
            taskAttachmentState = taskAttachmentState,
            isTasksRecurringEnabled = isTasksRecurringEnabled,
            isSaving = isSaving,
            bottomSheetState = bottomSheetState,
            spinnerState = spinnerState,
            taskFormOptions = taskFormOptions,
            viewModel = taskCreateViewModel,
            context2 = context2,
            context = context
        )
    }
}

/**
 * Entry point for the screen. It reads its inputs from formCallbacks, starts data loading and
 * initialisation in effects, tracks the screen, and shows the Scaffold with a toast overlay on
 * top.
 */
@Composable
fun TaskCreateScreen(
    viewModel: TaskCreateViewModel = hiltViewModel(),
    formCallbacks: TaskFormState?,
    onTaskSavedSuccess: app.task.ui.TaskResultHandler,
    onBackPress: () -> Unit
) {
    // When formCallbacks is null, every derived value below is null or false, and
    // hideRelateToField ends up false.
    val formSource = formCallbacks?.taskId
    val recurringStatusToast = formCallbacks?.isBackToNavigation ?: false
    val icons = formCallbacks?.relatedEntityId
    val onRelatedContactClicked = formCallbacks?.relatedEntityNumber
    val relatedEntityName = formCallbacks?.relatedEntityName
    val relatedEntityType = formCallbacks?.relatedEntityType
    // Example: taskId "42" with isBackToNavigation false gives true; the same taskId with
    // isBackToNavigation true gives false, as does a null taskId.
    val hideRelateToField = formSource != null && !recurringStatusToast

    // Load form data when the prefill values change
    LaunchedEffect(icons, onRelatedContactClicked) {
        // Keyed only on icons and onRelatedContactClicked, so a change in name, type or contact
        // alone does not rerun loadFormData.
        viewModel.loadFormData(icons, onRelatedContactClicked, relatedEntityName, relatedEntityType, formCallbacks?.contactId, formCallbacks?.contactName)
    }

    // Track screen analytics
    val screenName = if (hideRelateToField) "task_edit_screen" else "task_create_screen"
    // The screen is reported as task_edit_screen when hideRelateToField is true, and as
    // task_create_screen otherwise.
    TrackScreen(screenName = screenName)

    val context = LocalContext.current
    val view = LocalView.current
    // The screen state decides the Scaffold's container colour and drives the bottom bar and body
    // content.
    val state = viewModel.screenStateFlow.collectAsState().value

    // Handle effects (one-time side effects driven by business events)
    LaunchedEffect(Unit) {
        // Launched once with key Unit, so it keeps the context, view and onBackPress from the
        // first composition and never sees later replacements of them.
        TaskFormViewModelUtil.observeEvents(viewModel, context, view, onBackPress)
    }

    // Load the task to edit or clone
    LaunchedEffect(formSource, recurringStatusToast) {
        // Reruns initialize whenever the task id or the isBackToNavigation flag changes.
        viewModel.initialize(formSource, recurringStatusToast)
    }

    // Screen UI
    // Clean up when leaving composition
    val toastHostState = LocalToastState.current
    // Dismisses the shared toast when the screen leaves composition, independently of the same
    // cleanup in TaskCreateForm.
    DisposableEffect(Unit) {
        onDispose {
            toastHostState.dismiss()
        }
    }

    // The Box lets the ToastHost be drawn over the Scaffold, aligned to the bottom centre.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom bar is built from TaskScreenContent, using the current state, the view model,
        // the task id and the save result handler.
        Scaffold(
            topBar = {
                TaskCreationTopBar(
                    hideRelateToField = hideRelateToField,
                    onBackPress = {
                        onBackPress()
                    }
                )
            },
            bottomBar = {
                // The save button is left out of the bottom bar while the state is Loading.
                TaskScreenContent(state, viewModel, formSource, onTaskSavedSuccess).invoke(currentComposer, 0)
            },
            containerColor = if (state is TaskCreateUiState.Loading) {
                // White is used only while the state is TaskCreateUiState.Loading; every other
                // state uses the creation gradient end colour.
                colorResource(id = R.color.zf_core_white)
            } else {
                colorResource(id = R.color.zb_task_creation_gradient_end_color)
            }
        ) { padding ->
            TaskCreationBodyContent(
                uiState = state,
                vm = viewModel,
                showMoreActionsSheet = recurringStatusToast,
                innerPadding = padding
            )
        }

        // Toast overlay
        ToastHost(
            modifier = Modifier.align(Alignment.BottomCenter),
            state = toastHostState
        )
    }
}

/**
 * Shows a dashed box that starts adding an attachment when tapped, plus a summary row with the
 * file count that appears once attachments exist.
 */
@Composable
fun AttachmentsSection(
    taskAttachmentState: TaskAttachmentState,
    onShowAttachments: () -> Unit
) {
    // Reads the preview state that TaskCreateForm provides; outside that provider, this gets the
    // local's default value.
    val previewState = LocalAttachmentPreviewState.current
    val context = LocalContext.current
    // The current View, kept as context2, is forwarded to AttachmentAddClick.
    val context2 = LocalView.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because clickable comes after the 10dp padding, the outer padding is not part of the tap
        // area.
        val dashedBoxModifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_core_10dp))
            .clickable {
                // Receives the attachment state, Context, View and preview state captured when
                // this composable ran.
                AttachmentAddClick(
                    taskAttachmentState,
                    context,
                    context2,
                    previewState
                )
            }
        val typedValue = TypedValue()
        // Resolves the same actionButtonColor theme attribute as SaveButton, so the dashed border
        // matches the save button.
        context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
        // The stroke, dash and gap values are raw floats handed to DashedBorderBox, while the
        // corner radius is a dimension resource.
        DashedBorderBox(
            modifier = dashedBoxModifier,
            borderColor = colorResource(typedValue.resourceId),
            strokeWidth = 2f,
            dashLength = 8f,
            gapLength = 15f,
            cornerRadius = dimensionResource(R.dimen.zf_core_10dp)
        ) {
            // The box content is AttachmentPreview, built with the current Context.
            AttachmentPreview(context = context)
        }
        // Show "Uploaded file" section only after files are selected
        if (taskAttachmentState.attachments.isNotEmpty()) {
            // The uploaded files row appears only when at least one attachment exists.
            DimenSpacer(R.dimen.zf_core_12dp)
            // The modifier order puts the background inside the outer 10dp padding and applies the
            // inner padding within the tap area, so the whole tinted row responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.zf_core_10dp))
                    .background(colorResource(id = R.color.zb_task_upload_files_bg))
                    .clickable {
                        onShowAttachments()
                    }
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.zf_core_16dp),
                        vertical = dimensionResource(id = R.dimen.zf_core_12dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    CustomImage(
                        resId = R.drawable.ic_zb_task_attachment,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.zf_core_20dp)),
                        contentDescription = stringResource(id = R.string.zf_core_attachment)
                    )
                    DimenSpacer(R.dimen.zf_core_8dp)
                    RegularText(
                        text = stringResource(id = R.string.zb_uploaded_file),
                        color = colorResource(id = R.color.zb_attachment_tint),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Start
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Shows the attachment count as a plain number; for example, three files show
                    // "3".
                    SmallText(
                        text = taskAttachmentState.attachments.size.toString(),
                        textAlign = TextAlign.Start
                    )
                    DimenSpacer(R.dimen.zf_core_5dp)
                    CustomImage(
                        resId = R.drawable.ic_zb_right_arrow_top,
                        contentDescription = stringResource(R.string.zf_core_expand)
                    )
                }
            }
        }
    }
}

/**
 * Lays out the form fields in one vertically scrolling column. The measured heights of the title,
 * assignee and description fields are kept so a validation error can scroll into view.
 */
@Composable
fun TaskFormFields(
    modifier: Modifier,
    validationState: TaskCreateValidationState,
    taskCreateState: TaskFormUiState,
    taskAttachmentState: TaskAttachmentState,
    onTitleChange: (String) -> Unit,
    onDueDateClick: () -> Unit,
    dueDateClearClick: () -> Unit,
    onRelatedContactClick: () -> Unit,
    onClearRelatedContactClick: () -> Unit,
    onAssignToClick: () -> Unit,
    onClearAssignToClick: () -> Unit,
    onNotifyViaEmailChange: (Boolean) -> Unit,
    onPriorityChange: (String?, String?) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onSetReminderClick: (Boolean) -> Unit,
    onShowAttachments: () -> Unit,
    initializeDefaultTaskPrioritySelection: () -> Unit,
    isRecurringTasksEnabled: Boolean,
    selectedRecurrenceType: Boolean
) {
    // The scroll state and coroutine scope are both handed to the validation scroll helper.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // These three heights are stored as float state and set in onGloballyPositioned after each
    // layout; they stay 0f until the first layout.
    val titleHeightPx = remember { mutableFloatStateOf(0f) }
    val assignToHeightPx = remember { mutableFloatStateOf(0f) }
    val descriptionHeightPx = remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current

    //region Auto scroll on validation error only when error is shown
    LaunchedEffect(validationState) {
        // Runs whenever a validation state that is not equal to the previous one arrives, using
        // the heights measured so far.
        TaskOtherUtility.scrollToValidationError(
            scope = scope,
            validationState = validationState,
            scrollState = scrollState,
            titleHeightPx = titleHeightPx,
            assignToHeightPx = assignToHeightPx,
            descriptionHeightPx = descriptionHeightPx
        )
    }
    //endregion

    //region Title field
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(dimensionResource(id = R.dimen.zf_core_16dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title field's measured height is stored for the error scroll. It receives
        // validationState.titleError as its enabled value.
        titleField(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                titleHeightPx.floatValue = coordinates.size.height.toFloat()
            },
            title = taskCreateState.title,
            onTitleChange = onTitleChange,
            enabled = validationState.titleError
        )
        // A 25dp gap separates each field group from the next one.
        DimenSpacer(R.dimen.zf_core_25dp)
        //endregion
        RelatedContactAndDueDateRow(
            taskCreateState = taskCreateState,
            onDueDateClick = onDueDateClick,
            dueDateClearClick = dueDateClearClick,
            onRelatedContactClick = onRelatedContactClick,
            onClearRelatedContactClick = onClearRelatedContactClick,
            selectedRecurrenceType = selectedRecurrenceType
        )
        DimenSpacer(R.dimen.zf_core_25dp)

        //region assignee
        assignToField(
            assigneeName = taskCreateState.assignedTo,
            onAssignToClicked = onAssignToClick,
            onClearAssignToClick = onClearAssignToClick,
            showClear = true,
            hasError = validationState.isAssignToEmpty,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                assignToHeightPx.floatValue = coordinates.size.height.toFloat()
            }
        )
        // A recurring task gets only a 25dp gap here, so the notify via email toggle is not shown
        // for recurring tasks.
        if (taskCreateState.isRecurring) {
            DimenSpacer(R.dimen.zf_core_25dp)
        }
        // A non-recurring task gets a 5dp gap, the email toggle, then a 25dp gap.
        if (!taskCreateState.isRecurring) {
            DimenSpacer(R.dimen.zf_core_5dp)
            showNotifyViaEmailToggle(
                notifyEmailState = taskCreateState.notifyViaEmail,
                onNotifyViaEmailChange = onNotifyViaEmailChange,
            )
            DimenSpacer(R.dimen.zf_core_25dp)
        }
        //endregion

        //region priority
        val tasksPriorityList = getTaskPriorityList(context)
        // The priority list comes from getTaskPriorityList above, which is called again on every
        // recomposition because its result is not remembered.
        TaskPrioritySection(
            priorities = tasksPriorityList,
            selectedPriority = taskCreateState.priority,
            onPrioritySelected = onPriorityChange,
            initializeDefaultTaskPrioritySelection = { initializeDefaultTaskPrioritySelection() }
        )
        DimenSpacer(R.dimen.zf_core_25dp)
        //endregion

        //region attachments
        if (!taskCreateState.isRecurring || isRecurringTasksEnabled) {
            // Shown for every non-recurring task, and for a recurring task only when
            // isRecurringTasksEnabled is true. For example, recurring with the flag off hides the
            // section.
            AttachmentsSection(
                taskAttachmentState,
                onShowAttachments
            )
            DimenSpacer(R.dimen.zf_core_25dp)
        }
        //endregion

        //region Description field
        descriptionField(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                descriptionHeightPx.floatValue = coordinates.size.height.toFloat()
            },
            description = taskCreateState.description,
            onDescriptionChange = onDescriptionChange,
            readOnly = validationState.descriptionError
        )
        // The description field's measured height was stored above, and this gap separates it from
        // the reminder section.
        DimenSpacer(R.dimen.zf_core_25dp)
        //endregion

        ReminderSection(taskCreateState, onSetReminderClick)
    }
}

/**
 * A clickable card with a switch that toggles the reminder. While the reminder is enabled, it also
 * shows a sentence describing the reminder and an edit icon.
 */
@Composable
fun ReminderSection(
    taskCreateState: TaskFormUiState,

    onSetReminderClick: (Boolean) -> Unit
) {
    // Because clickable comes before background, the whole tinted card inside the outer padding is
    // tappable, and every tap flips the reminder flag.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_core_10dp))
            .clickable {
                // Sends the opposite of the current flag. For example, a tap while the reminder is
                // off calls onSetReminderClick(true).
                onSetReminderClick(!taskCreateState.isReminderEnabled)
            }
            .background(colorResource(R.color.zb_task_details_screen_gradient_end))
            .padding(dimensionResource(id = R.dimen.zf_core_5dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RegularText(
                text = stringResource(R.string.zb_task_set_remainder),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.zf_core_12dp),
                    vertical = dimensionResource(id = R.dimen.zf_core_5dp)
                ),
                textAlign = TextAlign.Start,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
            // The bar height is 22 on API 34 (UPSIDE_DOWN_CAKE) and later, and 4 on earlier
            // versions.
            ToggleSwitch(
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_core_10dp)),
                isSelected = taskCreateState.isReminderEnabled,
                barHeightDp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) 22
                else 4
            ) {
                // The switch sends the same negated flag as a tap on the card, so both actions
                // behave the same way.
                onSetReminderClick(!taskCreateState.isReminderEnabled)
            }
        }
        // Reminder text row
        if (taskCreateState.isReminderEnabled) {
            // Reminder text/hint area
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.zf_core_8dp),
                        end = dimensionResource(R.dimen.zf_core_20dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Joins the text pieces with single spaces. For example, value "2", unit "days"
                // and alert type "email" give the remind text, "2", the days plural for 2, the
                // before via text, and "email". A non-numeric value or any other unit leaves the
                // unit empty, which leaves two spaces together.
                val reminderText = buildString {
                    append(stringResource(R.string.zb_task_remind))
                    append(" ")
                    append(taskCreateState.reminder.reminderValue)
                    append(" ")
                    append(
                        // The unit label is only shown for a numeric reminder value
                        taskCreateState.reminder.reminderValue?.toIntOrNull()?.let { count ->
                            when (taskCreateState.reminder.reminderUnit) {
                                "years" -> pluralStringResource(
                                    id = R.plurals.zb_task_years,
                                    count = count
                                )

                                "days" -> pluralStringResource(
                                    id = R.plurals.zb_task_days,
                                    count = count
                                )

                                "months" -> pluralStringResource(
                                    id = R.plurals.zb_task_months,
                                    count = count
                                )

                                else -> ""
                            }
                        } ?: ""
                    )
                    append(" ")
                    append(stringResource(R.string.zb_task_before_via))
                    append(" ")
                    append(taskCreateState.reminder.alertType)
                }
                // weight(1f, false) lets long text shrink so the edit icon keeps its room, without
                // stretching short text to fill the row.
                RegularText(
                    text = reminderText,
                    modifier = Modifier
                        .weight(1f, false)
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.zf_core_12dp),
                            vertical = dimensionResource(id = R.dimen.zf_core_5dp)
                        ),
                    textAlign = TextAlign.Start,
                    fontSize = MaterialTheme.typography.bodyLarge.fontSize
                )
                // Clipping before clickable keeps the ripple circular. Tapping always calls
                // onSetReminderClick(true), which reopens the reminder with the flag enabled
                // rather than toggling it.
                CustomImage(
                    resId = R.drawable.ic_zb_edit_without_border,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onSetReminderClick(true) }
                        .border(
                            dimensionResource(id = R.dimen.zf_core_1dp),
                            color = colorResource(R.color.zf_core_black),
                            shape = CircleShape
                        )
                        .padding(dimensionResource(R.dimen.zf_core_5dp)),
                    contentDescription = stringResource(R.string.zf_core_edit)
                )
            }
        }
    }
}

//region Spinner Bottom Sheet
@Composable
fun SpinnerDialog(
    spinnerState: SpinnerState,
    uiState: TaskFormOptions?,
    onOptionSelected: (ReminderSpinnerData) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Shows the reminder type menu when the spinner type is REMINDER_TYPES and the spinner is
    // visible; the NONE type shows nothing.
    when (spinnerState.type) {
        SpinnerType.REMINDER_TYPES -> {
            if (spinnerState.isVisible) {
                // Null options give an empty list, and ReminderTypeMenu then draws nothing.
                val rawList = uiState?.reminderTypes ?: emptyList()

                // Copies into a new ArrayList only the options whose value and label are both
                // non-null. For example, three options with one null label leave two entries.
                val filteredList = rawList
                    .filterTo(ArrayList()) { it.value != null && it.label != null }

                // The selection and dismissal are forwarded unchanged, so the menu's order of
                // selecting first and dismissing second still holds for the caller.
                ReminderTypeMenu(
                    reminderTypes = filteredList,
                    onOptionSelected = { selected ->
                        onOptionSelected(selected)
                    },
                    onDismissRequest = { onDismissRequest() }
                )
            }
        }

        // The NONE type composes nothing, whatever the visibility flag says.
        SpinnerType.NONE -> {}
    }
}
//endregion
