package com.zoho.apptics.ui

import android.app.Dialog
import android.view.View

/** Click handler of the cancel e-invoice dialog; kind 3 closes the dialog. */
class DialogCloseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as Dialog).dismiss()
        }
    }
}
