/*
 * Dialog button listener whose type picks the action: type 0 treats the activity as a
 * DefaultActivity and extends the trial, and any other type treats it as a CreateCouponActivity
 * and closes it.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import com.zoho.invoice.base.BaseInsetDispatchActivity
import com.zoho.invoice.util.TrialDialogs
import modules.product.create.CreateCouponActivity

class CouponDialogListener(private val activity: BaseInsetDispatchActivity, private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> TrialDialogs.extendTrial(activity as DefaultActivity, false)
            else -> (activity as CreateCouponActivity).finish()
        }
    }
}
