/*
 * Drives a task list screen by building query parameters from the saved sort, the applied filters
 * and an optional owning document, then loading paged tasks from the repository. It also runs
 * status changes, single and bulk deletes, and multi-select. State lives in private mutable flows.
 * The applied filters, the sort choice, the selection and the user list are written back to the
 * SavedStateHandle, so init can rebuild them after the process is recreated. Filter and sort edits
 * go through updateFilters or onItemSelected, which save and then call getTaskList; that call
 * cancels the previous load first. One-off toasts, haptics and error back-presses travel on a
 * shared event flow that initialize attaches to a view.
 */
package com.zoho.finance.module.task.list.ui.list

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.module.task.list.repo.TaskListRepo
import com.zoho.finance.module.task.list.ui.search.SearchCriteriaHolder
import com.zoho.finance.core.util.HapticType
import com.zoho.finance.util.AnalyticsTracker
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.zsm.R
import app.tasks.constants.TaskLabels
import app.user.TaskList
import model.User
import api3.Result as ApiResult
import contact.Contact2
import permissions.PermissionChecker
import permission.PermissionState
import event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle holds the keys this class reads and writes ("user_list", "users_loaded",
 * "selected_filters", "filter_display_values", "sort_*", "is_selection_mode",
 * "selected_task_ids"); "entity_id" and "entity_type" are only read.
 */
@HiltViewModel
class TaskListViewModel @Inject constructor(
    private val taskListRepo: TaskListRepo,
    private val savedInstanceState: SavedStateHandle,
    taskSearchCriteriaHolder: SearchCriteriaHolder,
    @ApplicationContext private val context: Context
) : ViewModel() {

    var isInitialized = false

    /**
     * Starts empty, so collectors see an empty list until the first load from getTaskList
     * publishes its first PagingData.
     */
    private val _pagingDataState = MutableStateFlow<PagingData<TaskList>>(PagingData.empty())
    val pagingDataFlow = _pagingDataState

    /**
     * Seeded in init from the saved JSON, then replaced by each emission from getUsers; it is also
     * the option list and the preselection source for the owner filter.
     */
    private val _usersState: MutableStateFlow<List<User>>
    val usersFlow: StateFlow<List<User>>

    /**
     * Holds the applied filters (selectedFilters and filterDisplayValues, both keyed by the filter
     * type constants) and the open dialog's draft fields, which setFilterDialog fills and
     * clearFilterDraft resets.
     */
    private val _filterState: MutableStateFlow<TaskFilterUIState>
    val filterStateFlow: StateFlow<TaskFilterUIState>

    /**
     * sortColumn and sortOrder go straight into the query; onItemSelected only produces "A" or "D"
     * for the order.
     */
    private val _sortState: MutableStateFlow<TaskSortState>
    val sortStateFlow: StateFlow<TaskSortState>

    /**
     * Becomes Error on a failed result in apiResponseAction and returns to Success when the next
     * successful result arrives.
     */
    private val _uiState = MutableStateFlow<TaskActionState>(TaskActionState.Success)
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Tracks multi-select, plus the ids currently being deleted or changing status, so rows can
     * show progress.
     */
    private val _selectionState: MutableStateFlow<TaskListOperationState>
    val selectionStateFlow: StateFlow<TaskListOperationState>

    val permissionsFlow: StateFlow<PermissionState>

    /**
     * Has no replay and no buffer: an emit made while nothing collects is dropped, and otherwise
     * it suspends until the collectors take the event.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val eventsFlow = _events.asSharedFlow()

    /** The collection of the list's current pager; a new list (other filters, sort) replaces it. */
    private var listJob: kotlinx.coroutines.Job? = null

    init {
        // Restore users with null safety
        val usersJson: String? = savedInstanceState["user_list"]
        // A missing or empty JSON value gives an empty list without calling Gson.
        val restoredUsers: List<User> = if (usersJson.isNullOrEmpty()) {
            emptyList() // safe default
        } else {
            // A parse exception and a null result from Gson both end in an empty list through the
            // elvis below.
            try {
                val type = object : TypeToken<List<User>>() {}.type
                Gson().fromJson<List<User>>(usersJson, type) // may return null
            } catch (e: Exception) {
                // The non-fatal is reported only when the app delegate exists and has that
                // reporting turned on.
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
                    null // fallback if parsing fails
            } ?: emptyList()
        }
        // These are the restored users; getUsers may replace them later in init.
        _usersState = MutableStateFlow(restoredUsers)
        usersFlow = _usersState

        // Restore filter/sort state
        _filterState = MutableStateFlow(
            TaskFilterUIState(
                selectedFilters = savedInstanceState["selected_filters"] ?: emptyMap(),
                filterDisplayValues = savedInstanceState["filter_display_values"] ?: emptyMap()
            )
        )
        filterStateFlow = _filterState.asStateFlow()

        // When nothing is saved, the list is sorted by "created_time" in "D" order.
        _sortState = MutableStateFlow(
            TaskSortState(
                sortColumn = savedInstanceState["sort_column"] ?: "created_time",
                sortOrder = savedInstanceState["sort_order"] ?: "D",
                sortDisplayName = savedInstanceState["sort_display_name"] ?: ""
            )
        )
        sortStateFlow = _sortState.asStateFlow()

        // Only the selection mode and the selected ids survive recreation; the deleting and status
        // markers start at their defaults.
        _selectionState = MutableStateFlow(
            TaskListOperationState(
                isSelectionMode = savedInstanceState["is_selection_mode"] ?: false,
                selectedTaskIds = savedInstanceState["selected_task_ids"] ?: emptySet()
            )
        )
        selectionStateFlow = _selectionState.asStateFlow()

        // Everything is allowed until the stored permissions have been read
        val permissionState = MutableStateFlow(PermissionState(true, true, true, true))
        val permissionStateFlow = permissionState.asStateFlow()
        // The four flags are passed in order as view, create, edit and delete.
        permissionState.update {
            PermissionState(
                PermissionChecker.hasPermission(context, "can_view"),
                PermissionChecker.hasPermission(context, "can_create"),
                PermissionChecker.hasPermission(context, "can_edit"),
                PermissionChecker.hasPermission(context, "can_delete")
            )
        }
        permissionsFlow = permissionStateFlow

        // Only a stored true skips the fetch; a missing key or false triggers it.
        val isUsersLoaded = savedInstanceState.get<Boolean>("users_loaded") == true
        if (!isUsersLoaded) {
            // getUsers sets "users_loaded" only after a list arrives, so a recreation after a
            // finished fetch reuses the saved JSON.
            getUsers()
        }

        // On first creation this writes empty maps into the handle and starts a load.
        if (!savedInstanceState.contains("selected_filters")) {
            updateFilters(emptyMap(), emptyMap())
        }

        // With no saved sort, this resets to the TaskSortState defaults and drops any sort filter.
        // removeFilter calls updateFilters, which loads again. Since getTaskList cancels the
        // previous job, only the last of these loads keeps collecting.
        if (!savedInstanceState.contains("sort_column")) {
            _sortState.value = TaskSortState()
            removeFilter(SORT_FILTER_TYPE)
            getTaskList()
        }
    }

    /**
     * If the repository returns a null flow, nothing changes. Otherwise each emitted list replaces
     * the state and is saved.
     */
    private fun getUsers() {
        viewModelScope.launch {
            // The cached users come first, then the server's list replaces them.
            taskListRepo.getUsers()?.collectLatest { users ->
                _usersState.value = users
                // Stored as a JSON string, which init reads back with a TypeToken for List<User>.
                val json = Gson().toJson(users)
                savedInstanceState["user_list"] = json
                savedInstanceState["users_loaded"] = true
            }
        }
    }

    /**
     * Marks taskId as changing status so its row can show progress. A success clears the mark,
     * reloads the list, then emits the server message as a toast and a success haptic; an error is
     * cleared in apiResponseAction. A null status is sent as an empty string.
     */
    fun changeTaskStatus(taskId: String?, status: String?) {
        _selectionState.update { it.copy(statusChangingTaskId = taskId) }
        viewModelScope.launch {
            taskListRepo.fetchTask(taskId, status.orEmpty())?.collectLatest { result ->
                apiResponseAction(
                    result,
                    onSuccess = { success ->
                        getTaskList()
                        val message = success.data.message
                        _selectionState.update { it.copy(statusChangingTaskId = null) }
                        _events.emit(UiEvent.ToastEvent(message))
                        _events.emit(UiEvent.HapticEvent(HapticType.SUCCESS))
                    })
            }
        }
    }

    /**
     * This is an extension on the caller's CoroutineScope, so the events and onSuccess run as
     * child coroutines of the caller's launch. They run apart from the collect loop, which lets
     * onSuccess suspend (delay, emit), and they are cancelled along with the caller.
     */
    private fun <T> CoroutineScope.apiResponseAction(
        dataState: ApiResult<T>,
        shouldNavigateBackOnError: Boolean = false,
        onLoading: () -> Unit = {},
        onSuccess: suspend (ApiResult.SuccessResult<T>) -> Unit
    ) {
        when (dataState) {
            is ApiResult.ErrorResult -> {
                _uiState.value = TaskActionState.Error(dataState.code, dataState.errorMessage)
                // An error clears every in-progress marker, including those set by other deletes
                // or status changes that are still running.
                _selectionState.update {
                    it.copy(
                        deletingTaskId = null,
                        isTaskDeleting = false,
                        isBulkDeleting = false,
                        deletingTaskIds = emptySet(),
                        statusChangingTaskId = null
                    )
                }
                // The failure haptic is emitted before BackPressed. shouldNavigateBackOnError
                // defaults to false, so the screen is asked to go back only when a caller passes
                // true.
                launch {
                    _events.emit(UiEvent.HapticEvent(HapticType.FAILURE))
                    _events.emit(
                        UiEvent.BackPressed(
                            dataState.code,
                            dataState.errorMessage,
                            shouldNavigateBackOnError
                        )
                    )
                }
            }

            is ApiResult.LoadingResult -> onLoading()
            is ApiResult.SuccessResult -> {
                launch {
                    _uiState.value = TaskActionState.Success
                    onSuccess(dataState)
                }
            }
        }
    }

    /**
     * Copies both maps and drops filterId; removing a key that is absent still saves and reloads
     * through updateFilters.
     */
    fun removeFilter(filterId: Int) {
        val updatedFilters = _filterState.value.selectedFilters.toMutableMap().apply { remove(filterId) }
        val updatedDisplayValues = _filterState.value.filterDisplayValues.toMutableMap().apply { remove(filterId) }
        updateFilters(updatedFilters, updatedDisplayValues)
    }

    /**
     * The selected ids are copied before launching, so later changes to the selection do not alter
     * this batch. An empty selection returns without any state change.
     */
    fun deleteBulkTasks(onDeleteSuccess: () -> Unit) {
        val selectedIds = _selectionState.value.selectedTaskIds.toList()
        if (selectedIds.isEmpty()) return
        viewModelScope.launch {
            val idsSet = selectedIds.toSet()
            _selectionState.update { it.copy(isTaskDeleting = true, isBulkDeleting = true, deletingTaskIds = idsSet) }
            var successCount = 0
            val total = selectedIds.size
            AnalyticsTracker.track("bulk_delete", "task_list")
            // The ids are processed one at a time: each flow is collected until it completes
            // before the next id starts.
            selectedIds.forEach { id ->
                taskListRepo.getTask(id).collectLatest { result ->
                    apiResponseAction(
                        result,
                        onLoading = { _selectionState.update { it.copy(isTaskDeleting = true) } },
                        onSuccess = {
                            successCount++
                            if (successCount == total) {
                                // The completion block runs only when the success count reaches
                                // total. For example, with 3 ids, the third success shows the
                                // message with 3. If any id fails, the error path clears the
                                // markers and the count never reaches total.
                                val msg = context.getString(R.string.zb_task_bulk_delete_message, total)
                                _events.emit(UiEvent.ToastEvent(msg))
                                _events.emit(UiEvent.HapticEvent(HapticType.SUCCESS))
                                // Here the callback runs before the 300 ms delay and the state
                                // reset; deleteTask runs its callback after them.
                                onDeleteSuccess.invoke()
                                delay(300)
                                _selectionState.update {
                                    it.copy(
                                        isTaskDeleting = false,
                                        isSelectionMode = false,
                                        selectedTaskIds = emptySet(),
                                        isBulkDeleting = false,
                                        deletingTaskIds = emptySet()
                                    )
                                }
                                // Saves the exit from selection mode so a recreated screen does
                                // not restore it.
                                saveSelectionState()
                            }
                        })
                }
            }
        }
    }

    /**
     * Marks the task as deleting. The loading result sets the progress flag; a success emits the
     * server message and haptic, waits 300 ms, clears the markers and then calls onDeleteSuccess.
     */
    fun deleteTask(taskId: String?, onDeleteSuccess: () -> Unit) {
        viewModelScope.launch {
            _selectionState.update { it.copy(deletingTaskId = taskId) }
            taskListRepo.getTask(taskId).collectLatest { result ->
                apiResponseAction(
                    result,
                    onLoading = {
                        _selectionState.update { it.copy(deletingTaskId = taskId, isTaskDeleting = true) }
                    },
                    onSuccess = { success ->
                        _events.emit(UiEvent.ToastEvent(success.data.message))
                        _events.emit(UiEvent.HapticEvent(HapticType.SUCCESS))
                        delay(300)
                        _selectionState.update {
                            it.copy(deletingTaskId = null, isTaskDeleting = false)
                        }
                        onDeleteSuccess()
                    })
            }
        }
    }

    /**
     * A null id returns without any change; otherwise any earlier selection is replaced by this
     * one id.
     */
    fun enterSelectionMode(taskId: String?) {
        val taskIdNotNull = taskId ?: return
        _selectionState.update { state ->
            state.copy(
                isSelectionMode = true,
                selectedTaskIds = setOf(taskIdNotNull)
            )
        }
        saveSelectionState()
        // emit suspends, so the haptic is sent from a coroutine.
        viewModelScope.launch {
            _events.emit(UiEvent.HapticEvent(HapticType.SELECTION))
        }
    }

    fun exitSelectionMode() {
        _selectionState.update { state ->
            state.copy(
                isSelectionMode = false,
                selectedTaskIds = emptySet()
            )
        }
        saveSelectionState()
    }

    /**
     * Builds the query from the current sort, the owning document and the applied filters, then
     * publishes pages until the next call cancels this job.
     */
    fun getTaskList() {
        listJob?.cancel()
        listJob = viewModelScope.launch {
            // Clears the id of a single delete so a reloaded list shows no row as deleting.
            _selectionState.update { it.copy(deletingTaskId = null) }
            val params: MutableMap<String, String> = HashMap()
            params["filter_by"] = "TaskStatus.All"
            val sortState = _sortState
            params["sort_column"] = sortState.value.sortColumn
            params["sort_order"] = sortState.value.sortOrder
            params["usestate"] = "true"
            params["formatneeded"] = "true"
            // A document's tasks: its task menu opens the list with the document's entity_type and entity_id.
            savedInstanceState.get<String>("entity_id")?.let { id ->
                val type = savedInstanceState.get<String>("entity_type").orEmpty()
                // For a customer or vendor, the id is sent as contact_ids; for any other type,
                // entity_type and entity_id are sent. A missing entity_type is sent as an empty
                // string.
                if (type == "customer" || type == "vendor") params["contact_ids"] = id else params += mapOf("entity_type" to type, "entity_id" to id)
            }

            val filterState = _filterState.value
            // Filters are applied after the document step, so a chosen contact filter overwrites
            // contact_ids from a customer or vendor. The SORT_FILTER_TYPE entry matches no branch;
            // the sort comes from _sortState.
            for ((filterType, value) in filterState.selectedFilters) {
                when (filterType) {
                    STATUS_FILTER_TYPE -> params["status"] = value
                    PRIORITY_FILTER_TYPE -> params["priority"] = value
                    OWNER_ID_FILTER_TYPE -> params["owner_id"] = value
                    CONTACT_ID_FILTER_TYPE -> params["contact_ids"] = value
                }
            }
            // cachedIn keeps the loaded pages in this load's scope. collectLatest publishes each
            // new PagingData, replacing the previous one in the state.
            taskListRepo.getTaskPagingFlow(params).cachedIn(this).collectLatest {
                _pagingDataState.value = it
            }
        }
    }

    /**
     * Closes the dialog and resets only the draft; the applied filters stay, and nothing is
     * written to the handle.
     */
    fun clearFilterDraft() {
        _filterState.value = _filterState.value.copy(
            showFilterSelection = false,
            filterTitle = "",
            filterType = 0,
            filterList = emptyList(),
            selectedItem = null
        )
    }

    /**
     * The status, priority and sort options are the string resource keys of the TaskLabels maps;
     * the owner options are the current users; the contact option list is empty. An unknown type
     * does nothing.
     */
    fun loadFilterOptions(filtertype: Int, context: Context) {
        when (filtertype) {
            STATUS_FILTER_TYPE -> setFilterDialog(
                STATUS_FILTER_TYPE,
                context.getString(R.string.tasks_filter_status),
                TaskLabels.statusLabels.keys.toList()
            )

            PRIORITY_FILTER_TYPE -> setFilterDialog(
                PRIORITY_FILTER_TYPE,
                context.getString(R.string.tasks_filter_priority),
                TaskLabels.priorityLabels.keys.toList()
            )

            OWNER_ID_FILTER_TYPE -> setFilterDialog(
                OWNER_ID_FILTER_TYPE,
                context.getString(R.string.tasks_filter_user),
                _usersState.value
            )

            CONTACT_ID_FILTER_TYPE -> {
                setFilterDialog(
                    CONTACT_ID_FILTER_TYPE,
                    context.getString(R.string.tasks_filter_contact),
                    emptyList()
                )
            }

            SORT_FILTER_TYPE -> setFilterDialog(
                SORT_FILTER_TYPE,
                context.getString(R.string.tasks_sort_by),
                TaskLabels.sortLabels.keys.toList()

            )
        }
    }

    /**
     * The branch is chosen by the open dialog's filterType, which setFilterDialog sets, not by the
     * type of item.
     */
    fun onItemSelected(item: Any?, context: Context, currentSort: String?) {
        when (_filterState.value.filterType) {

            STATUS_FILTER_TYPE -> {
                // The item is a string resource id. The map value is the API value stored as the
                // filter, and getString of the id is the shown label.
                val code = item as? Int
                val label = TaskLabels.statusLabels[code]
                if (label != null && code != null) {
                    addFilter(label, context.getString(code))
                }
            }

            PRIORITY_FILTER_TYPE -> {
                val code = item as? Int
                val label = TaskLabels.priorityLabels[code]
                if (label != null && code != null) {
                    addFilter(label, context.getString(code))
                }
            }

            OWNER_ID_FILTER_TYPE -> {
                // An item of any other type is ignored, and the dialog stays open.
                if (item is User) {
                    addFilter(
                        item.userId,
                        item.userName.orEmpty()
                    )
                }
            }

            CONTACT_ID_FILTER_TYPE -> {
                if (item is Contact2) {
                    addFilter(item.contactId, item.contactName)
                }
            }

            SORT_FILTER_TYPE -> {
                val code = item as? Int

                // A null code or one that is not a sort key returns here, leaving the dialog open
                // and the sort unchanged.
                val sortColumnApi = TaskLabels.sortLabels[code] ?: return

                val currentOrder = _sortState.value.sortOrder
                // An explicit currentSort wins. Otherwise, picking the current column while it is
                // "D" gives "A", and anything else gives "D". For example, with created_time in
                // "D", picking created_time gives "A"; picking it again gives "D"; picking another
                // column gives "D".
                val newOrder =
                    currentSort ?: if (_sortState.value.sortColumn == sortColumnApi && currentOrder == "D") "A" else "D"

                _sortState.value = TaskSortState(sortColumnApi, newOrder, "")
                savedInstanceState["sort_column"] = _sortState.value.sortColumn
                savedInstanceState["sort_order"] = _sortState.value.sortOrder
                savedInstanceState["sort_display_name"] = _sortState.value.sortDisplayName
                val currentFilters = _filterState.value.selectedFilters.toMutableMap()
                val currentDisplay = _filterState.value.filterDisplayValues.toMutableMap()
                val uiKey = TaskLabels.sortLabels.entries.firstOrNull { it.value == _sortState.value.sortColumn }?.key
                // If the column has no label, its raw API name is shown.
                val uiDisplay = uiKey?.let { context.getString(it) } ?: _sortState.value.sortColumn
                // Stored as "column:order", for example "created_time:D", which setFilterDialog
                // matches to preselect the sort.
                currentFilters[SORT_FILTER_TYPE] = "${_sortState.value.sortColumn}:${_sortState.value.sortOrder}"
                currentDisplay[SORT_FILTER_TYPE] = uiDisplay
                _filterState.value =
                    _filterState.value.copy(selectedFilters = currentFilters, filterDisplayValues = currentDisplay)
                // This path saves, closes the draft and reloads once by itself, without going
                // through updateFilters.
                saveFilterState()
                clearFilterDraft()
                getTaskList()
            }
        }
    }

    /**
     * Replaces both maps as a whole and keeps the draft fields, then saves them and reloads.
     */
    fun updateFilters(
        newFilters: Map<Int, String>,
        displayValues: Map<Int, String>
    ) {
        _filterState.value = _filterState.value.copy(
            selectedFilters = newFilters,
            filterDisplayValues = displayValues
        )
        saveFilterState()
        getTaskList()
    }

    /**
     * Only the applied maps are saved; the draft fields are not.
     */
    fun saveFilterState() {
        val currentFilters = _filterState.value
        savedInstanceState["selected_filters"] = currentFilters.selectedFilters
        savedInstanceState["filter_display_values"] = currentFilters.filterDisplayValues
    }

    fun saveSelectionState() {
        val currentSelection = _selectionState.value
        savedInstanceState["is_selection_mode"] = currentSelection.isSelectionMode
        savedInstanceState["selected_task_ids"] = currentSelection.selectedTaskIds

    }

    /**
     * Keys by the draft's filterType, so it must run while the dialog for that type is open. A
     * value of the same type is replaced.
     */
    fun addFilter(id: String, label: String) {
        val currentFilters = _filterState.value.selectedFilters.toMutableMap()
        val currentDisplay = _filterState.value.filterDisplayValues.toMutableMap()
        currentFilters[_filterState.value.filterType] = id
        currentDisplay[_filterState.value.filterType] = label
        updateFilters(currentFilters, currentDisplay)
        clearFilterDraft()
    }


    /**
     * Works out which option to preselect from the applied filter, then opens the dialog with the
     * given options.
     */
    fun setFilterDialog(filterType: Int, filterTitle: String, filterList: List<Any>) {
        val state = _filterState.value

        val selectedItem: Any? = when (filterType) {

            STATUS_FILTER_TYPE -> {
                val apiValue = state.selectedFilters[filterType]
                // Reverse lookup from the API value to the string resource key shown as the
                // option.
                TaskLabels.statusLabels.entries.firstOrNull { it.value == apiValue }?.key
            }

            PRIORITY_FILTER_TYPE -> {
                val apiValue = state.selectedFilters[filterType]
                TaskLabels.priorityLabels.entries.firstOrNull { it.value == apiValue }?.key
            }

            OWNER_ID_FILTER_TYPE -> {
                val ownerId = state.selectedFilters[filterType]
                // Null while the owner is not among the loaded users.
                _usersState.value.firstOrNull { it.userId == ownerId }
            }

            CONTACT_ID_FILTER_TYPE -> {
                val contactId = state.selectedFilters[filterType]
                val contactNameFromState = state.filterDisplayValues[filterType]

                // The contact is rebuilt from the stored id and shown name, since no contact list
                // is loaded here.
                if (contactId != null && contactNameFromState != null) {
                    Contact2(
                        contactId = contactId,
                        contactName = contactNameFromState
                    )
                } else {
                    null
                }
            }

            SORT_FILTER_TYPE -> {
                val sortValue = state.selectedFilters[filterType]

                sortValue?.let { sort ->
                    val order = _sortState.value.sortOrder

                    // Matches on the column joined with the current order, in the same
                    // "column:order" form written by onItemSelected.
                    TaskLabels.sortLabels.entries
                        .firstOrNull { it.value + ":" + order  == sort }
                        ?.key
                }
            }

            else -> null
        }

        _filterState.value = _filterState.value.copy(
            showFilterSelection = true,
            filterTitle = filterTitle,
            filterType = filterType,
            filterList = filterList,
            selectedItem = selectedItem
        )
    }

    /**
     * A null id returns without any change.
     */
    fun toggleTaskSelection(taskId: String?) {
        taskId ?: return
        _selectionState.update { currentState ->
            val selectedIds = currentState.selectedTaskIds
            val newSelection =
                if (selectedIds.contains(taskId)) {
                    selectedIds - taskId
                } else {
                    selectedIds + taskId
                }
            // Selection mode follows whether any ids remain. For example, toggling "a" in {"a"}
            // leaves an empty set and turns selection mode off.
            currentState.copy(
                isSelectionMode = newSelection.isNotEmpty(),
                selectedTaskIds = newSelection
            )
        }
        saveSelectionState()
    }

    /**
     * This is the collector for the current view; initialize and the attach listener replace it.
     */
    private var eventsJob: kotlinx.coroutines.Job? = null

    /**
     * Shows the view model's events on the screen: toasts, error dialogs (going back when asked) and haptics. A
     * screen that shows again replaces the previous screen's collector.
     */
    fun initialize(context: Context, view: android.view.View, onBackPress: () -> Unit) {
        eventsJob?.cancel()
        eventsJob = collectEvents(context, view, onBackPress)
        view.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
            // Each listener keeps the job it started with.
            private var job = eventsJob
            override fun onViewAttachedToWindow(v: android.view.View) {
                // The listener restarts only if its job is not running and no newer initialize
                // call has replaced eventsJob, so listeners left on earlier views never start
                // collectors.
                if (job?.isActive != true && eventsJob === job) {
                    job = collectEvents(context, view, onBackPress)
                    eventsJob = job
                }
            }
            override fun onViewDetachedFromWindow(v: android.view.View) {
                // eventsJob is left as is, so the identity check still passes when this view
                // reattaches.
                job?.cancel()
            }
        })
    }

    /**
     * The collector runs in viewModelScope, so it keeps running until a detach or a new initialize
     * cancels it.
     */
    private fun collectEvents(context: Context, view: android.view.View, onBackPress: () -> Unit) =
        viewModelScope.launch { eventsFlow.collect(FeedbackCollector(context, view, onBackPress)) }

    /** The sort sheet's choice (an API column and "A"/"D"): applied as the sort filter's item. */
    fun toggleSortSaveResponse(context: Context, sortColumn: String, sortOrder: String) {
        // The column is mapped back to its resource key. onItemSelected acts on it only while the
        // open dialog's filterType is SORT_FILTER_TYPE, and an unknown column gives a null code,
        // which it ignores.
        val code = TaskLabels.sortLabels.entries.firstOrNull { it.value == sortColumn }?.key
        onItemSelected(code, context, sortOrder)
    }
}
