/*
 * Draws one of two screens as a composable, chosen by kind, from three untyped captured values
 * whose meaning depends on that kind. Kind 0 shows the attachment preview list; every other kind
 * shows CreateCOAScreen with a view model, a saved callback and a back callback.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.ImmutableList
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateCOAScreen
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel

class AttachmentPreviewRecompose(
    private val changedBits: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {
    @Composable
    operator fun invoke(): Unit = when (kind) {
        // Here first, second and third must be the modifier, attachment list and preview state, in
        // that order.
        0 -> AttachmentPreviewList(
            modifier = first as Modifier,
            attachmentsList = second as ImmutableList<AttachmentDetails>,
            attachmentPreviewState = third as AttachmentPreviewState
        )
        else -> CreateCOAScreen(
            viewModel = first as CreateAccountViewModel,
            onAccountSaved = second as (Any?) -> Unit,
            onBackPressed = third as () -> Unit
        )
    }
}
