package taptopay

/** Where the tap-to-pay flow stands; the screen and the Terminal SDK callbacks move it along. */
sealed class StripeTapToPayEvent {
    /** The amount is being entered, no payment under way. */
    object Idle : StripeTapToPayEvent()

    /** A reader is being looked for or connected. */
    object Loading : StripeTapToPayEvent()

    /** The phone's tap-to-pay reader is connected; a payment can be collected. */
    object ReaderConnected : StripeTapToPayEvent()

    /** The transaction is being started on the server. */
    object Processing : StripeTapToPayEvent()

    /** The reader waits for the card. */
    object CollectingPayment : StripeTapToPayEvent()

    /** The payment went through. */
    object Success : StripeTapToPayEvent()

    /** A step failed; [retryPaymentIntent] tells that the reader is there and only the payment is to be tried again. */
    data class Error(val message: String?, val retryPaymentIntent: Boolean) : StripeTapToPayEvent()
}
