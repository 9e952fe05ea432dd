package com.zoho.invoice.ui

import androidx.activity.OnBackPressedCallback

/** Back on the expense itemization line item form asks, as its up button does, before the row is dropped. */
class BackPressedCallback(private val activity: AddExpenseItemizationLineItem) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.showExitConfirmationDialog(activity.cancelListener)
    }
}
