/*
 * On the dialog's confirming click, sends request 420 for the presenter's current entity with
 * entity_id, entity and source as form fields, then shows a progress dialog.
 */
package com.zoho.invoice.modules.payment.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.util.APIUtil

class PaymentsDetailsConfirmDialogListener(
    val fragment: PaymentsDetailsFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.run {
            val fieldsMap = HashMap<String, String?>()
            fieldsMap["entity_id"] = entityId
            fieldsMap["entity"] = module
            fieldsMap["source"] = source

            // The API path is derived from the module name through APIUtil, so one listener serves
            // whichever module the presenter holds.
            ApiRequestHelper.sendRequest(
                mAPIRequestController,
                420,
                entityId,
                "",
                dataHash = fieldsMap,
                module = APIUtil.getApiPathForModule(module)
            )
            mView?.showProgressDialog(true, true)
        }
    }
}
