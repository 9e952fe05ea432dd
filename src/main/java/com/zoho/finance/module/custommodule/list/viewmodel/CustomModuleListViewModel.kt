package com.zoho.finance.module.custommodule.list.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The record list of a custom module: the module of the route ([ModuleRoute]'s moduleId,
 * moduleApiName and moduleName) and the sort the list is in, which is kept in the saved state
 * ("sort_column", "sort_order") so it survives process death.
 */
@HiltViewModel
class CustomModuleListViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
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
}
