package com.zoho.finance.module.task.detail.ui

import com.stripe.android.ui.core.elements.OpenRelatedContactAction
import task.TaskDetail

/**
 * Forwards the task detail, or null when there is none, to the click handler.
 */
class RelatedContactClickAction(
    private val onRelatedContactClick: OpenRelatedContactAction,
    private val relatedContact: TaskDetail?
) : () -> Unit {
    override fun invoke() {
        onRelatedContactClick.invoke(relatedContact)
    }
}
