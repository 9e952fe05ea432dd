/*
 * Draws one of two composables from three captured values, chosen by kind. Kind 0 gives
 * PreviewToolbar a modifier, the AttachmentPreviewState and a no-argument callback. Any other kind
 * gives CreateNewButtonRow a CreateAccountViewModel, a FragmentManager and a one-argument
 * callback.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateNewButtonRow
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel

internal class PreviewContentLambda(
    private val first: Any,
    private val second: Any,
    private val third: Function<*>,
    private val flags: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(): Unit {
        // Values that do not match the chosen kind throw ClassCastException at the cast.
        when (kind) {
            0 -> PreviewToolbar(
                first as Modifier,
                second as AttachmentPreviewState,
                third as (() -> Unit)
            )

            else -> CreateNewButtonRow(
                first as CreateAccountViewModel,
                second as FragmentManager,
                third as ((Any?) -> Unit)
            )
        }
    }
}
