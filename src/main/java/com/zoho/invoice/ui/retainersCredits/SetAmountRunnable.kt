/*
 * Writes a ready-made amount into an edit text when run, and leaves the field untouched if the
 * amount is empty.
 */
package com.zoho.invoice.ui.retainersCredits

import android.text.TextUtils
import android.widget.EditText

class SetAmountRunnable(
    private val enteredAmt: String,
    private val amountToCredit: EditText
) : Runnable {

    override fun run() {
        if (!TextUtils.isEmpty(enteredAmt)) {
            amountToCredit.setText(enteredAmt)
        }
    }
}
