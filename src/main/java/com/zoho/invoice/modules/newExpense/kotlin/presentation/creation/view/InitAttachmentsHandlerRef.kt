/*
 * Receives an attachment list, reports its size to the fragment and packs it with the current
 * expense id into a Bundle. It then creates the fragment's AttachmentHandler or re-initialises the
 * existing one.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Bundle
import attachments.AttachmentHandler
import com.zoho.finance.model.AttachmentDetails

internal class InitAttachmentsHandlerRef(
    private val receiver: ExpenseFragment
) : (ArrayList<AttachmentDetails>) -> Unit {
    override fun invoke(attachments: ArrayList<AttachmentDetails>) {
        // The expense id is read from the view model's current state at call time, not from the
        // collected value.
        val expenseId = receiver.viewModel.uiState.value.expense.expenseId
        receiver.onCountChanged(attachments.size)
        val args = Bundle().apply {
            putSerializable("documents", attachments)
            putString("entity_id", expenseId)
            putString("module", "expenses")
            putBoolean("is_instant_update", false)
        }
        // The handler is built once and stored on the fragment, and only then is the fragment set
        // as its listener. Later lists reuse that handler through reInitHandler with fresh
        // arguments.
        if (receiver.attachmentHandler == null) {
            receiver.attachmentHandler = AttachmentHandler(receiver, args, receiver.binding?.sectionHolder)
            receiver.attachmentHandler?.listener = receiver
        } else {
            receiver.attachmentHandler?.reInitHandler(args)
        }
    }
}
