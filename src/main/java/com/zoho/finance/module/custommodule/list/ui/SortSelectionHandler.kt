/*
 * Passes a sort key and sort order straight through to a SortSelectedAction without changing them.
 */
package com.zoho.finance.module.custommodule.list.ui

class SortSelectionHandler(
    private val onSortSelected: SortSelectedAction,
) : Function2<String, String, Unit> {

    override fun invoke(sortKey: String, sortOrder: String) {
        onSortSelected(sortKey, sortOrder)
    }
}
