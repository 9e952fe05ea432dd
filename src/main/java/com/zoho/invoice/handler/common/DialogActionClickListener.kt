/*
 * Dialog button handler whose action code decides the effect: action 0 casts target to Context and
 * calls InvoiceUtil.updateFcmRegistration with false, while any other action casts target to
 * AssociateCreditsFragment and calls closeScreen.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsFragment
import com.zoho.invoice.util.InvoiceUtil

class DialogActionClickListener(val target: Any, val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                (target as Context).let {
                    InvoiceUtil.updateFcmRegistration(it, false)
                }
            }
            else -> {
                (target as AssociateCreditsFragment).closeScreen()
            }
        }
    }
}
