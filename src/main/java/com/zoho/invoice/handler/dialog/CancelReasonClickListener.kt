package com.zoho.invoice.handler.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Cancel handler for the reason dialog: hides the keyboard and closes the dialog without passing a
 * reason on.
 */
class CancelReasonClickListener(
    private val activity: Activity,
    private val reasonField: EditText?,
    private val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val token = (reasonField ?: activity.currentFocus)?.windowToken
        if (token != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
        }
        alertDialog.dismiss()
    }
}
