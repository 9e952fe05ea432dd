/*
 * Passes the message and the dialog's payment link as a non-PDF open, without dismissing the
 * dialog.
 */
package com.zoho.invoice.handler.dialog

import com.zoho.invoice.util.ContextHelper

suspend fun NoContactPersonWarningBottomSheetDialog.openWhatsAppPreview(message: String?) {
    ContextHelper.openFileOrLink(
        isPdf = false,
        activity = mActivity,
        paymentLinks = paymentLink,
        message = message
    )
}
