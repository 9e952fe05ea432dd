/*
 * Dialog button handler with two behaviors, picked by kind. Kind 0 asks the DetailsFragment
 * presenter to mark the transaction as sent. Any other kind tracks a Contact_Support event, opens
 * a support email about the invalid code error from the DefaultActivity, and dismisses the dialog.
 * The target is cast without checking.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class InvalidCodeDialogClickListener(val target:Any,val kind:Int):DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface?, i: Int) {
        when(kind){
            0 -> (target as DetailsFragment).mPresenter.markAsSent()
            else ->{
                AnalyticsTracker.trackEvent("Contact_Support", "Invalid_Code_Error")
                InvoiceUtil.sendEmailToSupport(R.string.zohoinvoice_sdk_invalid_code_feedback_subject, target as DefaultActivity, "Error - INVALID_CODE")
                di?.dismiss()
            }
        }
    }
}
