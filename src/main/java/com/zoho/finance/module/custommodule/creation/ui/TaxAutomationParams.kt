package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Holds the same arguments as LookupItemsSelectionContent and renders LookupFieldSelectionContent
 * in the same way.
 */
class TaxAutomationParams(
    private val selectionState: FieldSelectionState,
    private val lookupItems: LazyPagingItems<*>,
    private val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, p1: Int) {
        LookupFieldSelectionContent(
            selectionState = selectionState,
            lookupItems = lookupItems,
            onFieldSelectionEvent = onFieldSelectionEvent,
            composer = composer,
            changedFlags = updateChangedFlags(
                changedFlags or 1
            )
        )
    }
}
