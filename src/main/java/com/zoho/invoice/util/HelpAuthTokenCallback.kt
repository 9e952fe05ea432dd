/*
 * Responds to token callbacks for an authenticated help web view. c shows a try-again error dialog
 * and logs a failure event unless the error is user_cancelled, b logs a success event, and d does
 * nothing.
 */
package com.zoho.invoice.util

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.zsm.R
import dialog.BundleKeys

class HelpAuthTokenCallback(private val context: Context) : IAMTokenCallback {

    override fun c(errorCode: IAMErrorCodes?) {
        // Codes are compared through toString. A null code also differs from user_cancelled, so it
        // still shows the dialog and logs empty strings for name, description and trace.
        if (errorCode?.toString() != IAMErrorCodes.user_cancelled.toString()) {
            DialogUtils.showMessageDialog(context, context.getString(R.string.zf_common_error_try_again_message))
            val eventProps = hashMapOf<String, String>()
            eventProps[BundleKeys.ERROR_CODE] = errorCode?.name ?: ""
            eventProps["errormessage"] = errorCode?.description ?: ""
            eventProps["errorStackTrace"] = (errorCode?.trace?.toString() ?: "")
            InvoiceUtil.logAnalyticsEvent("help_and_support", "load_url_authenticated_web_view_failure", eventProps)
        }
    }

    override fun d() {

    }

    override fun b(iamToken: IAMToken) {
        InvoiceUtil.logAnalyticsEvent("help_and_support", "load_url_authenticated_web_view_success", null)
    }
}
