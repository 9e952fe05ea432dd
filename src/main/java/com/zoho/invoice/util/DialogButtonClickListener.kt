/*
 * Dialog button listener whose mode picks the action, with the dialog dismissed once that action
 * returns.
 */
package com.zoho.invoice.util

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.functions.Function0

class DialogButtonClickListener(private val data: Any?, private val dialog: AlertDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 needs data to be a no-argument function; any other mode needs a Context. Data of
        // another type throws ClassCastException before dismiss is reached.
        when (mode) {
            0 -> {
                (data as Function0<*>).invoke()
                dialog.dismiss()
            }
            else -> {
                TrialDialogs.extendTrial(data as Context, true)
                dialog.dismiss()
            }
        }
    }
}
