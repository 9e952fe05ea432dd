package com.zoho.finance.module.task.detail.ui

import androidx.compose.foundation.text.PaymentLinksComposable

class ViewAllCommentsCallback(val onViewAllCommentsClicked: PaymentLinksComposable) : () -> Unit {

    /**
     * Forwards so the click target is a stable object.
     */
    override fun invoke() {
        onViewAllCommentsClicked.invoke()
    }
}
