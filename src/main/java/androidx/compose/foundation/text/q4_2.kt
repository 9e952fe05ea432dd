package androidx.compose.foundation.text

import com.zoho.modules.invoice.InvoiceModuleEvents

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 6: the list's bulk action
 * bar approves the selected rows. (Kind 5, on the settings screen, is not known here and does
 * nothing.)
 */
class q4_2(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> (target as InvoiceModuleEvents).onApprovalActionClicked("approve")
        }
    }
}
