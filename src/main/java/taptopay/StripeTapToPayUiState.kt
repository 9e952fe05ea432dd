package taptopay

import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation

/** What the tap-to-pay screen shows for the transaction being collected. */
data class StripeTapToPayUiState(
    val transactionNumber: String = "",
    val transactionId: String = "",
    val amount: String = "0.0",
    val currencySymbol: String = "$",
    val module: String = "",
    val location: StripeTerminalLocation? = null,
    val customerName: String = ""
) {
    /** The Stripe terminal location the reader connects at. */
    val terminalLocation: StripeTerminalLocation? get() = location
}
