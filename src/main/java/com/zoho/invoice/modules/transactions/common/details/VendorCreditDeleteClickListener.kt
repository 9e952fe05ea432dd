package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.util.APIUtil

/** Confirmed removal of a vendor credit applied to the bill shown (420 on bills/<id>/vendorcredits/<vendor credit bill id>). */
class VendorCreditDeleteClickListener(private val fragment: DetailsFragment, private val vendorCreditBillId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.mPresenter) {
            mAPIRequestController.sendRequest(420, "", dataHash = hashMapOf(Pair("entity", "vendor_credits_applied")), module = "bills/${details?.transactionID}/vendorcredits/$vendorCreditBillId")
            mView?.updateButtons(true, true)
        }
    }
}
