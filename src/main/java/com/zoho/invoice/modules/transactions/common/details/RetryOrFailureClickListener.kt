/*
 * Dialog button handler that ignores the button index. Kind 0 makes the DetailsFragment presenter
 * retry, and any other kind opens the upgrade page from a DefaultActivity with source
 * "api_failure".
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.TrialDialogs

class RetryOrFailureClickListener(val target:Any,val kind:Int):DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface?, i: Int) {
        when(kind){
            0 -> (target as DetailsFragment).mPresenter.retry()
            else ->{
                target as DefaultActivity
                TrialDialogs.openUpgradePage(target,"api_failure")
            }
        }
    }
}
