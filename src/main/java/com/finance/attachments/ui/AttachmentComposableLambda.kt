/*
 * Holds two captured values and draws one composable from them, chosen by kind when invoked.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.modules.settings.senderEmailPreference.ui.CopyableTextRow

internal class AttachmentComposableLambda(
    private val first: Any, private val second: Any, private val flags: Int, private val kind: Int
) {
    @Composable
    operator fun invoke(): Unit {
        // Kind 0 reads the pair as attachment state and callback; any other kind reads it as
        // modifier and text, so a mismatched pair throws ClassCastException.
        when (kind) {
            0 -> AttachmentDetailsItem(
                first as AttachmentUIState, second as (() -> Unit)
            )

            else -> CopyableTextRow(modifier = first as Modifier, text = second as String)
        }
    }
}
