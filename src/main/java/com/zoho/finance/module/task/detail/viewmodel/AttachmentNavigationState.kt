package com.zoho.finance.module.task.detail.viewmodel

/** Whether the attachment preview is open over the task detail. */
sealed class AttachmentNavigationState {
    object None : AttachmentNavigationState()

    /** The preview is shown, opened at the attachment of the given index. */
    data class AttachmentStateHolder(val selectedIndex: Int = 0) : AttachmentNavigationState()
}
