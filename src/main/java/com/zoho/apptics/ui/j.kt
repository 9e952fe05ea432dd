package com.zoho.apptics.ui

import android.app.Dialog
import android.view.View

/** Click handler under the short name the cancel e-invoice dialog uses; kind 3 closes the dialog. */
class j(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as Dialog).dismiss()
        }
    }
}
