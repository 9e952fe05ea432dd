/*
 * When clicked, this shows the refresh indicator and sends a POST request for the current credit
 * note or invoice. The form data carries today's date.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import com.zoho.finance.util.CompanyUtil
import dialog.BundleKeys
import app.dialogs2.EInvoiceUtils

class OtherDetailsClickListener(private val fragment: OtherDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            mPresenter.mView?.setRefreshing(true)
            // The date sits inside a nested map: form_data maps to a map from FORM_DATA_KEY to the
            // current date.
            val formData = hashMapOf(Pair("form_data", hashMapOf(Pair(BundleKeys.FORM_DATA_KEY, CompanyUtil.getCurrentDate()))))
            // The value is an entity id, not a module name. For mModule "credit_notes" it is
            // creditnote_id, and for anything else it is invoice_id. A missing id becomes an empty
            // string.
            val module = if (mPresenter.details?.mModule == "credit_notes") {
                mPresenter.details?.creditnote_id ?: ""
            } else {
                mPresenter.details?.invoice_id ?: ""
            }
            mPresenter.mAPIRequestController.sendPOSTRequest(81, module, dataHash = formData, module = EInvoiceUtils.getEntityPathName(mPresenter.details?.mModule))
        }
    }
}
