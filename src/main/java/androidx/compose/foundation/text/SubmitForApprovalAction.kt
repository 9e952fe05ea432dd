package androidx.compose.foundation.text

import com.zoho.modules.invoice.InvoiceModuleEvents

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 4: the list's bulk action
 * bar submits the selected rows for approval. (Kind 3, on the settings screen, is not known here
 * and does nothing.)
 */
class SubmitForApprovalAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (target as InvoiceModuleEvents).onApprovalActionClicked("submit")
        }
    }
}
