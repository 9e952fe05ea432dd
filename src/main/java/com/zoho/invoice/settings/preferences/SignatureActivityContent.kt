/*
 * Shows the signature dialog, with cancel wired to a SwitchActionRunner on the activity and save
 * to an ActivityResultHandler.
 */
package com.zoho.invoice.settings.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.fields.ui.ActivityResultHandler
import com.finance.attachments.ui.SwitchActionRunner

class SignatureActivityContent(private val signatureActivity: SignatureActivity) {

    @Composable
    operator fun invoke() {
        // The cast throws ClassCastException unless this is composed inside a SignatureActivity.
        val context = LocalContext.current as SignatureActivity
        SignatureDialog(
            onCancelClick = SwitchActionRunner(signatureActivity, 5),
            onSaveClick = ActivityResultHandler(1, signatureActivity, context)
        )
    }
}
