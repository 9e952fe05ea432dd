/*
 * Keeps the contact filter view's arguments and calls FilterView again with them when given a
 * composer.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that re-invokes the contact filter view with the captured arguments.
 */
class ContactSelectionContentLambda(
    private val contactName: String,
    private val onContactSelected: ContactSelectionHandler,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the stored flags with the lowest bit set, which forces the call; the incoming
        // changed value is ignored.
        FilterView(
            contactName,
            onContactSelected,
            onDismiss,
            composer,
            updateChangedFlags(changedFlags or 0x00000001)
        )
    }
}
