/*
 * Compose UI for a paged task list, its filter and sort header, and the per-task row.
 * TaskListScreen collects TaskListViewModel's flows for paging data, action state, selection
 * state, filters and permissions. It then draws a Scaffold with a top bar, a delete bar shown only
 * in selection mode, a FAB that hides while scrolling, and the list body. TaskListHeader reads the
 * same view model's filter and sort flows and opens a single picker chosen by filterType; each
 * picker's dismiss calls clearFilterDraft. TaskListItem keeps its own menu, delete-dialog and
 * status-sheet flags and reports every action back through callbacks.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.zoho.finance.core.ui.components.AlertDialogButtonStyle
import com.zoho.finance.core.ui.components.Divider
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.IconTextButton
import com.zoho.finance.core.ui.components.SortApplyButton
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.DimenSpacer
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.finance.core.ui.components.VoiceCloseWarningDialog
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.core.util.TrackScreen
import com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.TaskAutocompleteViewModel
import com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.TaskAutoCompleteBottomSheet
import com.zoho.zsm.R
import contact.Contact2
import sortconfig.TaskSortOptions
import sortmodel.SortItem
import sortsheet.SortApplyBottomSheet
import sortsheet.SortSelection
import app.user.TaskList
import taskstatus.StatusIndicator

/**
 * Extended FAB that expands from its collapsed form when first shown, then tells the caller so
 * later calls can start it expanded. With isAnimationComplete false, the FAB's first frame is
 * collapsed and the effect then sets visible to true, which animates the label in. With
 * isAnimationComplete true, it starts expanded and onAnimationComplete is never called.
 */
@JvmName("AnimatedTaskFAB")
@Composable
fun AnimatedTaskFAB(
    text: String,
    extensions: Color,
    isAnimationComplete: Boolean,
    onAnimationComplete: () -> Unit,
    onClick: () -> Unit,
) {
    // rememberSaveable keeps the expanded flag across configuration changes, so a rotation does
    // not collapse the FAB and replay the expansion.
    var visible by rememberSaveable { mutableStateOf(isAnimationComplete) }

    // Keyed on Unit, so this runs once each time the composable enters composition; a later change
    // of isAnimationComplete does not rerun it.
    LaunchedEffect(Unit) {
        if (!isAnimationComplete) {
            // Changing visible only after the first frame makes expanded go from false to true,
            // which is what gives the label its expansion animation.
            visible = true
            // Called in the same pass as the expansion, so the caller can pass true from then on
            // and skip the collapsed start.
            onAnimationComplete()
        }
    }

    // The lowered elevation set keeps the FAB's shadow below the default FAB elevation.
    val fabElevation = FloatingActionButtonDefaults.loweredElevation()

    // expanded decides whether the text label is shown beside the plus icon; containerColor comes
    // straight from the extensions parameter.
    ExtendedFloatingActionButton(
        text = { TextComposables.Text(text = text) },
        icon = {
            IconImage(
                resourceId = R.drawable.ic_zb_plus_white,
                contentDescription = text
            )
        },
        onClick = onClick,
        expanded = visible,
        containerColor = extensions,
        elevation = fabElevation
    )

}

/**
 * Contact picker for the contact filter: it wraps the autocomplete result the user picks into a
 * Contact2 built from that result's id and name and hands it to onContactSelected.
 */
@Composable
fun FilterView(
    text: String?,
    onContactSelected: (Any?) -> Unit,
    onDismiss: () -> Unit,
) {

    // hiltViewModel is resolved against the current ViewModelStoreOwner, so the autocomplete view
    // model is reused across recompositions of this sheet.
    val viewModel = hiltViewModel<TaskAutocompleteViewModel>()

    // initialQuery pre-fills the search field; a null text starts with the sheet's default query.
    TaskAutoCompleteBottomSheet(
        viewModel = viewModel,
        title = stringResource(id = R.string.tasks_filter_contact),
        onSelected = { event -> onContactSelected(Contact2(event.id, event.name)) },
        initialQuery = text,
        onDismissRequest = onDismiss
    )

}

/**
 * Header row of filter chips plus a sort button, followed by the picker for the filter the user
 * opened. The picker is composed only while filterState.showFilterSelection is true. filterType 2,
 * 3 and 4 pick the user sheet, the contact picker and the sort sheet; any other type gets a
 * full-screen options list. Every picker's dismiss or back calls clearFilterDraft, and selections
 * go through onItemSelected or toggleSortSaveResponse.
 */
@Composable
fun TaskListHeader(viewModel: TaskListViewModel) {


    val context = LocalContext.current

    // Filter ids handed to FilterRowLazyScope; the presence of 4 also decides whether the sort
    // button is drawn.
    val filters = listOf(0, 1, 2, 3, 4)

    // The State object itself is kept so it can be passed to FilterRowLazyScope and
    // FilterOptionsLazyScope, which read its current value; filterState below is the delegated
    // value for this function's own checks.
    val filterUiState = viewModel.filterStateFlow.collectAsState()
    val filterState by filterUiState
    val sortState by viewModel.sortStateFlow.collectAsState()
    val usersState by viewModel.usersFlow.collectAsState()

    // Only horizontal insets from the navigation bar and display cutout are applied, so chips stay
    // clear of a side notch in landscape while vertical spacing is left to the caller.
    Row(
        Modifier
            .fillMaxWidth()
            .windowInsetsPadding(
                insets = WindowInsets.navigationBars.union(WindowInsets.displayCutout)
                    .only(sides = WindowInsetsSides.Horizontal),
            )
            .padding(horizontal = dimensionResource(id = R.dimen.zf_core_10dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_5dp)),
    ) {

        // weight(1f) gives the chips all width left after the sort button, so the chip row scrolls
        // rather than pushing the sort button off screen.
        LazyRow(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_12dp)),
        ) {
            // FilterRowLazyScope returns a LazyListScope extension, which is invoked on this row's
            // scope to add the chip items.
            FilterRowLazyScope(filters, filterUiState, viewModel, context).invoke(this)
        }

        // Sort
        if (filters.contains(4)) {
            // The outer Row is the click target and is clipped to the same corner radius as the
            // inner border, so the press ripple stays inside the rounded outline.
            Row(
                modifier = Modifier
                    .size(
                        width = dimensionResource(id = R.dimen.zf_core_34dp),
                        height = dimensionResource(id = R.dimen.zf_core_32dp),
                    )
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp)))
                    // The sort button opens the sort sheet (filter type 4).
                    .clickable(onClick = ClearFilterTypeAction(viewModel, context)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(id = R.dimen.zf_core_34dp),
                            height = dimensionResource(id = R.dimen.zf_core_35dp),
                        )
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp)))
                        .border(
                            dimensionResource(id = R.dimen.zf_core_1dp),
                            colorResource(id = R.color.zb_task_text_field_border_color),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp))
                        ), contentAlignment = Alignment.Center
                ) {
                    // Only a sortOrder of exactly "A" shows the ascending icon and description;
                    // any other value, including an empty one, shows descending.
                    IconImage(
                        resourceId = if (sortState.sortOrder == "A") R.drawable.ic_zb_sort_asc else R.drawable.ic_zb_sort_desc,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.zf_core_20dp)),
                        contentDescription = if (sortState.sortOrder == "A") stringResource(
                            R.string.zf_core_sort_by_ascending
                        ) else stringResource(R.string.zf_core_sort_by_descending)
                    )
                }
            }
        }
    }


    // Pickers are composed after the header row, so they exist only while showFilterSelection is
    // true; filterType then selects exactly one of them.
    if (filterState.showFilterSelection) {
        when (filterState.filterType) {
            // User filter: lists usersState and highlights filterState.selectedItem; a pick is
            // forwarded with a null third argument.
            2 ->
                SelectionBottomSheet(
                    users = usersState,
                    title = filterState.filterTitle,
                    selectedItem = filterState.selectedItem,
                    onUserSelected = { user -> viewModel.onItemSelected(user, context, null) },
                    onDismiss = { viewModel.clearFilterDraft() }
                )

            3 -> {
                // Passes the contactId of the current selection as the initial query when that
                // selection is a Contact2, otherwise null.
                FilterView(
                    (filterState.selectedItem as? Contact2)?.contactId,
                    { contact -> viewModel.onItemSelected(contact, context, null) },
                    viewModel::clearFilterDraft
                )
            }

            4 -> {
                // Labels are resolved through context.getString once and remembered without keys,
                // so recompositions reuse the same SortItem list.
                val sortOptions = remember {
                    TaskSortOptions.sortColumns.map { (labelRes, key) ->
                        SortItem(context.getString(labelRes), key)
                    }
                }
                // The sheet starts from the current sort column and order; the chosen pair goes to
                // toggleSortSaveResponse together with the context.
                SortApplyBottomSheet(
                    sortOptions,
                    SortSelection(sortState.sortColumn, sortState.sortOrder),
                    onSorted = { sortColumnValue, sortOrderValue ->
                        viewModel.toggleSortSaveResponse(
                            context,
                            sortColumnValue,
                            sortOrderValue
                        )
                    },
                    onDismiss = {
                        viewModel.clearFilterDraft()
                    }
                )
            }

            else -> {
                // Every other filterType, including 0 and 1, opens a full-screen bar whose back
                // action clears the draft just like the sheets' dismiss.
                FilterAppBar(
                    title = filterState.filterTitle,
                    onBack = { viewModel.clearFilterDraft() },
                    backgroundColor = colorResource(id = R.color.zf_core_white)
                ) {
                    LazyColumn(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.zf_core_10dp),
                                vertical = dimensionResource(id = R.dimen.zf_core_15dp)
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // FilterOptionsLazyScope is called as a LazyListScope extension here and
                        // reads filterUiState itself to build the option rows.
                        FilterOptionsLazyScope(filterUiState, viewModel, context)
                    }
                }
            }
        }
    }


}

/**
 * Per-task popup menu. Its items come from TaskMoreOptionsMenu, which receives the select,
 * dismiss, edit, change-status and delete callbacks and the showEdit flag; the menu is open only
 * while expanded is true.
 */
@Composable
fun OptionsDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onSelectClick: () -> Unit,
    onEditAction: () -> Unit,
    onDeleteClick: () -> Unit,
    onChangeStatusClick: () -> Unit,
    showMoreOptions: Boolean,
    showEdit: Boolean
) {
    // The two widthIn calls set a lower and an upper bound, so the menu width stays between the
    // two dimension resources whatever its items measure.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .widthIn(min = dimensionResource(id = R.dimen.zf_core_120dp))
            .widthIn(max = dimensionResource(id = R.dimen.zf_core_280dp))
            .padding(horizontal = dimensionResource(id = R.dimen.zf_core_3dp)),
        offset = DpOffset(x = (-20).dp, y = 5.dp), // sola kaydır
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_15dp)),
        containerColor = colorResource(id = R.color.zf_core_white),
        shadowElevation = dimensionResource(id = R.dimen.zf_core_5dp)
    ) {

        // The TaskMoreOptionsMenu built from the callbacks is used as the receiver, and invoke()
        // draws its items inside the menu content.
        with(TaskMoreOptionsMenu(
            onSelectClick,
            onDismissRequest,
            onEditAction,
            onChangeStatusClick,
            showEdit,
            onDeleteClick
        )) { invoke() }
    }
}

/**
 * Full-width bottom bar with one delete button; tapping only reports onDeleteClicked, and
 * TaskListScreen answers by opening its bulk-delete confirmation.
 */
@Composable
fun DeleteButtonBar(
    onDeleteClicked: () -> Unit
) {
    // The union of navigation-bar, horizontal cutout and IME insets keeps the button above the
    // system bars and above an open keyboard.
    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.zf_core_white))
            .windowInsetsPadding(
                WindowInsets.navigationBars
                    .union(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                    .union(WindowInsets.ime)
            )
            .padding(dimensionResource(R.dimen.zf_core_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // PaddingValues with two values sets horizontal then vertical padding inside the button;
        // the clip rounds the button's corners.
        SortApplyButton.Button(
            text = stringResource(id = R.string.zb_task_delete_button),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp))),
            containerColor = colorResource(id = R.color.zb_bulk_delete_bg),
            textColor = colorResource(id = R.color.zb_task_delete_red),
            padding = PaddingValues(
                dimensionResource(id = R.dimen.zf_core_3dp),
                dimensionResource(id = R.dimen.zf_core_15dp)
            ),
            onClick = onDeleteClicked
        )
    }
}

// 🔹 Boş durumda gösterilecek kompozabl
@Composable
fun EmptyState(onCreateTaskClick: () -> Unit, hasFilter: Boolean, canCreate: Boolean) {

    // Fills the space it is given and centres its content; hasFilter switches every text between
    // the no-results wording and the empty-list wording.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Width is fixed and aspectRatio derives the height as width divided by the ratio; if the
        // width resolves to 200dp, the height is about 130dp.
        IconImage(
            resourceId = R.drawable.ic_zb_task_empty_state,
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.zf_core_200dp))
                .aspectRatio(1.5342466f),
            contentDescription = stringResource(R.string.zb_task_empty_state_title)
        )

        DimenSpacer(R.dimen.zf_core_25dp)

        TextComposables.Text(
            text = if (hasFilter)
                stringResource(R.string.zb_task_no_results_found)
            else
                stringResource(R.string.zb_task_empty_state_title),
            color = colorResource(id = R.color.zb_task_text_field_label_color),
            textAlign = TextAlign.Center,
        )
        DimenSpacer()
        TextComposables.BodyText(
            text = if (hasFilter)
                stringResource(R.string.zb_task_no_results_description)
            else
                stringResource(R.string.zb_task_empty_state_description),
            color = colorResource(id = R.color.zb_task_text_field_label_color),
            textAlign = TextAlign.Center,
        )

        DimenSpacer(R.dimen.zf_core_25dp)

        // The create button appears only when no filter is active and the user may create; with a
        // filter active only the no-results text is shown.
        if (hasFilter.not() && canCreate)
            IconTextButton.Button(
                modifier = Modifier.height(dimensionResource(id = R.dimen.zf_core_45dp)),
                text = stringResource(R.string.zb_new_task),
                iconRes = R.drawable.ic_zb_plus_white,
                containerColor = colorResource(R.color.zb_task_fab_bg),
                onClick = { onCreateTaskClick() },
            )
    }
}


/**
 * One task row with its local UI state: the options menu, the delete dialog and the status sheet,
 * each held in rememberSaveable. The parent supplies busy and selection data as ids. A long press
 * starts selection only outside selection mode and when showEdit is true; a tap toggles selection
 * in selection mode and opens the task otherwise. All changes to the task go out through the
 * callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TaskListItem(
    task: TaskList,
    onTaskListItemClick: (TaskList) -> Unit,
    onTaskSelectClick: (TaskList) -> Unit,
    onTaskToggleSelection: (TaskList) -> Unit,
    onTaskEditClick: (TaskList) -> Unit,
    onTaskDeleteClick: (TaskList) -> Unit,
    onTaskChangeStatusClick: (TaskList, String) -> Unit,
    isDeleting: Boolean,
    deletingTaskId: String?,
    deletingTaskIds: Set<String>,
    isSelectionMode: Boolean,
    selectedTaskIds: Set<String>,
    statusChangingTaskId: String?,
    showMoreOptions: Boolean,
    showEdit: Boolean,
) {
    var showDeleteSheet by rememberSaveable { mutableStateOf(false) }
    // A task counts as processing when it is the single task being deleted or is in the
    // bulk-delete set.
    val isProcessing =
        deletingTaskId == task.taskId || deletingTaskIds.contains(task.taskId)
    // A processing task never looks selected, even while its id is still in selectedTaskIds; with
    // id "7" in both sets, isSelected is false.
    val isSelected = selectedTaskIds.contains(task.taskId) && !isProcessing
    val isStatusChanging = statusChangingTaskId == task.taskId
    var showMenu by rememberSaveable { mutableStateOf(false) }
    var showChangeStatusSheet by rememberSaveable { mutableStateOf(false) }

    // Close the options menu once selection mode starts
    LaunchedEffect(isSelectionMode) {
        // Closing the menu when selection mode starts keeps a menu from staying open on a row
        // whose taps now toggle selection.
        if (isSelectionMode) showMenu = false
    }

    // Both click kinds are disabled while the task is processing or changing status. Busy rows get
    // the grey background. Selected rows get less outer padding because selectionModifier adds its
    // own padding inside the border.
    val itemModifier = Modifier
        .combinedClickable(
            enabled = !isProcessing && !isStatusChanging,
            onLongClick = {
                if (!isSelectionMode && showEdit) onTaskSelectClick(task)
            },
            onClick = {
                if (isSelectionMode) onTaskToggleSelection(task) else onTaskListItemClick(task)
            }
        )
        .background(
            if (!isProcessing && !isStatusChanging) colorResource(id = R.color.zf_core_white)
            else colorResource(id = R.color.zb_light_bluish_grey_bg),
            RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp))
        )
        .padding(
            horizontal = if (isSelected) dimensionResource(id = R.dimen.zf_core_10dp)
            else dimensionResource(id = R.dimen.zf_core_16dp)
        )
        .padding(
            top = if (isSelected) dimensionResource(id = R.dimen.zf_core_0dp)
            else dimensionResource(id = R.dimen.zf_core_16dp),
            bottom = if (isSelected) dimensionResource(id = R.dimen.zf_core_0dp)
            else dimensionResource(id = R.dimen.zf_core_10dp)
        )

    // Selected rows in selection mode get a primary-colour border, a grey fill and inner padding;
    // all other rows add nothing.
    val selectionModifier = if (isSelectionMode && isSelected) {
        Modifier
            .border(
                dimensionResource(id = R.dimen.zf_core_1dp),
                colorResource(id = R.color.primary_theme_color),
                RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp))
            )
            .background(colorResource(id = R.color.zb_light_bluish_grey_bg))
            .padding(
                horizontal = dimensionResource(id = R.dimen.zf_core_10dp),
                vertical = dimensionResource(id = R.dimen.zf_core_14dp)
            )
    } else {
        Modifier
    }

    Column(
        modifier = itemModifier.then(selectionModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            // The title and due-date column takes 60% of the row; the status and owner column
            // fills the rest and right-aligns.
            Column(Modifier.fillMaxWidth(0.6f)) {
                TextComposables.Text(
                    text = task.title ?: "",
                    fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_16sp)
                )
                val dueDate = task.dueDate
                // The due-date line is shown only when the date is non-null and non-empty;
                // formatDate rewrites it from the yyyy-MM-dd pattern to dd MMM yyyy.
                if (!dueDate.isNullOrEmpty()) {
                    TextComposables.BodyText(
                        text = stringResource(
                            R.string.zb_due_date,
                            FinanceComposables.formatDate(task.dueDate, "yyyy-MM-dd", "dd MMM yyyy")
                        ),
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.zf_core_6dp)),
                        color = colorResource(R.color.zb_task_file_upload_text),
                        textAlign = TextAlign.Start,
                        fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
                    )
                }
            }
            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                Row {
                    StatusIndicator(task.status, Modifier.align(Alignment.CenterVertically))
                    DimenSpacer(R.dimen.zf_core_7dp)
                    // Owner name is limited to one line so a long name cannot push the status
                    // indicator out of line.
                    TextComposables.BodyText(
                        text = task.ownerName ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = dimensionResource(id = R.dimen.zf_core_2dp)),
                        color = colorResource(R.color.zb_task_file_upload_text),
                        fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_15sp),
                        maxLines = 1
                    )
                }
            }
        }

        // The assignee line is drawn whenever ownerName is non-null, even when it is an empty
        // string.
        task.ownerName?.let { assignee ->
            TextComposables.BodyText(
                text = stringResource(R.string.zb_task_assign_to, assignee),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.zf_core_4dp)),
                color = colorResource(R.color.zb_task_file_upload_text),
                fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp)
            )
        }

        Row(Modifier.fillMaxWidth()) {
            // Label chips wrap onto extra lines within 80% of the width, leaving the rest for the
            // spinner or icon on the right.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(top = dimensionResource(id = R.dimen.zf_core_6dp)),
                verticalArrangement = Arrangement.Center
            ) {
                TaskLabelChips(task)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.End
            ) {
                // && binds tighter than ||, so the spinner shows for (isDeleting && isProcessing)
                // or for isStatusChanging alone; a status change with isDeleting false still shows
                // it.
                if (isDeleting && isProcessing || isStatusChanging) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.zf_core_24dp)),
                        color = colorResource(id = R.color.zf_core_black),
                        strokeWidth = dimensionResource(id = R.dimen.zf_core_2dp)
                    )
                } else if (isSelectionMode) {
                    // In selection mode the tick or untick icon mirrors isSelected, with a
                    // matching content description.
                    IconImage(
                        resourceId = if (isSelected) R.drawable.ic_zb_filter_tick_rounded_blue_bg
                        else R.drawable.ic_zb_filter_untick_rounded,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.zf_size_20dp)),
                        contentDescription = stringResource(
                            if (isSelected) R.string.zf_core_selected else R.string.zf_core_not_selected
                        )
                    )
                } else if (showMoreOptions) {
                    // The more-options icon is shown only outside selection mode and when
                    // showMoreOptions is true; tapping it opens the local menu.
                    IconImage(
                        resourceId = R.drawable.ic_zf_core_horizontal_more_option,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable { showMenu = true },
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
                        contentDescription = stringResource(R.string.zf_core_more_options)
                    )
                }
            }
            // The menu is composed only for idle rows outside selection mode, so starting a delete
            // or entering selection removes it even if showMenu is still true.
            if (!isProcessing && !isSelectionMode) {
                // Select and edit go straight to the parent, while delete and change status first
                // open this row's own confirmation dialog or status sheet.
                OptionsDropdownMenu(
                    expanded = showMenu,
                    onDismissRequest = { showMenu = false },
                    onSelectClick = { onTaskSelectClick(task) },
                    onEditAction = { onTaskEditClick(task) },
                    onDeleteClick = { showDeleteSheet = true },
                    onChangeStatusClick = { showChangeStatusSheet = true },
                    showMoreOptions = showMoreOptions,
                    showEdit = showEdit
                )
            }
        }

        // Picking a status closes the sheet before reporting it, so the sheet is gone when
        // onTaskChangeStatusClick starts the change.
        if (showChangeStatusSheet) {
            FilterAppBar(
                title = stringResource(R.string.zb_task_change_status),
                onBack = { showChangeStatusSheet = false },
                backgroundColor = colorResource(id = R.color.zf_core_white)
            ) {
                TaskStatusOptions(task) { status ->
                    showChangeStatusSheet = false
                    onTaskChangeStatusClick(task, status)
                }
            }
        }
    }

    // Outside selection mode rows are separated by a divider; in selection mode a spacer separates
    // the bordered rows instead.
    if (!isSelectionMode)
        Divider(color = colorResource(id = R.color.zb_divider_color))
    else
        DimenSpacer(R.dimen.zf_core_14dp)


    // Per-task delete confirmation; only confirm calls onTaskDeleteClick, and every exit clears
    // showDeleteSheet first. The title uses an empty string when the task has no title.
    if (showDeleteSheet) {
        VoiceCloseWarningDialog.Show(
            title = stringResource(R.string.zb_task_delete, task.title ?: ""),
            message = stringResource(R.string.zb_task_delete_message),
            icon = {
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null,
                    tint = colorResource(id = R.color.zb_task_delete_red)
                )
            },
            onDismissRequest = { showDeleteSheet = false },
            confirmText = stringResource(R.string.zb_task_delete_button),
            cancelText = stringResource(R.string.zb_task_cancel),
            onConfirm = {
                showDeleteSheet = false
                onTaskDeleteClick(task)
            },
            onCancel = { showDeleteSheet = false },
            buttonStyle = AlertDialogButtonStyle(
                colorResource(id = R.color.zb_task_delete_red).value.toLong(),
                colorResource(id = R.color.zf_core_white).value.toLong(),
                colorResource(id = R.color.zf_grey_25).value.toLong(),
                colorResource(id = R.color.zf_core_primary_text).value.toLong()
            )
        )
    }
}

/**
 * Entry screen for the task list. It starts the view model once, refreshes paging when another
 * screen posts a result key, and shows the Scaffold only for Success or Error action states. It
 * also owns the bulk-delete confirmation, whose confirm passes deleteBulkTasks a callback that
 * refreshes the paging items.
 */
@Composable
fun TaskListScreen(
    navController: NavController,
    taskListViewModel: TaskListViewModel,
    onTaskListItemClick: (TaskList) -> Unit,
    onSearchNavigator: (TaskList) -> Unit,
    onSearchClick: () -> Unit,
    onCreateTaskClick: () -> Unit,
    onBackPress: () -> Unit,
) {
    val screenName = "task_list_screen"
    // Reports this screen under a fixed analytics name on each composition entry.
    TrackScreen(screenName)
    val context = LocalContext.current
    val view = LocalView.current
    val pagingDataFlow = taskListViewModel.pagingDataFlow
    // The paging items here are refreshed from three places: result keys, the body's onRefresh and
    // the bulk-delete callback.
    val pagingDataItems = pagingDataFlow.collectAsLazyPagingItems()
    val actionState by taskListViewModel.uiStateFlow.collectAsState()
    // operationState and permissions stay as State objects so child composables can read them
    // themselves; the delegated values serve this function's own checks.
    val operationState = taskListViewModel.selectionStateFlow.collectAsState()
    val operationStateModel by operationState
    val filterUiState by taskListViewModel.filterStateFlow.collectAsState()
    val permissions = taskListViewModel.permissionsFlow.collectAsState()
    val permissionState by permissions
    // Saveable, so an open bulk-delete dialog survives a configuration change.
    var showDeleteConfirmation by rememberSaveable { mutableStateOf(false) }

    // Back is intercepted only in selection mode, where it leaves selection; otherwise back falls
    // through to the normal handling.
    BackHandler(
        enabled = operationStateModel.isSelectionMode
    ) {
        taskListViewModel.exitSelectionMode()
    }

    // Runs once per entry into composition and passes the view model the context, view and back
    // callback.
    LaunchedEffect(Unit) {
        taskListViewModel.initialize(
            context,
            view,
            onBackPress
        )
    }

    // Keys other screens set on this entry's SavedStateHandle to ask for a refresh; remembered so
    // the list object stays the same across recompositions.
    val resultKeys = remember {
        listOf(
            "task_deleted_key",
            "task_created_key",
            "task_updated_key",
            "task_cloned_key",
            "task_search_back_key"
        )
    }
    // Refresh the list whenever another screen reports a change through these keys
    for (key in resultKeys) {
        // Each key gets its own effect, restarted only when the NavController or the key changes.
        LaunchedEffect(navController, key) {
            // Collects the key's StateFlow, defaulting to false, from the entry that is current
            // when the effect starts; with no current entry nothing is collected.
            navController.currentBackStackEntry?.savedStateHandle?.getStateFlow(key, false)
                ?.collect { isUpdated ->
                    if (isUpdated) {
                        pagingDataItems.refresh()
                        // Resetting the key to false stops the same result from triggering another
                        // refresh and lets a later true emit again.
                        navController.currentBackStackEntry?.savedStateHandle?.set(key, false)
                    }
                }
        }
    }

    // Only Success and Error draw the Scaffold; any other action state draws no Scaffold, though
    // the bulk-delete dialog below can still appear.
    when (actionState) {
        is TaskActionState.Success, is TaskActionState.Error -> {
            val listState = rememberLazyListState()
            // Previous index and offset are held only in remember and restart at 0 when this
            // branch leaves composition.
            var previousIndex by remember { mutableIntStateOf(0) }
            var previousScrollOffset by remember { mutableIntStateOf(0) }
            var isFabVisible by remember { mutableStateOf(true) }

            // Show the FAB while scrolling up, hide it while scrolling down
            LaunchedEffect(listState) {
                // The FAB is shown on scroll up or at rest and hidden on scroll down. From (3,
                // 40), moving to (3, 20) shows it because the offset shrank; moving to (4, 0)
                // hides it because the index grew.
                snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                    .collect { (index, offset) ->
                        isFabVisible = index < previousIndex ||
                                (index == previousIndex && offset <= previousScrollOffset)
                        // Saving the pair after each comparison makes every emission compare
                        // against the one before it.
                        previousIndex = index
                        previousScrollOffset = offset
                    }
            }

            Scaffold(
                topBar = {
                    TaskListContent(
                        operationState,
                        taskListViewModel,
                        onBackPress,
                        onSearchClick
                    )
                },
                bottomBar = {
                    if (operationStateModel.isSelectionMode && permissionState.canDelete) {
                        // The delete bar appears only in selection mode for users whose
                        // permissions allow delete.
                        DeleteButtonBar(
                            onDeleteClicked = { showDeleteConfirmation = true }
                        )
                    }
                },
                floatingActionButton = {
                    AnimatedVisibility(visible = isFabVisible) {
                        // TaskListFabContent returns a composable, which is invoked directly with
                        // the current composer inside the AnimatedVisibility.
                        TaskListFabContent(
                            pagingDataItems,
                            taskListViewModel,
                            onCreateTaskClick,
                            operationState,
                            permissions
                        ).invoke(currentComposer, 0)
                    }
                },
                contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
                content = { padding ->
                    TaskListBodyContent(
                        Modifier,
                        pagingDataItems,
                        listState,
                        onRefresh = { pagingDataItems.refresh() },
                        emptyContent = {
                            EmptyState(
                                onCreateTaskClick,
                                filterUiState.selectedFilters.isNotEmpty(),
                                permissionState.canCreate
                            )
                        },
                        operationState = operationState,
                        onTaskListItemClick = onTaskListItemClick,
                        onSearchNavigator = onSearchNavigator,
                        taskListViewModel = taskListViewModel,
                        permissionState = permissions
                    ).invoke(padding)
                },
            )
        }
    }

    if (showDeleteConfirmation) {
        // The count is read from the selection state when the dialog composes and fills the
        // title's placeholder.
        val selectedCount = operationStateModel.selectedTaskIds.size
        // Confirm closes the dialog first, then deleteBulkTasks runs with a callback that
        // refreshes the paging items.
        VoiceCloseWarningDialog.Show(
            title = stringResource(R.string.zb_task_bulk_delete_title, selectedCount),
            message = stringResource(R.string.zb_task_delete_message),
            icon = {
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null,
                    tint = colorResource(id = R.color.zb_task_delete_red)
                )
            },
            onDismissRequest = { showDeleteConfirmation = false },
            confirmText = stringResource(R.string.zb_task_delete_button),
            cancelText = stringResource(R.string.zb_task_cancel),
            onConfirm = {
                showDeleteConfirmation = false
                taskListViewModel.deleteBulkTasks { pagingDataItems.refresh() }
            },
            onCancel = { showDeleteConfirmation = false },
            buttonStyle = AlertDialogButtonStyle(
                colorResource(id = R.color.zb_task_delete_red).value.toLong(),
                colorResource(id = R.color.zf_core_white).value.toLong(),
                colorResource(id = R.color.zf_grey_25).value.toLong(),
                colorResource(id = R.color.zf_core_primary_text).value.toLong()
            )
        )
    }
}

/**
 * Full-screen user picker for the user filter: a null title becomes empty, back calls onDismiss,
 * and UserSelectionSheetContent draws the list and reports the picked user.
 */
@Composable
fun SelectionBottomSheet(
    users: List<Any?>,
    title: String?,
    selectedItem: Any?,
    onUserSelected: (Any?) -> Unit,
    onDismiss: () -> Unit
) {
    FilterAppBar(
        title = title.orEmpty(),
        onBack = onDismiss,
        backgroundColor = colorResource(id = R.color.zf_core_white)
    ) {
        UserSelectionSheetContent(
            users = users,
            selectedItem = selectedItem,
            onUserSelected = onUserSelected
        )
    }
}
