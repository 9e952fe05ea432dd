/*
 * Defers composition of LookupFieldSelectionContent. The selection state, paged lookup items and
 * event callback are captured at construction and passed in when the instance is invoked with a
 * composer. It behaves the same way as LookupItemsSelectionContent, despite the different name.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import kotlin.Unit
import kotlin.jvm.functions.Function2

class TaxAutomationParams(
    private val selectionState: FieldSelectionState,
    private val lookupItems: LazyPagingItems<FieldOptionPagingItem>,
    private val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit>
{
    // The Compose compiler turns the composable lambda into a (Composer, Int) function.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, p1: Int) {
        // A new lambda is created on each invoke. p1 is ignored, and the stored changedFlags, with
        // bit 0 set and passed through updateChangedFlags, are used instead.
        val content: @Composable () -> Unit = {
            LookupFieldSelectionContent(
                selectionState = selectionState,
                lookupItems = lookupItems,
                onFieldSelectionEvent = onFieldSelectionEvent
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(
                changedFlags or 1
            ))
    }
}
