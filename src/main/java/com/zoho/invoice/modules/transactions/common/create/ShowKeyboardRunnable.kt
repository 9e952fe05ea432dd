/*
 * Posted task that focuses an edit text and asks the input method manager to show the soft
 * keyboard for it.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.zoho.finance.views.RobotoRegularEditText

class ShowKeyboardRunnable(private val fragment: BaseTransactionsFragment, private val view: RobotoRegularEditText) : Runnable {

    override fun run() {
        // The fragment may be gone by the time the posted task runs
        if (!fragment.isAdded || fragment.getView() == null) return
        view.requestFocus()
        val activity = fragment.getMActivity()
        // Asks for the keyboard only if this second focus request returns true, using the implicit
        // flag rather than forcing it.
        if (view.requestFocus()) (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
