/*
 * Handles a dialog button press in one of two ways, chosen by type. With 0 the target is treated
 * as a DefaultActivity, and a support email about an invalid client is opened. Any other value
 * treats the target as a CustomRecordDetailsFragment and asks its presenter to delete the current
 * custom module record.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface

import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

import app.dialogs.CustomRecordDetailsFragment

class DialogActionListener(private val target: Any, private val type: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if target does not match what type implies,
                // so callers must pair them correctly.
                val activity = target as DefaultActivity
                AnalyticsTracker.trackEvent("Contact_Support", "Invalid_CLient_Banner")
                InvoiceUtil.sendEmailToSupport(
                    R.string.zohoinvoice_sdk_invalid_client_feedback_subject,
                    activity, "Error - INVALID_CLIENT"
                )
                dialog.dismiss()
            }
            else -> {
                val fragment = target as CustomRecordDetailsFragment

                val presenter = fragment.mPresenter

                // The record is identified by the presenter's moduleId under the fixed entity
                // custom_modules_records.
                val paramMap = HashMap<String, String?>().apply {
                    put("entity_id", presenter.moduleId)
                    put("entity", "custom_modules_records")
                }
                presenter.mAPIRequestController.sendDeleteRequest(420, presenter.moduleId,
                    dataHash = paramMap, module = presenter.entityName)
                // The progress bar is shown after the request is queued; unlike type 0, the dialog
                // is not dismissed here.
                presenter.mView?.showProgressBar(true, true)
            }
        }
    }
}
