/*
 * Handles save in the reason dialog. An empty reason puts focus and an error on the field and
 * keeps the dialog open. Otherwise the text and mType go to ReasonDialogHelper.reasonListener, the
 * soft keyboard is hidden and the dialog is dismissed. Because the listener is called before
 * dismissal, it runs while the dialog is still showing.
 */
package com.zoho.invoice.handler.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R

class ReasonSaveClickListener(
    private val reasonField: EditText?,
    private val activity: Activity,
    private val mType: String,
    private val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (TextUtils.isEmpty(reasonField?.text.toString())) {
            reasonField?.requestFocus()
            reasonField?.error = activity.getString(R.string.zohoinvoice_android_enter_reason)
        } else {
            ReasonDialogHelper.reasonListener?.onReasonEntered(reasonField?.text?.toString() ?: "", mType)
            // Hide keyboard
            if (reasonField == null) {
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        currentFocus.windowToken, 0
                    )
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
            } else {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    reasonField.windowToken, 0
                )
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
            // Close dialog
            alertDialog.dismiss()
        }
    }
}
