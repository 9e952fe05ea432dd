/*
 * Dialog button handler that calls TrialDialogs.extendTrial with the held context and false,
 * whichever button was pressed.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.invoice.util.TrialDialogs

class ContextClickListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        TrialDialogs.extendTrial(context, false)
    }
}
