/*
 * Immutable filter state whose maps are keyed by integer filter code; defaults leave nothing
 * selected and showFilterSelection false.
 */
package com.zoho.finance.module.task.list.ui.list

data class TaskFilterUIState(
    val selectedFilters: Map<Int, String> = mapOf(),
    val filterDisplayValues: Map<Int, String> = mapOf(),
    val showFilterSelection: Boolean = false,
    val filterTitle: String = "",
    val filterType: Int = 0,
    val filterList: List<Any> = listOf(),
    val selectedItem: Any? = null,
)
