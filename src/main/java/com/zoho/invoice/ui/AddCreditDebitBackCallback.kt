package com.zoho.invoice.ui

import androidx.activity.OnBackPressedCallback

/**
 * Back leaves the entry editor without handing an entry back.
 */
class AddCreditDebitBackCallback(private val activity: AddCreditDebitActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
