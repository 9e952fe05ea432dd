/*
 * Shows the soft keyboard on the expense screen, preferring the attachment section's input view
 * and falling back to whichever view has focus when the binding or that input view is null.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardShowRunnable(val fragment: ExpenseFragment) : Runnable {
    override fun run() {
        val mActivity = fragment.mActivity
        val inputView = fragment.binding?.attachmentSection?.inputView
        if (inputView == null) {
            val currentFocusedView = mActivity.currentFocus
            if (currentFocusedView != null) {
                val imm =
                    mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(currentFocusedView, InputMethodManager.SHOW_IMPLICIT)
            }
        } else if (inputView.requestFocus()) {
            // Reached only when requestFocus succeeded; if it fails, no keyboard is requested at
            // all.
            val imm = mActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
