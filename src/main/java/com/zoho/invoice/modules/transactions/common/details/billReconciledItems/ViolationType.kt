package com.zoho.invoice.modules.transactions.common.details.billReconciledItems

/** What a bill's line items fail to match: the purchase order, the purchase receive or the rate. */
enum class ViolationType {
    PO_MISMATCH,
    PR_MISMATCH,
    RATE_MISMATCH,
}
