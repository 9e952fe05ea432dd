/*
 * Opens a possibly null transaction URL as a non-PDF link through the dialog's activity.
 */
package com.zoho.invoice.handler.dialog

import com.zoho.invoice.util.ContextHelper

suspend fun NoContactPersonWarningBottomSheetDialog.openTransactionUrl(transactionUrl: String?) {
    ContextHelper.openFileOrLink(isPdf = false, url = transactionUrl, activity = mActivity)
}
