/*
 * Builds the advanced task search screen in Compose: a form inside a filter app bar, a picker
 * chosen by the view model's sheet state, and a date range dialog. AdvancedSearchBottomSheet
 * collects the view model's form state, sheet state and user list, and passes them down.
 * FilterTypeSheet shows one picker for the current sheet type while that sheet is visible, and
 * sends each choice back through view model callbacks. FilterSummaryRow counts the filled-in
 * filters and gives a button that asks the fragment to open the search sheet again. A saveable
 * boolean controls the date dialog, and that same state object is handed to the form content.
 */
package com.zoho.finance.module.task.list.ui.advancedsearch.ui

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.DateRangePickerDialog
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.SortApplyButton
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.core.ui.components.StyledCustomText
import com.zoho.finance.core.util.TrackScreen
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchBottomSheetState
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchBottomSheetType
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchState
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import com.zoho.finance.module.task.list.ui.search.SheetCloseOrCustomizeAction
import com.zoho.finance.module.task.taskcomponents.bottomsheet.AlertTypeRadioItem
import com.zoho.finance.module.task.taskcomponents.bottomsheet.UserRadioItem
import com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutocompleteViewModel
import com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.TaskAutoCompleteBottomSheet
import com.zoho.finance.module.task.transactiontasks.ui.BaseListBottomSheetFragment
import com.zoho.zsm.R
import task.model.TaskOption
import model.User
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Hosts the search form, the picker for the active filter type and the optional date range dialog,
 * all fed from one view model, which defaults to a Hilt-provided instance.
 */
@Composable
fun AdvancedSearchBottomSheet(
    onDismiss: SheetCloseOrCustomizeAction,
    viewModel: AdvancedSearchViewModel = hiltViewModel()
) {
    TrackScreen("task_advanced_bottom_sheet_screen")
    val context = LocalContext.current
    // Each flow is collected as Compose state, so a new emission from the view model recomposes
    // the parts that read it.
    val uiState by viewModel.uiState.collectAsState()
    val bottomSheetState by viewModel.bottomSheetState.collectAsState()
    val users by viewModel.users.collectAsState()
    // The MutableState object itself is passed to the form content so the child can flip it.
    // rememberSaveable keeps the dialog open across configuration changes.
    var showDateRangeDialog = rememberSaveable { mutableStateOf(false) }

    FilterAppBar(
        title = stringResource(R.string.zb_task_advanced_search),
        backgroundColor = colorResource(R.color.zf_core_white),
        onBack = onDismiss,
        isAdvancedSearch = true,
        onApplyClicked = viewModel::onApplyClicked,
    ) {
        AdvancedSearchFormContent(
            showDateRangeDialog = showDateRangeDialog,
            context = context,
            uiState = uiState,
            viewModel = viewModel,
            onDismiss = onDismiss,
        )
    }

    FilterTypeSheet(
        bottomSheetState,
        viewModel,
        uiState,
        users
    )
    // The dialog exists only while the flag is true. Both dismiss and confirm reset the flag,
    // which removes it from composition.
    if (showDateRangeDialog.value) {
        // Stored dates are "yyyy-MM-dd" strings in UTC; the picker wants epoch millis.
        var startMillis: Long? = uiState.startDate?.let {
            // If parsing throws or returns null, startMillis stays null and the picker opens
            // without a preset start. The exception is recorded as a non-fatal only when the app
            // delegate reports that diagnostics are permitted.
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Parsing in UTC turns a "yyyy-MM-dd" string into midnight UTC of that day. With
                // the device zone, the millis would shift by the local offset and could land on a
                // neighbouring day.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.parse(it)?.time
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                    AppticsNonFatals.record(e, null)
                }
                null
            }
        }
        // The end date is parsed on its own with the same rules, so one valid end and one bad end
        // give a half-filled range in the picker.
        var endMillis: Long? = uiState.endDate?.let {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.parse(it)?.time
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                    AppticsNonFatals.record(e, null)
                }
                null
            }
        }
        // On confirm, the picked values go to the view model before the dialog closes. Dismissing
        // closes it and leaves the stored range unchanged.
        DateRangePickerDialog(
            onDismissRequest = { showDateRangeDialog.value = false },
            onConfirm = { startDate, endDate ->
                viewModel.onDateRangePicked(startDate, endDate)
                showDateRangeDialog.value = false
            },
            startMillis = startMillis,
            endMillis = endMillis
        )
    }

}

/**
 * Shows how many filters are active, next to a search button that calls the fragment's
 * showAdvancedSearchBottomSheet.
 */
@Composable
fun FilterSummaryRow(fragment: BaseListBottomSheetFragment, uiState: AdvancedSearchState) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zf_core_white))
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_20dp),
                vertical = dimensionResource(R.dimen.zf_size_10dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The date range counts as a single filter, and only when both ends are set.
            var count = 0
            // Each non-blank field adds one. For example, a title of "abc", a start date with no
            // end date and status "open" give a count of 2.
            if (!uiState.taskTitle.isNullOrBlank()) count++
            if (!uiState.description.isNullOrBlank()) count++
            if (!uiState.startDate.isNullOrBlank() && !uiState.endDate.isNullOrBlank()) count++
            if (!uiState.assigneeName.isNullOrBlank()) count++
            if (!uiState.createdByName.isNullOrBlank()) count++
            if (!uiState.relatedContact.isNullOrBlank()) count++
            if (!uiState.taskType.isNullOrBlank()) count++
            if (!uiState.status.isNullOrBlank()) count++
            CustomText(count.toString())
            SquareSpacer(R.dimen.zf_size_4dp)
            StyledCustomText(
                text = stringResource(R.string.zb_task_filters_selected),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // The button colour comes from the theme attribute actionButtonColor, read into a
        // TypedValue, so it follows the active theme rather than a fixed colour.
        SortApplyButton(
            text = stringResource(R.string.zb_task_search),
            modifier = Modifier.padding(dimensionResource(R.dimen.zf_core_10dp)),
            color = colorResource(
                TypedValue().apply {
                    // Passing true resolves references, so resourceId points at the final colour
                    // resource that colorResource can load.
                    context.theme.resolveAttribute(
                        R.attr.actionButtonColor,
                        this,
                        true,
                    )
                }.resourceId
            ),
            textColor = (colorResource(R.color.zf_core_white)),
            textPadding = PaddingValues(
                vertical = dimensionResource(R.dimen.zf_size_14dp),
                horizontal = dimensionResource(R.dimen.dp75)
            ),
            isClearFilter = false,
            icon = null,
            onIconClick = null,
            action = fragment::showAdvancedSearchBottomSheet,
        )
    }
}

/**
 * Draws the picker for bottomSheetState.type. Each picker branch also checks isVisible, so a type
 * can stay set while hidden and then nothing is drawn.
 */
@Composable
fun FilterTypeSheet(
    bottomSheetState: AdvancedSearchBottomSheetState,
    viewModel: AdvancedSearchViewModel,
    uiState: AdvancedSearchState,
    users: List<User>,
) {
    val context = LocalContext.current
    when (bottomSheetState.type) {
        AdvancedSearchBottomSheetType.RELATED_CONTACT -> {
            if (bottomSheetState.isVisible) {
                // The autocomplete view model is requested only while this sheet is visible.
                // hiltViewModel scopes it to the nearest ViewModelStoreOwner, so it can be reused
                // when the sheet is opened again.
                val autocompleteViewModel: AutocompleteViewModel =
                    hiltViewModel()
                // The current related contact is passed in as the initial selection. A single pick
                // goes to onRelatedContactSelected, and closing hides the sheet through the main
                // view model.
                TaskAutoCompleteBottomSheet(
                    viewModel = autocompleteViewModel,
                    title = stringResource(R.string.zb_task_related_contact),
                    singleSelection = viewModel::onRelatedContactSelected,
                    initialSelectedContacts = uiState.relatedContact,
                    closeSheet = viewModel::hideAdvancedSearchBottomSheet
                )
            }
        }
        AdvancedSearchBottomSheetType.STATUS -> {
            if (bottomSheetState.isVisible) {
                FilterAppBar(
                    title = stringResource(R.string.zb_task_status),
                    backgroundColor = colorResource(R.color.zf_core_white),
                    onBack = viewModel::hideAdvancedSearchBottomSheet,
                ) {
                    // The three status options have fixed ids open, ongoing and completed, with
                    // localized labels. uiState.status is passed as selectedId so the stored
                    // status can mark the chosen option.
                    AlertTypeRadioItem(
                        taskTypeList = listOf(
                            TaskOption(
                                "open", text = context.getString(
                                    R.string.tasks_yet_to_start
                                )
                            ),
                            TaskOption(
                                "ongoing",
                                text = context.getString(R.string.tasks_in_progress)
                            ),
                            TaskOption(
                                "completed",
                                text = context.getString(R.string.tasks_completed)
                            )
                        ),
                        selectedId = uiState.status,
                        onItemCallBack = viewModel::onStatusSelected,
                    )
                }
            }
        }

        // No filter sheet is active, so nothing extra is drawn.
        AdvancedSearchBottomSheetType.NONE -> Unit
        AdvancedSearchBottomSheetType.ASSIGNEE -> {
            if (bottomSheetState.isVisible) {
                // Here the app bar's navigation icon callback hides the sheet, where the status
                // sheet uses onBack.
                FilterAppBar(
                    title = stringResource(R.string.tasks_sort_assigned_to),
                    backgroundColor = colorResource(R.color.zf_core_white),
                    onNavigationIconCallback = viewModel::hideAdvancedSearchBottomSheet,
                ) {
                    // Each user becomes a TaskOption of userId and userName. The selection is
                    // matched by assigneeId, and a new choice goes to onUserSelected.
                    UserRadioItem(
                        taskTypeList = users.map { TaskOption(it.userId, it.userName) },
                        selectedId = uiState.assigneeId,
                        onItemCallBack = viewModel::onUserSelected
                    )
                }
            }
        }

        AdvancedSearchBottomSheetType.CREATED_BY -> {
            if (bottomSheetState.isVisible) {
                FilterAppBar(
                    title = stringResource(R.string.zb_task_created_by),
                    backgroundColor = colorResource(R.color.zf_core_white),
                    onNavigationIconCallback = viewModel::hideAdvancedSearchBottomSheet,
                ) {
                    // This uses the same user list as the assignee picker, but reads createdById
                    // and reports through onCreatedBySelected, so the two filters stay
                    // independent.
                    UserRadioItem(
                        taskTypeList = users.map { TaskOption(it.userId, it.userName) },
                        selectedId = uiState.createdById,
                        onItemCallBack = viewModel::onCreatedBySelected
                    )
                }
            }
        }
    }

}
