package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.content.DialogInterface
import splitpayment.SplitPaymentFragment

/**
 * A confirmation dialog's positive button; kind 1 is the split payment sheet's exit confirmation:
 * the sheet closes and the split entered is dropped.
 */
class ItemClickAction(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                val fragment = target as SplitPaymentFragment
                dialog?.dismiss()
                fragment.confirmationShowing = false
                fragment.dismiss()
            }
        }
    }
}
