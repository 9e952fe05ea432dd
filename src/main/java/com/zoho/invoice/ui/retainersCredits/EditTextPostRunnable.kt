/*
 * When run, posts a SetAmountRunnable onto the edit text, so the amount is written on a later turn
 * of that view's message queue.
 */
package com.zoho.invoice.ui.retainersCredits

import com.zoho.finance.views.RobotoRegularEditText

class EditTextPostRunnable(
    private val fragment: CurrentBranchCreditsFragment,
    private val editText: RobotoRegularEditText,
    private val amount: String
) : Runnable {

    override fun run() {
        val robotoRegularEditText = editText
        robotoRegularEditText.post(SetAmountRunnable(amount, robotoRegularEditText))
    }
}
