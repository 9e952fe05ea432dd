/*
 * Defers a call to AttachmentDialogs until it is invoked with a composer, acting as content in
 * (Composer, Int) form. The navigation state, the callback that updates it and the view model are
 * captured when the instance is constructed.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function2

class AttachmentScreenComposable(
    private val attachmentNavigationState: CustomModuleCommonConstants,
    private val updateAttachmentState: (CustomModuleCommonConstants) -> Unit,
    private val viewModel: CustomFieldCreationViewModel,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, p1: Int) {
        // The flags passed on always come from the stored changedFlags with bit 0 set, filtered
        // through updateChangedFlags. The caller's p1 takes no part.
        AttachmentDialogs(
            attachmentNavigationState = attachmentNavigationState,
            updateAttachmentState = updateAttachmentState,
            viewModel = viewModel,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1)
        )
    }
}
