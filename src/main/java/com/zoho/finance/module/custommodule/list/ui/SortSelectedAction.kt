package com.zoho.finance.module.custommodule.list.ui

import com.zoho.finance.module.custommodule.list.viewmodel.CMSortState
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel

/**
 * The list's sort action (its filter and sort bar hands it the picked column and order): the sort
 * becomes the view model's [CMSortState], kept in the saved state, and the list is fetched again in it.
 */
class SortSelectedAction(
    private val viewModel: CustomModuleListViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (String, String) -> Unit {
    override fun invoke(sortColumn: String, sortOrder: String) {
        viewModel.sortState.value = CMSortState(sortColumn, sortOrder)
        viewModel.savedStateHandle["sort_column"] = sortColumn
        viewModel.savedStateHandle["sort_order"] = sortOrder
        viewModel.loadRecords(refresh = true)
    }
}
