/*
 * Runs once the dialog is on screen, because the positive button only exists from then on. It
 * focuses the number field, asks the activity's input method manager to show the keyboard when
 * focus was granted, and takes over the positive button's click.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Focuses the input field, shows the keyboard and sets the save action
 * on the dialog's positive button.
 */
class WhatsAppDialogShowListener(
        private val inputField: EditText,
        private val countryCodeField: EditText,
        private val dialog: AlertDialog,
        private val target: WhatsAppBottomSheetFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        inputField.requestFocus()
        val activity = target.mActivity
        if (inputField.requestFocus()) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
        }
        // Setting the listener on the button itself bypasses the dialog's own dismiss-on-click, so
        // the dialog stays open unless the save listener closes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                MobileNumberSaveListener(countryCodeField, inputField, dialog, target)
        )
    }
}
