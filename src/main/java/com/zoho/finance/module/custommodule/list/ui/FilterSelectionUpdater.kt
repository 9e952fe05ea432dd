/*
 * Applies a filter chosen in the list UI. It logs the choice, resolves the key against the
 * module's views, publishes the selection to the view model and mirrors it into the saved state
 * handle.
 */
package com.zoho.finance.module.custommodule.list.ui

import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.list.viewmodel.FilterSelection
import com.zoho.finance.util.AnalyticsTracker

class FilterSelectionUpdater(
    val viewModel: CustomModuleListViewModel,
) : Function3<Int, String, String, Unit> {
    override fun invoke(
        type: Int,
        p2: String,
        p3: String,
    ) {
        var selectedValue = p3
        var selectedKey = p2
        val moduleApiName = viewModel.moduleApiName()
        AnalyticsTracker.trackEvent(
            "cm_list_filter_applied",
            "cm_list",
            hashMapOf("module_api_name" to (moduleApiName ?: "")),
        )
        val moduleDetail = viewModel.moduleDetail.value
        val views = moduleDetail?.views()
        // When a filter comes back, its display value replaces p3 unless that value is null. With
        // no match, p3 is kept and the custom-view flag is false.
        val launchOptions = CustomModuleListViewModel.findFilter(views, p2)
        if (launchOptions != null) {
            selectedValue = launchOptions.displayValue() ?: selectedValue
        }
        viewModel.selectedFilter.value =
            FilterSelection(
                launchOptions != null && launchOptions.customViewId()
                    != null,
                selectedKey,
                type,
                selectedValue,
            )
        val isCustomView = launchOptions?.customViewId() != null
        val savedStateHandle = viewModel.savedStateHandle
        // These keys hold the same four values as selectedFilter, so the selection can be read
        // back after the view model is recreated.
        savedStateHandle["filter_type"] = type
        savedStateHandle["selected_key"] = selectedKey
        savedStateHandle["selected_value"] = selectedValue
        savedStateHandle["is_custom_view"] = isCustomView
    }
}
