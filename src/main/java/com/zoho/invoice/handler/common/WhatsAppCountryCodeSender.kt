/*
 * Sends the sheet's url through WhatsApp to entityNumber, logs a link share on success, and always
 * closes the sheet.
 */
package com.zoho.invoice.handler.common

import com.zoho.invoice.util.ContextHelper

suspend fun WhatsAppBottomSheetFragment.sendWithCountryCode() {
    if (ContextHelper.shareViaWhatsApp(isPdfShare, null, url, mActivity, entityNumber ?: "", null, null)) {
        trackShareClick(false)
    }
    dismiss()
}
