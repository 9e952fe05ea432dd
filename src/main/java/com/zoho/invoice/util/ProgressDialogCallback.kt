/*
 * Handles both outcomes of an FCMUtil.ErrorListener the same way. It passes false to
 * showProgressDialog with the shared dialog reference and then logs the user out with the stored
 * refresh flag, so logout runs whatever the result.
 */
package com.zoho.invoice.util

import android.app.ProgressDialog
import android.content.Context
import kotlin.jvm.internal.Ref

class ProgressDialogCallback(
    private val context: Context,
    private val progressDialogRef: Ref.ObjectRef<ProgressDialog?>,
    private val refresh : Boolean
): FCMUtil.ErrorListener {

    override fun onFailure(errorMessage: String) {
        InvoiceUtil.showProgressDialog(context, progressDialogRef, false)
        InvoiceUtil.logOutUser(context, refresh)
    }

    override fun onSuccess(isISP: Boolean) {
        InvoiceUtil.showProgressDialog(context, progressDialogRef, false)
        InvoiceUtil.logOutUser(context, refresh)
    }
}
