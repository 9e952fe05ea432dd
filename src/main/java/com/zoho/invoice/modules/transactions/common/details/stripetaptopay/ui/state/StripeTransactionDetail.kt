/*
 * Holds the optional, serializable details of one Stripe tap-to-pay transaction and turns them
 * into the non-null StripeTapToPayUiState that the tap-to-pay UI takes.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.state

import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation
import java.io.Serializable
import taptopay.StripeTapToPayUiState

data class StripeTransactionDetail(
    val transactionNumber: String? = null,
    val transactionId: String? = null,
    val amount: String? = null,
    val currencySymbol: String? = null,
    val module: String? = null,
    val location: StripeTerminalLocation? = null,
    val customerName: String? = null
): Serializable{
    /**
     * Each null field gets a fixed default: text fields become an empty string, amount becomes
     * "0.0" and the currency symbol "$". Location passes through as is and may stay null.
     */
    fun mapToStripeUIState() :StripeTapToPayUiState{
        return StripeTapToPayUiState(
            transactionNumber = transactionNumber ?: "",
            transactionId = transactionId?: "",
            amount = amount?: "0.0",
            currencySymbol = currencySymbol?: "$",
            module =module?: "",
            location = location,
            customerName = customerName?: ""
        )
    }
}
