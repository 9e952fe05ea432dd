package app.stripe.setup

/**
 * What the Stripe setup presenter (StripeGatewayState) tells its screen (StripeSetupFragment): an
 * event code with its data (1 loading, 2 loaded, 3 the account details, 4 a network error, 5 done
 * with a changed configuration, 6 a toast's string resource).
 */
interface StripeGatewayView {
    fun handleEvent(event: Int?, data: Any?)

    fun setState(state: Int?, data: Any?) = handleEvent(state, data)

    fun updateState(state: Int?, data: Any?) = handleEvent(state, data)
}
