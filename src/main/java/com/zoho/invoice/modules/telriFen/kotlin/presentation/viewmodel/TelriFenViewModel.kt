package com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.expense.repository.ExpenseRepository
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.TelriFenProps
import com.zoho.zsm.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import telrifen.TelriFenUIState

/**
 * State of the reporting tag sheet: the tags the form's edit page offers, and the option chosen for each (by tag id).
 */
class TelriFenViewModel(private val repository: ExpenseRepository) : ViewModel() {
    val uiState = MutableStateFlow(TelriFenUIState())

    /** The colour of the sheet's bar, which the option pickers it opens take too. */
    var toolbarColorRes = R.color.zb_filter_header_bg

    /** Starts the sheet once from its caller's props: their chosen tags, then the tags to choose from. */
    fun init(props: TelriFenProps?) {
        if (props == null || uiState.value.telriFenProps != null) return
        toolbarColorRes = props.toolBarBgRes
        val chosen = props.selectedTelriFen.filter { it.tagId != null }.associateBy { it.tagId!! }
        uiState.value = TelriFenUIState(telriFenProps = props, selectedTagsMap = chosen)
        viewModelScope.launch {
            repository.getTelriFen().collect { result ->
                if (result is ApiResult.ApiSuccess) uiState.update { it.copy(reportingTags = result.data.map { tag -> tag.second }) }
            }
        }
    }
}
