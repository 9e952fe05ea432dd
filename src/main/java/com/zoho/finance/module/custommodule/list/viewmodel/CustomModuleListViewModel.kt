package com.zoho.finance.module.custommodule.list.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import records.RecordDetails
import records.service.RecordsApi

/**
 * The record list of a custom module: the module of the route ([ModuleRoute]'s moduleId,
 * moduleApiName and moduleName) and the sort the list is in, which is kept in the saved state
 * ("sort_column", "sort_order") so it survives process death.
 */
@HiltViewModel
class CustomModuleListViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val recordsApi: RecordsApi,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        CustomModuleInfo(
            customModuleId = savedStateHandle["moduleId"],
            customModuleApiName = savedStateHandle["moduleApiName"],
            customModulePluralName = savedStateHandle["moduleName"],
        )
    )
    @JvmField
    val uiState: StateFlow<CustomModuleInfo> = _uiState.asStateFlow()

    val sortState = MutableStateFlow(
        CMSortState(
            sortColumn = savedStateHandle["sort_column"] ?: CMSortState().sortColumn,
            sortOrder = savedStateHandle["sort_order"] ?: CMSortState().sortOrder,
        )
    )

    /** Whether the list's bottom sheet is shown; the FAB hides it once its animation has run. */
    val isBottomSheetVisible = MutableStateFlow(false)

    fun getModuleApiName(): String? = _uiState.value.customModuleApiName

    private val _records = MutableStateFlow<List<RecordDetails>>(emptyList())

    /** The module's records loaded so far, in the order of [sortState]. */
    val records: StateFlow<List<RecordDetails>> = _records.asStateFlow()

    /** Whether a page of records is being fetched. */
    val isLoading = MutableStateFlow(false)

    private val _uiEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 4)
    val uiEvents: SharedFlow<UiEvent> = _uiEvents.asSharedFlow()

    private var nextPage = 1
    private var hasMorePage = true
    private var loadJob: Job? = null

    init {
        loadRecords(refresh = true)
    }

    /**
     * Fetches the first page again ([refresh]) or the next one, while the server has more; the
     * paging is read from page_context.
     */
    fun loadRecords(refresh: Boolean = false) {
        val moduleApiName = getModuleApiName() ?: return
        if (!refresh && (isLoading.value || !hasMorePage)) return
        val page = if (refresh) 1 else nextPage
        isLoading.value = true
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val params = mutableMapOf("page" to page.toString(), "per_page" to "200",
                    "sort_column" to sortState.value.sortColumn, "sort_order" to sortState.value.sortOrder)
                val response = recordsApi.getRecords(moduleApiName, params)
                val text = (if (response.isSuccessful) response.body() else response.errorBody())?.string().orEmpty()
                val answer = JsonParser.parseString(text.ifEmpty { "{}" }).asJsonObject
                val code = answer.get("code")?.asInt ?: 0
                if (!response.isSuccessful || code != 0) {
                    _uiEvents.tryEmit(UiEvent.ShowError(code, answer.get("message")?.asString ?: response.message()))
                } else {
                    // The rows: under module_records, else the one list of the answer; a row's id is
                    // record_id, else module_record_id, as the form reads a saved record.
                    val list = answer.getAsJsonArray("module_records")
                        ?: answer.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray
                    val rows = list?.filter { it.isJsonObject }?.map { row ->
                        val json = row.asJsonObject
                        if (!json.has("record_id")) json.get("module_record_id")?.let { json.add("record_id", it) }
                        Gson().fromJson(json, RecordDetails::class.java)
                    }.orEmpty()
                    _records.value = if (page == 1) rows else _records.value + rows
                    hasMorePage = answer.getAsJsonObject("page_context")?.get("has_more_page")?.asBoolean == true
                    nextPage = page + 1
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                _uiEvents.tryEmit(UiEvent.ShowError(-1, e.localizedMessage ?: e.toString()))
            } finally {
                if (isActive) isLoading.value = false
            }
        }
    }
}
