package com.zoho.invoice.modules.payment.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity

// Dialog handler shared by several screens; type selects which target's action runs.
class PaymentsDetailsUncategorizeListener(
    val target: Any,
    val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // The progress dialog appears before the request starts.
            0 -> (target as PaymentsDetailsFragment).mPresenter.run {
                mView?.showProgressDialog(true, true)
                ApiRequestHelper.sendRequest(
                    mAPIRequestController,
                    240,
                    "",
                    "&account_id=" + bankTransaction?.accountID,
                    null,
                    null,
                    bankTransaction?.importedTransactionID + "/uncategorize"
                )
            }

            else -> (target as GeneralPreferenceActivity).run {
                // Any type other than 0 lands here and turns the e-invoicing switch back on.
                binding?.einvoiceSwitchLabel?.isChecked = true
            }
        }
    }
}
