/*
 * Connects attachment rendering to the expense UI state flow, watching the attachments field of
 * each state.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The render lambda ignores the selected attachments and just calls handleAttachment().
 */
suspend fun ExpenseFragment.observeAttachmentChanges(mutableStateFlow: MutableStateFlow<ExpenseUIState>) =
    observeAndRenderItem(
        mutableStateFlow,
        { it.attachments },
        { handleAttachment() }
    )
