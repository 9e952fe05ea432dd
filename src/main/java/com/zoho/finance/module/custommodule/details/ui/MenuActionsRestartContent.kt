/*
 * Re-invokes HandleMenuActions with the same captured arguments when Compose restarts that
 * composable, passing along the composer it is given; the suppression gives access to
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.navigation.RecordNavigator
import components.BottomSheetState2
import coil3.network.i_2

internal class MenuActionsRestartContent(private val viewModel: CustomModuleDetailViewModel, private val attachmentState: AttachmentPreviewState, private val state: BottomSheetState2, private val canEdit: Boolean, private val onEditClicked: RecordNavigator, private val onCloneClicked: androidx.compose.foundation.text.input.internal.v, private val onRecordDeleted: i_2, private val changed: Int) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, force: Int) {
        // The force argument is ignored; OR-ing 1 into the captured changed flags sets the force
        // bit so the restarted call does not skip.
        HandleMenuActions(viewModel, attachmentState, state, canEdit, onEditClicked, onCloneClicked, onRecordDeleted, composer, updateChangedFlags(changed or 1))
    }
}
