/*
 * Collects the attachments slice of the fragment's UI state flow through collectState. Each
 * selected list goes to InitAttachmentsHandlerRef, and invokeSuspend must run inside a coroutine.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

internal class AttachmentsSectionCollector(
    private val fragment: ExpenseFragment,
    private val flow: MutableStateFlow<ExpenseUIState>
) {
    suspend fun invokeSuspend() {
        // The selector picks only the attachments list, so the handler sees that field alone.
        fragment.collectState(flow, { it.attachments }, InitAttachmentsHandlerRef(fragment))
    }
}
