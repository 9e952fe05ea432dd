/*
 * Assigns the attachment preview state's change, cancel and URI-selection callbacks to handlers
 * built around the detail view model. Nothing is launched here, so the new callbacks only take
 * effect for events fired after this runs.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.g0_2
import androidx.compose.foundation.text.contextmenu.internal.a_2
import androidx.compose.material3.fs_2
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.attachmentCallbacksSetup(
    attachmentState: AttachmentPreviewState, model: CustomModuleDetailViewModel
) {
    attachmentState.onAttachmentsChanged = g0_2(model, 1)

    attachmentState.onCancel = a_2(model, 2)

    attachmentState.onUriSelected = fs_2(model, 2)
}
