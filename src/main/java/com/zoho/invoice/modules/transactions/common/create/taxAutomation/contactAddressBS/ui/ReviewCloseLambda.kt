/*
 * Wraps a close callback in a callable composable object that passes it to renderVerifiedHeader.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable

class ReviewCloseLambda(private val onClose: () -> Unit) {

    @Composable
    operator fun invoke() {
        renderVerifiedHeader(onClose)
    }
}
