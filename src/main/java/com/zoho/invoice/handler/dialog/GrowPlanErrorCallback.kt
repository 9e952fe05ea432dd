/*
 * Handles the result of a request made while a progress dialog is open. Both outcomes hide the
 * activity's progress box and dismiss the given dialog. On error, the response's code and message
 * go to MainNavigationResultHandler.handleResult, and a support email is opened only when that
 * call returns true; the email carries whatever text errorBuilder holds at that moment.
 */
package com.zoho.invoice.handler.dialog

import androidx.appcompat.app.AlertDialog
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class GrowPlanErrorCallback(
    val activity: MainNavigationActivity,
    val progressDialog: AlertDialog,
    val errorBuilder: StringBuilder
) : ApiResponseListener {
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // Throws if the response is null or is not a ResponseHolder.
        val responseHolder = response as ResponseHolder
        activity.showAndCloseProgressDialogBox(false)
        progressDialog.dismiss()
        if (MainNavigationResultHandler.handleResult(activity, responseHolder.errorCode, responseHolder.message)) {
            val emailSubject = activity.getString(R.string.zi_grow_plan_error_feedback_subject)
            InvoiceUtil.sendSupportEmail(
                activity, errorBuilder.toString(), emailSubject
            )
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        activity.showAndCloseProgressDialogBox(false)
        progressDialog.dismiss()
    }
}
