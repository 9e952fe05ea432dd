/*
 * Holds the arguments of a FilterSortBar call so the bar can be re-run with a new Composer.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import filter.ui.FilterSortUiState

class FilterSortRecompose(
    private val filterUIState: FilterSortUiState,
    private val onFilterSelected: FilterSelectionUpdater,
    private val onSortSelected: SortSelectedAction,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Uses the stored flags with the force bit (bit 0) set, not the changed argument, so the
        // replayed bar is not skipped.
        FilterSortBar(
            filterUIState,
            onFilterSelected,
            onSortSelected,
            composer,
            updateChangedFlags(changedFlags or 0x00000001),
        )
    }

}
