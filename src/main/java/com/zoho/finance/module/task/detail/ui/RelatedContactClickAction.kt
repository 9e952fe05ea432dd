package com.zoho.finance.module.task.detail.ui

import com.stripe.android.ui.core.elements.p
import task.TaskDetail

/**
 * Forwards the contact id, or null when there is no task detail, to the click handler.
 */
class RelatedContactClickAction(
    private val onRelatedContactClick: p,
    private val relatedContact: TaskDetail?
) : () -> Unit {
    override fun invoke() {
        onRelatedContactClick.invoke(relatedContact?.contactId)
    }
}
