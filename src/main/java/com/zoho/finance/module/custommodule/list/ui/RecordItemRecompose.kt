/*
 * Keeps the arguments of a RecordListItem call so that a single row can be recomposed with a new
 * Composer.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import records.ListItemBinding

class RecordItemRecompose(
    private val record: ListItemBinding,
    private val isSelected: Boolean,
    private val onListItemClick: ItemClickHandler,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Passes the captured flags with bit 0 set to force the row to redraw, and ignores the
        // incoming changed mask.
        RecordListItem(
            record,
            isSelected,
            onListItemClick,
            composer,
            updateChangedFlags(changedFlags or 0x00000001),
        )
    }
}
