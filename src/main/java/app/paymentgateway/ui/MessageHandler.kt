package app.paymentgateway.ui

/**
 * How PaymentGatewayPresenter talks to its screen: a message code with its payload (2 / 3
 * loading started / ended, 5 request failed with its ResponseHolder, 6 saved with an
 * optional message bundle, 7 gateway removed; any other code a ResponseHolder to show).
 */
interface MessageHandler {
    fun handleMessage(message: Int?, obj: Any?)
}
