/*
 * No-argument click handler chosen by kind: kind 0 opens the task's related entity, and any other
 * kind passes an address slot's display type to a generic callback.
 */
package com.zoho.finance.module.task.detail.ui

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.AddressViewSlot
import task.TaskDetail
import app.task.ui.OpenEntityHandler

class TransactionClickAction(
    private val kind: Int,
    private val payload: Any?,
    private val callback: Function<*>
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Opens the transaction associated with the task
            0 -> {
                val callback = callback as OpenEntityHandler
                // A null task or null fields become empty strings through orEmpty, so the handler
                // always receives two non-null strings.
                val task = payload as TaskDetail?
                callback.invoke(task?.relatedEntityId.orEmpty(), task?.relatedEntityType.orEmpty())
            }

            // Requests the address list for the given slot
            else -> {
                val callback = callback as (Any?) -> Any?
                val item = payload as AddressViewSlot
                callback.invoke(item.addressTypeForDisplay)
            }
        }
    }
}
