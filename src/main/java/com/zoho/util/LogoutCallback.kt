/*
 * Handles the IAM SDK's logout listener for the context held in InvoiceLogoutContext. One callback
 * calls InvoiceUtil.resetAndRestart only when restart is set and otherwise shows the logout error
 * dialog. The other callback resets and restarts in every case.
 */
package com.zoho.util

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class LogoutCallback(private val invoiceLogoutContext: InvoiceUtil.InvoiceLogoutContext) :
    IAMOAuth2SDK.OnLogoutListener {
    override fun a() {
        val context: Context = invoiceLogoutContext.context
        BaseAppDelegate.getInstance()
        if (invoiceLogoutContext.restart) InvoiceUtil.resetAndRestart(context) else DialogUtils.showMessageDialog(
            context,
            R.string.logout_error_message
        )
    }

    override fun b() {
        BaseAppDelegate.getInstance()
        val context: Context = invoiceLogoutContext.context
        InvoiceUtil.resetAndRestart(context)
    }
}
