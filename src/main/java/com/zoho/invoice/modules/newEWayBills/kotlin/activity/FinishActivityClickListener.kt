/*
 * Dialog handler that finishes the activity, whichever button was pressed.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.content.DialogInterface

class FinishActivityClickListener(private val activity: CreateEWayBillActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
