/*
 * Runs one of four no-argument dialog actions chosen by kind, casting the single captured object
 * to the type that kind expects.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.MutableState
import com.stripe.android.customersheet.ui.m
import com.stripe.android.paymentelement.embedded.manage.ManageActivity

class AttachmentDialogAction(
    private val captured: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = captured as AttachmentPreviewState
            // Reports the permission request as not granted through the state's change callback.
            state.onStateChanged.invoke(AttachmentAction.PermissionResultAction(false))
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            m(captured as (Any?) -> Unit)
        }
        2 -> ManageActivity.d0(captured as ManageActivity)
        else -> {
            // Any kind other than 0, 1 and 2 closes the delete-attachment dialog.
            val showDeleteAttachmentDialog = captured as MutableState<Boolean>
            showDeleteAttachmentDialog.value = false
        }
    }
}
