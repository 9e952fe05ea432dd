package com.zoho.finance.einvoice.permission

/** What the current organization may do with e-invoices. */
data class PermissionState(
    val can_push_einvoice: Boolean,
    val can_cancel_einvoice: Boolean
)
