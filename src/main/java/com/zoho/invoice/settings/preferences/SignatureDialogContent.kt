/*
 * Stores the cancel and save handlers and shows SignatureDialog with them when invoked.
 */
package com.zoho.invoice.settings.preferences

import androidx.compose.runtime.Composable
import app.fields.ui.ActivityResultHandler
import com.finance.attachments.ui.SwitchActionRunner

class SignatureDialogContent(
    private val onCancelClick: SwitchActionRunner,
    private val onSaveClick: ActivityResultHandler,
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional: cancel first, then save.
        SignatureDialog(onCancelClick, onSaveClick)
    }
}
