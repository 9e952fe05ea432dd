/*
 * Checks a two-field bottom-sheet form, builds a merchant from the trimmed name and GST inputs,
 * sends it as JSON through the fragment presenter's API controller, and then closes the dialog.
 * Checking stops at the first blank field, so only one field shows an error at a time and the
 * dialog stays open.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.modules.transactions.common.create.TransactionsCallbacks
import com.zoho.zsm.R
import app.databinding.MerchantDialogBinding

class MerchantSaveClickListener(
    val binding: MerchantDialogBinding,
    val handlerContext: TransactionHandlerContext,
    val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = handlerContext.context
        val nameInput = binding.nameInput
        val gstInput = binding.gstInput

        val name = nameInput.text
        // The blank check treats text made only of spaces as missing, so the trimmed values set
        // below are never empty.
        if (name.isNullOrBlank()) {
            nameInput.requestFocus()
            nameInput.error = context.getString(R.string.zb_name_mandatory_message)
            return
        }

        val gst = gstInput.text
        if (gst.isNullOrBlank()) {
            gstInput.requestFocus()
            gstInput.error = context.getString(R.string.gstin_mandatory_message)
            return
        }

        val merchant = Merchant().apply {
            merchant_name = nameInput.text?.toString()?.trim()
            gst_no = gstInput.text?.toString()?.trim()
        }

        // Any link in this presenter chain may be null; then no request is sent and action
        // visibility is not changed, but the dialog is still dismissed.
        val presenter = handlerContext.presenter?.fragment?.presenter
        presenter?.let { p ->
            ApiRequestHelper.sendRequest(p.mAPIRequestController, 399, null, null, null, null, null, hashMapOf("json" to merchant.constructJsonString()), null)
            (p.mView as TransactionsCallbacks?)?.setActionsVisible(true, true)
        }

        dialog.dismiss()
    }
}
