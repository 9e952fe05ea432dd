/*
 * Renders a paged list of tasks for one transaction inside a modal bottom sheet, plus the
 * secondary sheets and dialog for acting on a task. TransactionTasksBottomSheet holds a saveable
 * TransactionTaskAction: while it is None the main sheet is shown, and ShowOptions, ChangeStatus
 * and ConfirmDelete each replace it with their own sheet or dialog until dismissal resets the
 * action to None. TransactionTasksBottomSheetContent reads paging data and two event flows from
 * the view model and picks one of four states: loading, empty, error or the list.
 * TransactionTaskItem draws one row, and OptionsMenuItems offers change-status and delete rows
 * that only report clicks through callbacks.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.material.snackbar.Snackbar
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.ui.components.CustomBottomSheet
import com.zoho.finance.core.ui.components.CustomImage
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.DividerComponents
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.VoiceCloseWarningDialog
import com.zoho.finance.core.util.DateFormatter
import com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel
import com.zoho.invoice.model.ErrorState
import com.zoho.zsm.R
import app.user.TaskList
import widgets.TaskStatusColors

/**
 * Two stacked full-width rows that only forward clicks; the caller decides what change status and
 * delete do.
 */
@Composable
fun OptionsMenuItems(onChangeStatusClick: () -> Unit, onDeleteClick: () -> Unit) {
    // In each row, clickable comes before padding in the modifier chain, so the touch target and
    // ripple cover the padded area and not just the icon and text.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Change Status option
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onChangeStatusClick() }
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_core_16dp),
                    vertical = dimensionResource(R.dimen.zf_core_14dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tinted with the theme's onPrimary color, while the delete icon below passes a null
            // color filter and keeps the drawable's own colors to match the red label.
            CustomImage.icon(
                drawableRes = R.drawable.ic_zb_change_status_icon,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                alpha = null,
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colorScheme.onPrimary
                ),
                contentDescription = stringResource(R.string.zb_task_change_status)
            )
            FinanceComposables.SquareSpacer(marginResID = R.dimen.zf_core_12dp)
            val changeStatusText = stringResource(R.string.zb_task_change_status)
            CustomText.text(
                text = changeStatusText,
                color = colorResource(R.color.zf_core_black),
                fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_16sp)
            )
        }
        DividerComponents.Divider(
            color = colorResource(R.color.zb_divider_color)
        )

        // Delete Task option
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDeleteClick() }
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_core_16dp),
                    vertical = dimensionResource(R.dimen.zf_core_14dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomImage.icon(
                drawableRes = R.drawable.ic_zb_delete_red,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                alpha = null,
                colorFilter = null,
                contentDescription = stringResource(R.string.zf_core_delete)
            )
            FinanceComposables.SquareSpacer(marginResID = R.dimen.zf_core_12dp)
            val deleteText = stringResource(R.string.zb_task_delete_button)
            CustomText.text(
                text = deleteText,
                color = colorResource(R.color.zb_task_delete_red),
                fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_16sp)
            )
        }
    }
}

/**
 * One task row: title and priority on top, then optional due date and owner lines, then the status
 * with a trailing action icon.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TransactionTaskItem(
    task: TaskList,
    isSelected: Boolean,
    isExpanded: Boolean,
    onTaskSelected: (String) -> Unit,
    onActionChange: () -> Unit,
) {
    // Selected or expanded both count as busy. For example, isSelected false and isExpanded true
    // still gives a tinted background, disables the row click and shows a spinner instead of the
    // more-options icon, so a row already being acted on cannot be started again.
    val isActive = isSelected || isExpanded
    val backgroundColor = if (isActive) {
        colorResource(R.color.zb_light_bluish_grey_bg)
    } else {
        colorResource(R.color.zf_core_white)
    }

    // Background is applied before clickable and padding, so the tint fills the whole row
    // including its padding; the click is enabled only while the row is not active.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable(
                enabled = !isActive,
                onClick = TaskSelectAction(onTaskSelected, task)
            )
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_16dp),
                vertical = dimensionResource(R.dimen.zf_core_14dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top row: title and priority
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Title column
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Task title
                val title = task.title ?: ""
                // The title column has weight 1f, so it takes the width left after the priority
                // group and long titles wrap instead of pushing the priority off the row.
                CustomText.text(
                    text = title,
                    color = colorResource(R.color.zf_core_black),
                    fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_16sp)
                )
            }

            // Priority row
            Row(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.zf_core_8dp)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The colored priority marker and the formatted priority text are separate; the
                // marker receives the raw priority value, and the text falls back to an empty
                // string when the formatted value is null.
                TaskStatusColors.label(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    priority = task.priority
                )
                FinanceComposables.SquareSpacer(marginResID = R.dimen.zf_core_4dp)

                // Limited to one line so the priority group keeps a steady height beside a
                // wrapping title.
                val priorityFormatted = task.priorityFormatted ?: ""
                CustomText.styledText(
                    text = priorityFormatted,
                    maxLines = 1,
                    color = colorResource(R.color.zb_task_file_upload_text),
                    fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
                )
            }
        }

        // Due date (only if available)
        val dueDate = task.dueDateFormatted
        // The check covers both null and empty, so DateFormatter.format is only reached with a
        // non-empty value; the line is omitted otherwise. An owner name that is empty but not null
        // still produces the assigned-to line below.
        if (!dueDate.isNullOrEmpty()) {
            val dueText = stringResource(
                R.string.zb_due_date,
                DateFormatter.format(task.dueDateFormatted, "yyyy-MM-dd", "dd MMM yyyy")
            )
            CustomText.styledText(
                text = dueText,
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.zf_core_4dp)
                ),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zb_task_file_upload_text),
                fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
            )
        }

        // Assigned to (only if available)
        task.ownerName?.let { ownerName ->
            val assignText = stringResource(R.string.zb_task_assign_to, ownerName)
            CustomText.styledText(
                text = assignText,
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.zf_core_4dp)
                ),
                color = colorResource(R.color.zb_task_file_upload_text),
                fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
            )
        }

        // Bottom row with the more-options icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.zf_core_6dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1f the status text fills the remaining width, which pushes the spinner
            // or icon to the end of the row.
            FlowRow(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                CustomText.text(
                    text = task.status ?: "",
                    color = colorResource(R.color.zb_task_file_upload_text),
                    fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
                )
            }

            // The spinner sits in the same slot as the more-options icon, so while active the
            // action icon, and its click, is not in the layout at all.
            if (isActive) {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_core_24dp)),
                    color = colorResource(R.color.zf_core_black),
                    strokeWidth = dimensionResource(R.dimen.zf_core_2dp)
                )
            } else {
                // clip comes before clickable so the ripple is circular, and the padding after
                // clickable enlarges the touch area by 4dp on each side around the icon.
                CustomImage.icon(
                    drawableRes = R.drawable.ic_zf_core_horizontal_more_option,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onActionChange() }
                        .padding(dimensionResource(R.dimen.zf_core_4dp)),
                    alpha = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
                    contentDescription = stringResource(R.string.zf_core_more_options)
                )
            }
        }
    }
}

/**
 * Main content for the transaction tasks bottom sheet
 */
@Composable
fun TransactionTasksBottomSheetContent(
    model: TransactionTasksViewModel,
    entityType: String,
    entityId: String,
    transactionNumber: String,
    listState: LazyListState,
    onTaskActionChange: (TransactionTaskAction) -> Unit,
    onTaskSelected: (String) -> Unit,
    onAddClick: () -> Unit
) {
    // Collected as State and handed to the list content; the row states depend on its current
    // value.
    val uiState = model.uiState.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current

    // items is the paging snapshot that the refresh-event collector and the retry link act on, and
    // its loadState drives the state branches below.
    val items = model.getTasksPagingData(entityType, entityId).collectAsLazyPagingItems()

    // Keyed on Unit, so the collector starts once when the content enters composition and runs
    // until it leaves; each resource id emitted on messages becomes a short Snackbar anchored to
    // the current view.
    LaunchedEffect(Unit) {
        model.messages.collect { messageResId ->
            Snackbar.make(view, context.getString(messageResId), Snackbar.LENGTH_SHORT).show()
        }
    }

    // Each emission on refreshEvents reloads the list from its first page; that sets
    // loadState.refresh to Loading, which switches the content to the spinner branch until the
    // reload finishes.
    LaunchedEffect(Unit) {
        model.refreshEvents.collect {
            items.refresh()
        }
    }

    // Refresh load states
    val loadState = items.loadState
    // These flags only look at the refresh load state, so failures while appending later pages do
    // not show the full-screen error. Loading is checked first below, so a refresh replaces even
    // an already loaded list with the spinner.
    val isRefreshing = loadState.refresh is LoadState.Loading
    val isError = loadState.refresh is LoadState.Error
    // Empty requires a finished refresh with zero items, so it cannot overlap the loading or error
    // flags; a refresh that fails with zero items shows the error, not the empty state.
    val isEmpty = loadState.refresh is LoadState.NotLoading && items.itemCount == 0

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zf_core_20dp),
                    topEnd = dimensionResource(R.dimen.zf_core_20dp)
                )
            )
            .background(colorResource(R.color.zf_core_white))
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with drag handle and title
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.zb_task_save_btn_gradient_1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Drag handle
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The sheet is created with no drag handle of its own, so this bar is drawn here
                // inside the colored header.
                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.zf_core_10dp))
                        .width(dimensionResource(R.dimen.zf_core_40dp))
                        .height(dimensionResource(R.dimen.zf_core_4dp))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_2dp)))
                        .background(colorResource(R.color.zb_task_file_upload_text))
                )
            }

            // Title text
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.zf_core_12dp),
                        bottom = dimensionResource(R.dimen.zf_core_10dp)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val title = stringResource(R.string.zf_task_plural_title)
                CustomText.text(
                    text = title,
                    color = colorResource(R.color.zf_core_black),
                    fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_18sp)
                )
                // An empty transaction number leaves only the plural title in the header, with no
                // subtitle line.
                if (transactionNumber.isNotEmpty()) {
                    CustomText.styledText(
                        text = transactionNumber,
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.zf_core_2dp)
                        ),
                        color = colorResource(R.color.zb_task_file_upload_text),
                        fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
                    )
                }
            }
        }

        // Divider
        DividerComponents.Divider(
            color = colorResource(R.color.zb_divider_color)
        )

        // Task list or loading/error/empty states
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Loading state
            if (isRefreshing) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.zf_core_200dp)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_32dp)),
                        color = colorResource(R.color.primary_theme_color),
                        strokeWidth = dimensionResource(R.dimen.zf_core_2dp)
                    )
                }
            }
            // Empty state
            else if (isEmpty) {
                // Every non-list state uses a box of the same fixed height, so the sheet keeps a
                // similar size while it switches between loading, empty and error.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.zf_core_200dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // The image's height comes from its width divided by 1.5342466; if the width
                    // resource is 120dp, the image is about 78dp tall.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Empty state image
                        CustomImage.icon(
                            drawableRes = R.drawable.ic_zb_task_empty_state,
                            modifier = Modifier
                                .width(dimensionResource(R.dimen.zf_core_120dp))
                                .aspectRatio(1.5342466f),
                            alpha = null,
                            colorFilter = null,
                            contentDescription = stringResource(R.string.zb_task_empty_state_title)
                        )

                        FinanceComposables.SquareSpacer(marginResID = R.dimen.zf_core_12dp)

                        val emptyTitle = stringResource(R.string.zb_task_empty_state_title)
                        CustomText.styledText(
                            text = emptyTitle,
                            color = colorResource(R.color.zf_core_black),
                            fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_16sp)
                        )

                        val emptyDescription = stringResource(R.string.zb_task_empty_state_description)
                        CustomText.styledText(
                            text = emptyDescription,
                            color = colorResource(R.color.zb_task_file_upload_text),
                            modifier = Modifier.padding(
                                top = dimensionResource(R.dimen.zf_core_4dp)
                            ),
                            fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
                        )
                    }
                }
            }
            // Error state
            else if (isError) {
                // Try to parse the error message from JSON if available
                var errorMessage = (loadState.refresh as LoadState.Error).error.message ?: ""
                // The error's message may itself be a JSON body. When Gson can read it into
                // ErrorState and that has a message, the display text is replaced by it; otherwise
                // the raw message, or an empty string when it was null, stays in place.
                try {
                    val errorState = BaseAppDelegate.gson.fromJson(
                        errorMessage,
                        ErrorState::class.java
                    )
                    // Gson returns null for an empty input, so the safe call keeps the raw text
                    // when there was no message at all.
                    errorState?.message?.let { errorMessage = it }
                } catch (e: Exception) {
                    // A message that is not valid JSON typically makes Gson throw; that case is
                    // recorded as a non-fatal only when the app delegate exists and permits
                    // diagnostics, and the raw message is still shown.
                    val baseAppDelegate = BaseAppDelegate.instance

                    if (baseAppDelegate != null && baseAppDelegate.diagnosticsPermitted) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.zf_core_200dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CustomText.styledText(
                            text = errorMessage,
                            color = colorResource(R.color.zb_task_file_upload_text),
                            fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
                        )

                        val retryText = stringResource(R.string.zb_retry)
                        // Retry re-runs the failed load for the same paging snapshot instead of
                        // building a new query.
                        CustomText.text(
                            text = retryText,
                            color = colorResource(R.color.primary_theme_color),
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.zf_core_12dp))
                                .clickable { items.retry() },
                            fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
                        )
                    }
                }
            }
            // Content
            else {
                // The 120dp bottom content padding lets the last rows scroll clear of the floating
                // add button that overlaps the list's bottom-end corner.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.zf_size_120dp)),
                    content = TaskListContent(items, loadState, onTaskSelected, uiState, onTaskActionChange)
                )
            }

            // Placed after the state branch inside the same Box, so it is drawn on top of
            // whichever state is showing and is reachable in all four.
            FloatingActionButton(
                onClick = onAddClick,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(dimensionResource(R.dimen.zf_core_16dp)),
                shape = CircleShape,
                containerColor = colorResource(R.color.zf_core_black)
            ) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        }
    }

}

/**
 * Main bottom sheet composable for displaying transaction tasks
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionTasksBottomSheet(
    viewModel: TransactionTasksViewModel,
    entityType: String,
    entityId: String,
    transactionNumber: String,
    primaryExtra: String?,
    secondaryExtra: String?,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    // The current action decides which surface is on screen. rememberSaveable keeps it across
    // activity recreation, provided the value can be saved into a Bundle.
    val actionState =
        rememberSaveable { mutableStateOf<TransactionTaskAction>(TransactionTaskAction.None) }

    // List state for tracking scroll position
    val listState = rememberLazyListState()

    // Both launchers are registered here so they outlive the main sheet, which leaves composition
    // whenever a task action is open; the first delivers results through ActivityResultHandler,
    // the second passes them to onActivityResult.
    val resultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(viewModel)
    )

    val secondaryResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onActivityResult(result)
    }

    // Handle different action states
    when (val action = actionState.value) {
        is TransactionTaskAction.ShowOptions -> {
            // Opening any action removes the main ModalBottomSheet from composition. Because
            // listState and sheetState are remembered in this function, returning to None brings
            // the list back at the same scroll position.
            CustomBottomSheet.sheet(
                title = action.name,
                onDismiss = { actionState.value = TransactionTaskAction.None },
                containerColor = colorResource(R.color.zf_core_white)
            ) {
                TaskActionList(action, actionState)
            }
        }

        is TransactionTaskAction.ChangeStatus -> {
            val title = stringResource(R.string.zb_task_change_status)
            // The status form receives the shared action state, so it can close itself by writing
            // a new action value.
            CustomBottomSheet.sheet(
                title = title,
                onDismiss = { actionState.value = TransactionTaskAction.None },
                containerColor = colorResource(R.color.zf_core_white)
            ) {
                CreateTaskForm(actionState, action, viewModel)
            }
        }

        is TransactionTaskAction.ConfirmDelete -> {
            val title = stringResource(R.string.zb_task_delete, action.name)
            val message = stringResource(R.string.zb_task_delete_message)
            // Dismissing and cancelling both reset the action to None, which restores the main
            // sheet; confirming runs the handler built from the view model and the pending delete
            // action.
            VoiceCloseWarningDialog.dialog(
                title = title,
                message = message,
                onDismiss = { actionState.value = TransactionTaskAction.None },
                onConfirm = ContentUpdateScope(viewModel, action, actionState),
                onCancel = { actionState.value = TransactionTaskAction.None }
            )
        }

        is TransactionTaskAction.None -> {
            // The sheet is transparent and has no drag handle because the content draws its own
            // rounded white background and handle; dismissing it calls onDismiss and leaves the
            // action state unchanged.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zf_core_20dp),
                    topEnd = dimensionResource(R.dimen.zf_core_20dp)
                ),
                containerColor = Color.Transparent,
                dragHandle = null
            ) {
                // Receives the action state, both launchers and the two optional extras, so clicks
                // inside the list can switch the action or start an activity whose result comes
                // back here.
                ListItemClickCallback(
                    viewModel, entityType, entityId, transactionNumber, listState, actionState, context, resultLauncher,
                    primaryExtra, secondaryExtra, secondaryResultLauncher
                )
            }
        }
    }
}
