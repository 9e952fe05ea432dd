package app.payvia.listeners

/**
 * What the ICICI bank payment presenter tells its screen (PayViaICICIActivity): a state code with
 * its data (1 edit page loaded, 2 loading, 3 loaded, 4 the debit account's balance text, 5 OTP
 * sent, 6 paid with the server's message, 7 OTP sent again with a message, 8 the vendor has no
 * bank account, 9 an account removed with a message), and a failed payment step.
 */
interface PayViaICICIView {
    fun handleViewState(state: Int?, data: Any?)

    fun handlePaymentError(type: Int?, errorCode: Int?, errorMessage: String)
}
