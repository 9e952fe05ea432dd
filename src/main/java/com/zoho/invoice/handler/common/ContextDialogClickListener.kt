/*
 * On any button press of the dialog it is attached to, calls TrialDialogs.extendTrial with the
 * listener's context and false.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.invoice.util.TrialDialogs

class ContextDialogClickListener(
    val context: Context,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        TrialDialogs.extendTrial(context, false)
    }
}
