/*
 * Forwards filter selections to a FilterSelectionUpdater, turning null criteria or value into
 * empty strings while passing position through unchanged.
 */
package com.zoho.finance.module.custommodule.list.ui

class FilterSelectionHandler(
    private val onFilterSelected: FilterSelectionUpdater,
) : Function3<Int, String?, String?, Unit> {

    override fun invoke(position: Int, criteria: String?, value: String?) {
        onFilterSelected(position, criteria.orEmpty(), value.orEmpty())
    }
}
