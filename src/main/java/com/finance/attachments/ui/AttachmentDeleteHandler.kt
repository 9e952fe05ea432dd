package com.finance.attachments.ui

import com.stripe.android.customersheet.ui.CustomerSheetScreenKt
import com.stripe.android.paymentsheet.model.PaymentSelection

class AttachmentDeleteHandler(
    private val onDelete: (Any) -> Any,
    private val kind: Int,
) : Function1<Any, Any> {

    /**
     * kind picks the cast: 0 expects a String, anything else a PaymentSelection.
     */
    override fun invoke(value: Any): Any = when (kind) {
        // Passes the given attachment string up to the host's delete callback.
        0 -> {
            onDelete(value as String)
            // Returns Unit whatever onDelete returned.
            Unit
        }
        // Delegates the payment selection to the customer sheet screen.
        else -> CustomerSheetScreenKt.i(onDelete, value as PaymentSelection)
    }

}
