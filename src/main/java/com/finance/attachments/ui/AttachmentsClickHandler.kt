/*
 * Click handler that picks one of two actions by actionType. It casts target and payload to the
 * types that action expects, so a wrong pairing fails with a ClassCastException on click. Type 0
 * gates the camera attachment on the preview state's limit. Any other value resets a sender email
 * view model and then dismisses.
 */
package com.finance.attachments.ui

import android.content.Context
import android.widget.Toast
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.zsm.R
import di.modules.SenderEmailResult
import di.modules.SenderEmailState
import di.modules.SenderEmailViewModel

class AttachmentsClickHandler(
    private val actionType: Int,
    private val target: Any,
    private val payload: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            // Camera-attachment gate: toast if at the limit, else log the click and dispatch CameraSelectedAction.
            0 -> {
                val attachmentPreviewState = target as AttachmentPreviewState
                val context = payload as Context
                // At the limit, the toast text is formatted with maxAttachments, and nothing is
                // tracked or dispatched.
                if (attachmentPreviewState.hasReachedLimit()) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.zf_attach_maximum, attachmentPreviewState.maxAttachments),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    AnalyticsTracker.trackEvent("add_attachment_click", "invoice_details")
                    attachmentPreviewState.onStateChanged(AttachmentAction.CameraSelectedAction)
                }
            }
            // Reset view-model state, clear the result, then run the dismiss action.
            else -> {
                val senderEmailViewModel = target as SenderEmailViewModel
                val onDismiss = payload as () -> Unit
                // Both the state dispatch and the result reset happen before onDismiss runs.
                senderEmailViewModel.dispatch(SenderEmailState.EmptyState)
                senderEmailViewModel.senderEmailResult.value = SenderEmailResult.SenderEmailNoAction
                onDismiss.invoke()
            }
        }
    }
}
