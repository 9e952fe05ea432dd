package com.zoho.invoice.modules.payment.details

import androidx.activity.OnBackPressedCallback

/** Back press on the payment details screen, on its own screen only (not in two-pane mode). */
class CurrencySelectionHandler(private val fragment: PaymentsDetailsFragment, isEnabled: Boolean) : OnBackPressedCallback(isEnabled) {
    override fun handleOnBackPressed() {
        fragment.onBackPressed()
    }
}
